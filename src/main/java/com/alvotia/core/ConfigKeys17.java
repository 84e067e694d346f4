/*
 * Holds three string constants, each computed once at class initialization by
 * CryptoUtil.decryptWith from a byte array and a StringDecoder block.
 */
package com.alvotia.core;

public final class ConfigKeys17 {
    public static final String FIRST_KEY = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String SECOND_KEY = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String THIRD_KEY = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
