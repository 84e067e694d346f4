package com.alvotia.core;

public final class StringTable2 {

    public static final String keyPrimary = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keySecondary = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyTertiary = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyQuaternary = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyQuinary = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keySenary = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keySeptenary = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyOctonary = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyNonary = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyDenary = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyUndenary = CryptoUtil.concat(new byte[]{}, StringDecoder.createBlockTwo());
}
