package com.alvotia.core;

public final class Constants {
    public static final String FIRST_VALUE = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());
    public static final String SECOND_VALUE = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());
    public static final String THIRD_VALUE = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());
}
