package com.alvotia.core;

public final class ConfigKeys
{
    public static final String primaryKey;

    public static final String secondaryKey;

    static {
        primaryKey = StringDecoder.decryptWith(new byte[] { }, KeyProvider.createBlockTwo());
        secondaryKey = StringDecoder.decryptWith(new byte[] { }, KeyProvider.createBlockTwo());
    }
}
