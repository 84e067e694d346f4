/*
 * Eleven string constants, each set by the same decrypt call when the class is first loaded.
 */
package com.alvotia.core;

public final class StorageKeys5 {
    /**
     * Static initialisers run in textual order, from constant1 to constant11. An exception in any
     * one causes ExceptionInInitializerError, and later access to the class then fails with
     * NoClassDefFoundError.
     */
    public static final String constant1 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constant2 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constant3 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constant4 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constant5 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constant6 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constant7 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constant8 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constant9 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constant10 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    public static final String constant11 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
}
