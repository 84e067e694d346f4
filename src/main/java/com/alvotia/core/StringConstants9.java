package com.alvotia.core;

public final class StringConstants9 {
    public static final String PRIMARY_KEY = StringDecoder.decryptWith(new byte[0], DecoderKeys.createBlockTwo());
    public static final String SECONDARY_KEY = StringDecoder.decryptWith(new byte[0], DecoderKeys.createBlockTwo());
}
