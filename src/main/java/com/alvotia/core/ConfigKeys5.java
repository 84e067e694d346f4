/*
 * Holds two string keys produced by CryptoUtil.decryptWith at class load. The static block repeats
 * the same call twice and discards the results.
 */
package com.alvotia.core;

public final class ConfigKeys5 {
    public static final String firstKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String secondKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    static {
        CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    }
}
