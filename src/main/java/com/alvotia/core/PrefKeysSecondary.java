package com.alvotia.core;

public final class PrefKeysSecondary
{
    public static final String key0 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String key1 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String key2 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String key3 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String key4 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String key5 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String key6 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String key7 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String key8 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
