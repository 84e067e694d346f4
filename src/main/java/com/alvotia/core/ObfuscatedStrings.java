/*
 * Holds eight string constants. Each one is computed once, during class initialization, by passing
 * a byte array and a fresh block from StringDecoder.createBlockTwo to CryptoUtil.decryptWith.
 * These are not compile-time constants, so reading any of them triggers that initialization, and
 * an exception from decryptWith fails it.
 */
package com.alvotia.core;

public final class ObfuscatedStrings {
    public static final String constantA = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constantB = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constantC = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constantD = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constantE = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constantF = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constantG = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constantH = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
