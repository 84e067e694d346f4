package com.alvotia.core;

public final class ConstantsHolder {
    public static final String value = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
