/*
 * Thirteen string constants, each computed by CryptoUtil.decryptWith from a byte array and a fresh
 * StringDecoder.createBlockTwo block. They are evaluated in declaration order when the class is
 * first initialized. If any single call throws, initialization of the whole class fails with an
 * ExceptionInInitializerError, and every later use of the class fails as well.
 */
package com.alvotia.core;

public final class EncodedStringsE {

	public static final String firstString = CryptoUtil.decryptWith(new byte [] { }, StringDecoder.createBlockTwo());
	public static final String secondString = CryptoUtil.decryptWith(new byte [] { }, StringDecoder.createBlockTwo());
	public static final String thirdString = CryptoUtil.decryptWith(new byte [] { }, StringDecoder.createBlockTwo());
	public static final String fourthString = CryptoUtil.decryptWith(new byte [] { }, StringDecoder.createBlockTwo());
	public static final String fifthString = CryptoUtil.decryptWith(new byte [] { }, StringDecoder.createBlockTwo());
	public static final String sixthString = CryptoUtil.decryptWith(new byte [] { }, StringDecoder.createBlockTwo());
	public static final String seventhString = CryptoUtil.decryptWith(new byte [] { }, StringDecoder.createBlockTwo());
	public static final String eighthString = CryptoUtil.decryptWith(new byte [] { }, StringDecoder.createBlockTwo());
	public static final String ninthString = CryptoUtil.decryptWith(new byte [] { }, StringDecoder.createBlockTwo());
	public static final String tenthString = CryptoUtil.decryptWith(new byte [] { }, StringDecoder.createBlockTwo());
	public static final String eleventhString = CryptoUtil.decryptWith(new byte [] { }, StringDecoder.createBlockTwo());
	public static final String twelfthString = CryptoUtil.decryptWith(new byte [] { }, StringDecoder.createBlockTwo());
	public static final String thirteenthString = CryptoUtil.decryptWith(new byte [] { }, StringDecoder.createBlockTwo());

}
