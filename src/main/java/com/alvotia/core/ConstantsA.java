/*
 * Exposes string constants. Each one is produced once, during class initialization, by passing a
 * byte array and a fresh StringDecoder.createBlockTwo() block to CryptoUtil.decryptWith.
 */
package com.alvotia.core;

/**
 * The eight fields are initialized in declaration order on the thread that first touches the
 * class. An exception from decryptWith at that point surfaces as ExceptionInInitializerError, and
 * the class then stays unusable for the rest of the run.
 */
public final class ConstantsA {
    public static final String keyOne =
            CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyTwo =
            CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String keyThree =
            CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyFour =
            CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyFive =
            CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keySix =
            CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());


    public static final String CONSTANT_1 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());
  
    public static final String CONSTANT_2 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());
}
