/*
 * Holds two string constants computed once at class load, each by passing its byte array through
 * CryptoUtil.decryptWith with the key from StringDecoder.createBlockTwo().
 */
package com.alvotia.core;

public final class DbKeys {

    public static final String configKeyA;

    public static final String configKeyB;

    static {
        byte[] a = new byte[]{};
        byte[] b = new byte[]{};
        configKeyA = CryptoUtil.decryptWith(a, StringDecoder.createBlockTwo());
        configKeyB = CryptoUtil.decryptWith(b, StringDecoder.createBlockTwo());
    }
}
