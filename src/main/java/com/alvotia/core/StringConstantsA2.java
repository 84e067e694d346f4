/*
 * Six string constants, each computed once at class initialization by CryptoUtil.decryptWith from
 * a byte array and a fresh StringDecoder.createBlockTwo block.
 */
package com.alvotia.core;

public final class StringConstantsA2 {
    /**
     * An exception thrown here surfaces as ExceptionInInitializerError on first use of the class.
     */
    public static final String PRIMARY_KEY = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String SECONDARY_KEY = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String TERTIARY_KEY = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String QUATERNARY_KEY = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String QUINARY_KEY = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String SENARY_KEY = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
