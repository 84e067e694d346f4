/*
 * Thirty-three numbered string constants. Each is decoded by the single-argument
 * CryptoUtil.decrypt once, in declaration order, when the class first initializes. Unlike the
 * other key holders, these use no separate key block.
 */
package com.alvotia.core;

public final class SdkStrings {

    /**
     * These are static final but not compile-time constants, so callers read them at run time
     * instead of having them inlined.
     */
    public static final String sdkString01 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString02 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString03 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString04 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString05 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString06 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString07 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString08 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString09 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString10 = CryptoUtil.decrypt(
            new byte[]{});

    /**
     * Decoding runs in the static initializer. An exception from any decrypt call therefore
     * surfaces as ExceptionInInitializerError the first time the class is used, and every constant
     * in the class becomes unavailable.
     */
    public static final String sdkString11 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString12 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString13 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString14 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString15 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString16 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString17 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString18 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString19 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString20 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString21 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString22 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString23 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString24 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString25 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString26 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString27 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString28 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString29 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString30 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString31 = CryptoUtil.decrypt(
            new byte[]{});

    public static final String sdkString32 = CryptoUtil.decrypt(
            new byte[]{});

    /**
     * Each constant added here costs one more decrypt call when the class loads.
     */
    public static final String sdkString33 = CryptoUtil.decrypt(
            new byte[]{});

}
