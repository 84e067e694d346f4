package com.alvotia.core;

public final class PreferenceKeys {

    public static final String KEY_0 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_1 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_2 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String KEY_3 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

}
