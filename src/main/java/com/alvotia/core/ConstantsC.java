package com.alvotia.core;

public final class ConstantsC {
    public static final String keyOne =
            CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String keyTwo =
            CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
