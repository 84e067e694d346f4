/*
 * Holds five string keys computed once at class initialization by CryptoUtil.decryptWith. tokenKey
 * is assigned in the static block, which runs after the four field initializers because static
 * initialization follows source order.
 */
package com.alvotia.core;

public final class UrlKeys {

    public static final String prefixKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String suffixKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String hostKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String pathKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String tokenKey;

    static {
        CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        tokenKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    }

}
