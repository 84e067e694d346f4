package com.alvotia.core;

public final class ConfigConstants {
    public static final String firstLabel = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String secondLabel = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String thirdLabel = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String fourthLabel = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String fifthLabel = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
