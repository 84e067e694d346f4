package com.alvotia.core;

public final class StringConstants9 {
    public static final String PRIMARY_KEY = CryptoUtil.decryptWith(new byte[0], StringDecoder.createBlockTwo());
    public static final String SECONDARY_KEY = CryptoUtil.decryptWith(new byte[0], StringDecoder.createBlockTwo());
}
