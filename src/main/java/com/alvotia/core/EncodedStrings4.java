/*
 * Holds four string constants, each computed once at class load by CryptoUtil.decryptWith using
 * the block from StringDecoder.createBlockTwo().
 */
package com.alvotia.core;

public final class EncodedStrings4 {
    public static final String DEVICE_ID = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String SESSION_ID = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String FLAGS = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String VERSION = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

}
