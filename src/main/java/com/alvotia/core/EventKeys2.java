package com.alvotia.core;

public final class EventKeys2 {
    public static final String constant1 = StringCipher.decrypt(new byte[]{}, CipherKeys.defaultKey());
    public static final String constant2 = StringCipher.decrypt(new byte[]{}, CipherKeys.defaultKey());
    public static final String constant3 = StringCipher.decrypt(new byte[]{}, CipherKeys.defaultKey());
    public static final String constant4 = StringCipher.decrypt(new byte[]{}, CipherKeys.defaultKey());
    public static final String constant5 = StringCipher.decrypt(new byte[]{}, CipherKeys.defaultKey());
    public static final String constant6 = StringCipher.decrypt(new byte[]{}, CipherKeys.defaultKey());
    public static final String constant7 = StringCipher.decrypt(new byte[]{}, CipherKeys.defaultKey());
    public static final String constant8 = StringCipher.decrypt(new byte[]{}, CipherKeys.defaultKey());
    public static final String constant9 = StringCipher.decrypt(new byte[]{}, CipherKeys.defaultKey());
    public static final String constant10 = StringCipher.decrypt(new byte[]{}, CipherKeys.defaultKey());
    public static final String constant11 = StringCipher.decrypt(new byte[]{}, CipherKeys.defaultKey());
    public static final String constant12 = StringCipher.decrypt(new byte[]{}, CipherKeys.defaultKey());
    public static final String constant13 = StringCipher.decrypt(new byte[]{}, CipherKeys.defaultKey());

}
