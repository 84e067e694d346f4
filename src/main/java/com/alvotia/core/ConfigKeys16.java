package com.alvotia.core;

public final class ConfigKeys16 {

    public static final String keyName = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String keyName2 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String keyName3 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String keyName4 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String keyName5 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String keyName6 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String keyName7 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String keyName8 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String keyName9 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String keyName10 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

}
