/*
 * Holds nine string constants, each computed once during class initialization by calling
 * CryptoUtil.decryptWith with a byte array and the block from StringDecoder.createBlockTwo().
 */
package com.alvotia.core;

public final class Labels3 {
    /**
     * The constants are computed in declaration order. An exception from either call surfaces as
     * an ExceptionInInitializerError the first time Labels3 is used.
     */
    public static final String tagA = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String tagB = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String tagC = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String tagD = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String tagE = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String tagF = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String tagG = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String tagH = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String tagI = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
