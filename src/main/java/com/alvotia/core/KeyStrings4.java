package com.alvotia.core;

public final class KeyStrings4 {
    public static final String constant01 = CryptoUtil.decryptWith(new byte[] {
    }, StringDecoder.createBlockTwo());

    public static final String constant02 = CryptoUtil.decryptWith(new byte[] {
    }, StringDecoder.createBlockTwo());
}
