package com.alvotia.core;

public final class ConfigKeys
{
    public static final String primaryKey;

    public static final String secondaryKey;

    static {
        primaryKey = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());
        secondaryKey = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());
    }
}
