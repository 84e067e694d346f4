/*
 * Three string constants, each computed when the class loads by CryptoUtil.decryptWith from a byte
 * array and the StringDecoder.createBlockTwo block.
 */
package com.alvotia.core;

public final class EncodedStringsD {

	public static final String firstString = CryptoUtil.decryptWith(new byte [] { }, StringDecoder.createBlockTwo());
	public static final String secondString = CryptoUtil.decryptWith(new byte [] { }, StringDecoder.createBlockTwo());
	public static final String thirdString = CryptoUtil.decryptWith(new byte [] { }, StringDecoder.createBlockTwo());

}
