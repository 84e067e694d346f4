/*
 * Three string constants, each produced once at class load by passing a byte array and a
 * StringDecoder block to CryptoUtil.decryptWith.
 */
package com.alvotia.core;

public final class ConfigKeys12 {
    public static final String KEY_ONE = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_TWO = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_THREE = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
