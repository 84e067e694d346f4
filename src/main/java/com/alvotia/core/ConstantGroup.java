package com.alvotia.core;

public final class ConstantGroup {

    public static final String first = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String second = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String third = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String fourth = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String fifth = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
