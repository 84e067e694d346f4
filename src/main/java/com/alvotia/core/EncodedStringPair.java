package com.alvotia.core;

public final class EncodedStringPair {

    public static final String FIRST;
    public static final String SECOND;

    static {
        FIRST = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        SECOND = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    }
}
