/*
 * Holds eight string fields, each produced in the static initializer by CryptoUtil.decryptWith
 * from a byte array and a block obtained anew from StringDecoder.createBlockTwo for that field. A
 * throw from either call aborts class initialization and makes every field unreachable.
 */
package com.alvotia.core;

public final class CoreStringKeys {

	public static final String keyPart1;
	public static final String keyPart2;
	public static final String keyPart3;
	public static final String keyPart4;
	public static final String keyPart5;
	public static final String keyPart6;
	public static final String keyPart7;
	public static final String keyPart8;
	static {

		// Each field makes its own createBlockTwo call rather than sharing one block across the
		// eight.
		keyPart1 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

		keyPart2 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

		keyPart3 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

		keyPart4 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

		keyPart5 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

		keyPart6 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

		keyPart7 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

		keyPart8 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());
	}
}
