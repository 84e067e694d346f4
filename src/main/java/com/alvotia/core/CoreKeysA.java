package com.alvotia.core;

public final class CoreKeysA {

    public static final String keyA = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String keyB = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyC = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyD = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyE = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
