package com.alvotia.core;

public final class EncodedConstantsE {

    public static final String primaryValue = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String secondaryValue = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

    public static final String tertiaryValue = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

}
