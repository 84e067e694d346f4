/*
 * Two static strings, each set at class initialization by CryptoUtil.decryptWith with the result
 * of StringDecoder.createBlockTwo().
 */
package com.alvotia.core;

public final class KeyStrings {
	public static final String keyPrimary = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
	public static final String keySecondary = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
