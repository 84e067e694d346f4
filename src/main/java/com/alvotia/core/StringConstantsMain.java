/*
 * Holds fourteen string constants, each computed at class initialization by CryptoUtil.decryptWith
 * over its own byte array, with createBlockTwo called again for every field. Because the values
 * come from method calls, they are not compile-time constants. Other classes therefore read them
 * at run time, and the first access to any one of them initializes all fourteen in declaration
 * order.
 */
package com.alvotia.core;

/**
 * Encoded strings.
 *
 **/
public final class StringConstantsMain {

	/**
	 * If decryptWith or createBlockTwo throws here, class initialization fails with
	 * ExceptionInInitializerError and later accesses get NoClassDefFoundError.
	 */
	public static final String encoded01 = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());


	public static final String encoded02 = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());


	public static final String encoded03 = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());


	public static final String encoded04 = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());


	public static final String encoded05 = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());


	public static final String encoded06 = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());


	public static final String encoded07 = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());


	public static final String encoded08 = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());


	public static final String encoded09 = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());


	public static final String encoded10 = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());


	public static final String encoded11 = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());


	public static final String encoded12 = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());


	public static final String encoded13 = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());


	public static final String encoded14 = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());

}
