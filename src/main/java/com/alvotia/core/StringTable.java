package com.alvotia.core;

public final class StringTable {
    public static final String tagA = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String tagB = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String tagC = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
