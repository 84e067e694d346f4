package com.alvotia.core;

public final class JsonKeys {

    public static final String KEY_0 = StringCipher.decode(new byte[]{}, StringDecoder.key());
    public static final String KEY_1 = StringCipher.decode(new byte[]{}, StringDecoder.key());
    public static final String KEY_2 = StringCipher.decode(new byte[]{}, StringDecoder.key());
    public static final String KEY_3 = StringCipher.decode(new byte[]{}, StringDecoder.key());
    public static final String KEY_4 = StringCipher.decode(new byte[]{}, StringDecoder.key());
    public static final String KEY_5 = StringCipher.decode(new byte[]{}, StringDecoder.key());
    public static final String KEY_6 = StringCipher.decode(new byte[]{}, StringDecoder.key());
    public static final String KEY_7 = StringCipher.decode(new byte[]{}, StringDecoder.key());
    public static final String KEY_8 = StringCipher.decode(new byte[]{}, StringDecoder.key());
    public static final String KEY_9 = StringCipher.decode(new byte[]{}, StringDecoder.key());
    public static final String KEY_10 = StringCipher.decode(new byte[]{}, StringDecoder.key());
    public static final String KEY_11 = StringCipher.decode(new byte[]{}, StringDecoder.key());
}
