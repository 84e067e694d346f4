/*
 * Holds twenty string constants, each produced by a CryptoUtil.decrypt call during class
 * initialization, so the first access to any constant runs all twenty calls. An exception from any
 * call fails class initialization, and later accesses then get NoClassDefFoundError.
 */
package com.alvotia.core;

public final class KeyNames
{

    public static final String keyOne = CryptoUtil.decrypt(new byte[] {});
    public static final String keyTwo = CryptoUtil.decrypt(new byte[] {});
    public static final String keyThree = CryptoUtil.decrypt(new byte[] {});
    public static final String keyFour = CryptoUtil.decrypt(new byte[] {});
    public static final String keyFive = CryptoUtil.decrypt(new byte[] {});
    public static final String keySix = CryptoUtil.decrypt(new byte[] {});
    public static final String keySeven = CryptoUtil.decrypt(new byte[] {});
    public static final String keyEight = CryptoUtil.decrypt(new byte[] {});
    public static final String keyNine = CryptoUtil.decrypt(new byte[] {});
    public static final String keyTen = CryptoUtil.decrypt(new byte[] {});
    public static final String keyEleven = CryptoUtil.decrypt(new byte[] {});
    public static final String keyTwelve = CryptoUtil.decrypt(new byte[] {});
    public static final String keyThirteen = CryptoUtil.decrypt(new byte[] {});
    public static final String keyFourteen = CryptoUtil.decrypt(new byte[] {});
    public static final String keyFifteen = CryptoUtil.decrypt(new byte[] {});
    public static final String keySixteen = CryptoUtil.decrypt(new byte[] {});
    public static final String keySeventeen = CryptoUtil.decrypt(new byte[] {});
    public static final String keyEighteen = CryptoUtil.decrypt(new byte[] {});
    public static final String keyNineteen = CryptoUtil.decrypt(new byte[] {});
    /**
     * These fields are static final but not compile-time constants, so callers read them at run
     * time and the compiler does not inline them.
     */
    public static final String keyTwenty = CryptoUtil.decrypt(new byte[] {});
}
