/*
 * Declares eight string constants, each computed once at class initialization by passing a byte
 * array and a fresh StringDecoder.createBlockTwo() result to CryptoUtil.decryptWith. Every
 * constant uses the same argument expressions. An exception from those calls surfaces as a class
 * initialization failure on first access to this class.
 */
package com.alvotia.core;

public final class CoreConstants {
    public static final String LOOKUP_KEY_1 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String LOOKUP_KEY_2 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String LOOKUP_KEY_3 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String LOOKUP_KEY_4 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String LOOKUP_KEY_5 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String LOOKUP_KEY_6 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String LOOKUP_KEY_7 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String LOOKUP_KEY_8 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
