package com.alvotia.core;

/**
 * Holds two strings computed once at class load, each by CryptoUtil.decryptWith applied to a byte
 * array and a block from StringDecoder.createBlockTwo.
 */
public final class StringConstants6 {

    public static final String FIRST = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String SECOND = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
