package com.alvotia.core;

public final class ConstantPair {
    public static final String first = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String second = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
