package com.alvotia.core;

public final class PrefKeys2 {
    public static final String configKey1 = 
    CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());
    public static final String configKey2 = 
    CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());
    public static final String configKey3 = 
    CryptoUtil.decrypt(new byte[] {});
    public static final String configKey4 = 
    CryptoUtil.decrypt(new byte[] {});
    public static final String configKey5 = 
    CryptoUtil.decrypt(new byte[] {});
    public static final String configKey6 = 
    CryptoUtil.decrypt(new byte[] {});
    public static final String configKey7 = 
    CryptoUtil.decrypt(new byte[] {});
    public static final String configKey8 = 
    CryptoUtil.decrypt(new byte[] {});
    public static final String configKey9 = 
    CryptoUtil.decrypt(new byte[] {});
    public static final String configKey10 = 
    CryptoUtil.decrypt(new byte[] {});
    public static final String configKey11 = 
    CryptoUtil.decrypt(new byte[] {});
    public static final String configKey12 = 
    CryptoUtil.decrypt(new byte[] {});
    public static final String configKey13 = 
    CryptoUtil.decrypt(new byte[] {});
    public static final String configKey14 = 
    CryptoUtil.decrypt(new byte[] {});
}
