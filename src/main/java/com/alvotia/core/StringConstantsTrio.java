/*
 * Three strings computed once at class initialization by CryptoUtil.decryptWith, each given a byte
 * array and a new key from StringDecoder.createBlockTwo.
 */
package com.alvotia.core;

/**
 * Encoded strings.
 *
 **/
public final class StringConstantsTrio {

	public static final String encoded01 = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());


	public static final String encoded02 = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());


	public static final String encoded03 = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());


}
