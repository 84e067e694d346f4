package com.alvotia.core;

public final class CommonStrings {
    public static final String firstKey = 
    CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());
    public static final String secondKey = 
    CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());
}
