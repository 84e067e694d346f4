/*
 * Holds twelve string constants. Each is computed by CryptoUtil.decryptWith, from an empty byte
 * array and a block from StringDecoder.createBlockTwo, when the class is first loaded.
 */
package com.alvotia.core;

public final class StringConstants4 {
    /**
     * The constants are computed in declaration order during class initialization, so an exception
     * from any decryptWith call makes loading the whole class fail.
     */
    public static final String value1 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String value2 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String value3 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String value4 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String value5 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String value6 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String value7 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String value8 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String value9 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String value10 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String value11 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String value12 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
