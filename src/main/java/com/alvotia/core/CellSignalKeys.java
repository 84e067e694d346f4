/*
 * Holds six string constants, each computed once during class initialization by passing an empty
 * byte array and a fresh StringDecoder.createBlockTwo() block to CryptoUtil.decryptWith.
 */
package com.alvotia.core;

public final class CellSignalKeys {
    /**
     * Fields initialize in declaration order, and an exception from any decrypt call surfaces as a
     * failure to initialize this class.
     */
    public static final String prefixKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String suffixKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String separatorKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String versionKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String nameKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String valueKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
