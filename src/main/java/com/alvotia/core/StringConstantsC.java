package com.alvotia.core;

public final class StringConstantsC {

    public static final String value = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());

}
