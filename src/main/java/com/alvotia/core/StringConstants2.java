package com.alvotia.core;

public final class StringConstants2 {

    public static final String VALUE_0 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String VALUE_1 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
