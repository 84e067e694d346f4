package com.alvotia.core;

public final class SettingKeys {
    public static final String constant01 = CryptoUtil.decryptWith(new byte[] {
    }, StringDecoder.createBlockTwo());
}
