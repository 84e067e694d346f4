package com.alvotia.core;

public final class ErrorMessages {
    public static final String messageOne;
    public static final String messageTwo;

    static {
        messageOne = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        messageTwo = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    }
}
