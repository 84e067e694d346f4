package com.alvotia.core;

public final class StringConstants2 {

    public static final String VALUE_0 = StringCipher.decode(new byte[]{}, StringDecoder.key());
    public static final String VALUE_1 = StringCipher.decode(new byte[]{}, StringDecoder.key());
}
