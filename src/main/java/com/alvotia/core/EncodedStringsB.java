/*
 * String constants, each set at class load by passing a byte array and the
 * StringDecoder.createBlockTwo block to CryptoUtil.decryptWith.
 */
package com.alvotia.core;

public final class EncodedStringsB {

	public static final String firstString = CryptoUtil.decryptWith(new byte [] { }, StringDecoder.createBlockTwo());
	public static final String secondString = CryptoUtil.decryptWith(new byte [] { }, StringDecoder.createBlockTwo());

}
