package com.alvotia.core;

public final class EncodedString {

    public static final String VALUE;

    static {
        VALUE = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    }
}
