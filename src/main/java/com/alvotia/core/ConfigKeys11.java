package com.alvotia.core;

public final class ConfigKeys11 {
    public static final String configKey1;
    public static final String configKey2;
    public static final String configKey3;
    public static final String configKey4;
    public static final String configKey5;
    public static final String configKey6;
    public static final String configKey7;
    public static final String configKey8;
    public static final String configKey9;

    static {
        configKey1 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        configKey2 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        configKey3 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        configKey4 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        configKey5 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        configKey6 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        configKey7 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        configKey8 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        configKey9 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    }
}
