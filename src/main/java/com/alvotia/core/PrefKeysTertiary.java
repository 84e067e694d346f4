/*
 * Three string constants computed once at class initialization by CryptoUtil.decryptWith, the same
 * way as in PrefKeysPrimary.
 */
package com.alvotia.core;

public final class PrefKeysTertiary
{
    public static final String key0 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String key1 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String key2 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
