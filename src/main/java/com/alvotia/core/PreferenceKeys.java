package com.alvotia.core;

public final class PreferenceKeys {

    public static final String KEY_0 = StringCipher.decode(new byte[]{}, StringDecoder.key());
    public static final String KEY_1 = StringCipher.decode(new byte[]{}, StringDecoder.key());
    public static final String KEY_2 = StringCipher.decode(new byte[]{}, StringDecoder.key());
    public static final String KEY_3 = StringCipher.decode(new byte[]{}, StringDecoder.key());

}
