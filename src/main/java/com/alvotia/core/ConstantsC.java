/*
 * Exposes twenty-three string constants in three groups. Each constant is computed once when the
 * class initializes, by calling CryptoUtil.decryptWith with its own byte array and a freshly
 * created StringDecoder.createBlockTwo() block.
 */
package com.alvotia.core;

/**
 * Static initialization runs every decrypt call in declaration order on the thread that first uses
 * any field here. One failing call makes the class unusable: later accesses fail instead of
 * retrying.
 */
public final class ConstantsC {
    public static final String keyOne =
            CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyTwo =
            CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());


    /**
     * keyA to keyI sit apart from keyOne and keyTwo. They are built by the same call, so the
     * grouping carries no difference in how their values are obtained.
     */
    public static final String keyA =  CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyB = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyC = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyD = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyE = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyF = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyG = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyH = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyI = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());


    /**
     * CONSTANT_1 to CONSTANT_12 follow the same pattern. Each added constant costs another
     * decryptWith and createBlockTwo() call during class initialization, with no caching shared
     * between fields.
     */
    public static final String CONSTANT_1 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String CONSTANT_2 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String CONSTANT_3 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String CONSTANT_4 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String CONSTANT_5 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String CONSTANT_6 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String CONSTANT_7 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String CONSTANT_8 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String CONSTANT_9 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String CONSTANT_10 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String CONSTANT_11 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

  
    public static final String CONSTANT_12 =
            CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());
}
