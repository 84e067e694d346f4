/*
 * Thirteen string constants, KEY_01 to KEY_13, each computed once at class initialization by
 * passing a byte array and a newly created StringDecoder.createBlockTwo block to
 * CryptoUtil.decryptWith.
 */
package com.alvotia.core;

public final class StringConstantsB2 {
    /**
     * Fields initialize in declaration order, KEY_01 first; if any call throws, the class fails
     * with ExceptionInInitializerError and later accesses fail with NoClassDefFoundError.
     */
    public static final String KEY_01 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String KEY_02 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String KEY_03 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String KEY_04 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String KEY_05 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String KEY_06 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String KEY_07 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String KEY_08 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String KEY_09 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String KEY_10 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String KEY_11 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String KEY_12 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    /**
     * Being static final, every value is fixed after initialization and shared by all readers.
     */
    public static final String KEY_13 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
