/*
 * Six string constants, each computed once at class initialisation by CryptoUtil.decryptWith from
 * a byte array and the key that ConfigCache.getCipherKey returns.
 */
package com.alvotia.core;

public final class ConstantsA2 {
    /**
     * These initialisers run in declaration order when the class first loads, so ConfigCache must
     * be able to supply its key by then; an exception here surfaces as
     * ExceptionInInitializerError.
     */
    public static final String keyNameA = CryptoUtil.decryptWith(new byte[]{}, ConfigCache.getCipherKey());
    public static final String keyNameB = CryptoUtil.decryptWith(new byte[]{}, ConfigCache.getCipherKey());
    public static final String keyNameC = CryptoUtil.decryptWith(new byte[]{}, ConfigCache.getCipherKey());
    public static final String keyNameD = CryptoUtil.decryptWith(new byte[]{}, ConfigCache.getCipherKey());
    public static final String keyNameE = CryptoUtil.decryptWith(new byte[]{}, ConfigCache.getCipherKey());
    public static final String keyNameF = CryptoUtil.decryptWith(new byte[]{}, ConfigCache.getCipherKey());
}
