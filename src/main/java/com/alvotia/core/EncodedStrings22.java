package com.alvotia.core;

public final class EncodedStrings22 {
    public static final String encodedValue1 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String encodedValue2 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String encodedValue3 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String encodedValue4 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String encodedValue5 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String encodedValue6 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String encodedValue7 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

}
