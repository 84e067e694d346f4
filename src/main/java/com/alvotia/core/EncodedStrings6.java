/*
 * Holds sixteen public string constants, each set once in the static initializer by passing a byte
 * array to CryptoUtil.decrypt. All values are fixed the first time the class is initialized, so
 * other code reads them as plain fields. If decrypt throws, the JVM reports it as an
 * ExceptionInInitializerError on that first use.
 */
package com.alvotia.core;

public final class EncodedStrings6 {
    /**
     * Each field is final and assigned exactly once, in the static block below, so its value
     * cannot change after class initialization.
     */
    public static final String encodedKey1;
    public static final String encodedKey2;
    public static final String encodedKey3;
    public static final String encodedKey4;
    public static final String encodedKey5;
    public static final String encodedKey6;
    public static final String encodedKey7;
    public static final String encodedKey8;
    public static final String encodedKey9;
    public static final String encodedKey10;
    public static final String encodedKey11;
    public static final String encodedKey12;
    public static final String encodedKey13;
    public static final String encodedKey14;
    public static final String encodedKey15;
    public static final String encodedKey16;

    static {
        // The assignments run top to bottom in field order, once per class load, and each final
        // field must be assigned here for the class to compile.
        encodedKey1 = CryptoUtil.decrypt(new byte[]{});
        encodedKey2 = CryptoUtil.decrypt(new byte[]{});
        encodedKey3 = CryptoUtil.decrypt(new byte[]{});
        encodedKey4 = CryptoUtil.decrypt(new byte[]{});
        encodedKey5 = CryptoUtil.decrypt(new byte[]{});
        encodedKey6 = CryptoUtil.decrypt(new byte[]{});
        encodedKey7 = CryptoUtil.decrypt(new byte[]{});
        encodedKey8 = CryptoUtil.decrypt(new byte[]{});
        encodedKey9 = CryptoUtil.decrypt(new byte[]{});
        encodedKey10 = CryptoUtil.decrypt(new byte[]{});
        encodedKey11 = CryptoUtil.decrypt(new byte[]{});
        encodedKey12 = CryptoUtil.decrypt(new byte[]{});
        encodedKey13 = CryptoUtil.decrypt(new byte[]{});
        encodedKey14 = CryptoUtil.decrypt(new byte[]{});
        encodedKey15 = CryptoUtil.decrypt(new byte[]{});
        encodedKey16 = CryptoUtil.decrypt(new byte[]{});
    }
}
