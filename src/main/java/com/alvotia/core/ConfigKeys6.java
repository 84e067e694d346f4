package com.alvotia.core;

public final class ConfigKeys6 {
    public static final String value1;
    public static final String value2;

    static {
        StringCipher.decrypt(new byte[]{}, CipherKeys.defaultKey());
        value1 = StringCipher.decrypt(new byte[]{}, CipherKeys.defaultKey());
        value2 = StringCipher.decrypt(new byte[]{}, CipherKeys.defaultKey());
    }
}
