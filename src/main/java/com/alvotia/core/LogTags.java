package com.alvotia.core;

public final class LogTags {
    public static final String tagOne;
    public static final String tagTwo;
    public static final String tagThree;

    static {
        tagOne = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        tagTwo = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        tagThree = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    }
}
