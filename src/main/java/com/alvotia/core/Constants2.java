/*
 * Holds ten string constants, each produced once, when the class is initialized, by passing a byte
 * array to CryptoUtil.decryptWith with a fresh StringDecoder.createBlockTwo() result.
 */
package com.alvotia.core;

final public class Constants2 {

    /**
     * Static initializers run in textual order, so these eight fields are assigned before the
     * static block below runs.
     */
    public static final String firstValue = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String secondValue = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String thirdValue = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String fourthValue = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String fifthValue = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String sixthValue = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String seventhValue = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String eighthValue = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    /**
     * ninthValue and tenthValue are blank finals; the compiler requires the static block to assign
     * each exactly once.
     */
    public static final String ninthValue;
    public static final String tenthValue;

    static {
        CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        ninthValue = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        tenthValue = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    }

}
