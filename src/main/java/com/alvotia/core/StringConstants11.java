/*
 * Holds twenty string constants, each the result of a CryptoUtil.decrypt call.
 */
package com.alvotia.core;

/**
 * None of these values is a compile-time constant, so none is inlined into callers. All twenty
 * decrypt calls run together the first time any field of this class is used.
 */
public final class StringConstants11 {

    /**
     * If any decrypt call throws, class initialization fails with ExceptionInInitializerError.
     * After that, every later use of the class throws NoClassDefFoundError.
     */
    public static final String constant01 = CryptoUtil.decrypt(new byte[] {});
    public static final String constant02 = CryptoUtil.decrypt(new byte[] {});
    public static final String constant03 = CryptoUtil.decrypt(new byte[] {});
    public static final String constant04 = CryptoUtil.decrypt(new byte[] {});
    public static final String constant05 = CryptoUtil.decrypt(new byte[] {});
    public static final String constant06 = CryptoUtil.decrypt(new byte[] {});
    public static final String constant07 = CryptoUtil.decrypt(new byte[] {});
    public static final String constant08 = CryptoUtil.decrypt(new byte[] {});
    public static final String constant09 = CryptoUtil.decrypt(new byte[] {});
    public static final String constant10 = CryptoUtil.decrypt(new byte[] {});
    public static final String constant11 = CryptoUtil.decrypt(new byte[] {});
    public static final String constant12 = CryptoUtil.decrypt(new byte[] {});
    public static final String constant13 = CryptoUtil.decrypt(new byte[] {});
    public static final String constant14 = CryptoUtil.decrypt(new byte[] {});
    public static final String constant15 = CryptoUtil.decrypt(new byte[] {});
    public static final String constant16 = CryptoUtil.decrypt(new byte[] {});
    public static final String constant17 = CryptoUtil.decrypt(new byte[] {});
    public static final String constant18 = CryptoUtil.decrypt(new byte[] {});
    public static final String constant19 = CryptoUtil.decrypt(new byte[] {});
    public static final String constant20 = CryptoUtil.decrypt(new byte[] {});
}
