/*
 * Holds three string keys, each computed once at class initialization by CryptoUtil.decryptWith
 * from byte data and a StringDecoder key block.
 */
package com.alvotia.core;

public final class HeaderKeys {

    public static final String appKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String deviceKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String sessionKey = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

}
