/*
 * Exposes sixteen string constants: keyOne to keyTen and CONSTANT_1 to CONSTANT_6. Each is
 * computed once at class initialization by CryptoUtil.decryptWith, from its own byte array and its
 * own StringDecoder.createBlockTwo() block.
 */
package com.alvotia.core;

/**
 * All the decrypt calls run in declaration order on the first access to any field. Adding a field
 * adds one more call to that first access. An exception thrown by any call fails the whole class
 * with ExceptionInInitializerError, not just the one field.
 */
public final class ConstantsB {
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

    public static final String keySeven =
            CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String keyEight =
            CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String keyNine =
            CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String keyTen =
            CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());


    /**
     * The CONSTANT_ fields are built exactly like the key fields above. The split into two groups
     * makes no difference to how values are produced.
     */
    public static final String CONSTANT_1 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());
   
    public static final String CONSTANT_2 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String CONSTANT_3 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String CONSTANT_4 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String CONSTANT_5 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String CONSTANT_6 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());
}
