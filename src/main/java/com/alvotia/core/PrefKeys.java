/*
 * Holds four string constants computed once at class load. Each is made by passing its own byte
 * array through CryptoUtil.decryptWith, with a fresh call to StringDecoder.createBlockTwo() for
 * each key.
 */
package com.alvotia.core;

public final class PrefKeys {

    public static final String configKeyC;

    public static final String configKeyD;

    public static final String configKeyE;

    public static final String configKeyF;

    static {
        byte[] c = new byte[]{};
        byte[] d = new byte[]{};
        byte[] e = new byte[]{};
        byte[] f = new byte[]{};
        configKeyC = CryptoUtil.decryptWith(c, StringDecoder.createBlockTwo());
        configKeyD = CryptoUtil.decryptWith(d, StringDecoder.createBlockTwo());
        configKeyE = CryptoUtil.decryptWith(e, StringDecoder.createBlockTwo());
        configKeyF = CryptoUtil.decryptWith(f, StringDecoder.createBlockTwo());
    }
}
