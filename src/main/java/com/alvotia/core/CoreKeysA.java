package com.alvotia.core;

public final class CoreKeysA {

    public static final String keyA = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String keyB = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyC = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyD = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyE = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
}
