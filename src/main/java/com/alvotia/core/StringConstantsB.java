package com.alvotia.core;

public final class StringConstantsB {

    public static final String valueA = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String valueB = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

}
