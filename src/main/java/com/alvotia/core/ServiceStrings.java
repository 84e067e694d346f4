package com.alvotia.core;

public final class ServiceStrings {
    public static final String keyOnly = 
    CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());
}
