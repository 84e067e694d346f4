/*
 * Holds seven string constants. Each is computed once at class load by passing a byte array and
 * the block from StringDecoder.createBlockTwo() to CryptoUtil.decryptWith. Callers read them as
 * plain static fields.
 */
package com.alvotia.core;

public final class EncodedStrings22 {
    /**
     * Initializers run in declaration order. An exception from decryptWith therefore fails class
     * initialization, and every later access to the class fails too.
     */
    public static final String RECORD_ID = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String SCORE = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String LABEL = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String DEVICE_INFO = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String LOCATION_INFO = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String NETWORK_INFO = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String SENSOR_INFO = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

}
