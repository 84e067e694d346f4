/*
 * Provides eight string constants, each computed once at class initialization by
 * CryptoUtil.decryptWith from a fixed byte array and a fresh key object from
 * StringDecoder.createBlockTwo(). Because this work runs in static initializers, an exception
 * makes the first access throw ExceptionInInitializerError and later accesses
 * NoClassDefFoundError.
 */
package com.alvotia.core;

public final class KeyConstants2
{
    /**
     * Every constant follows this pattern. Changing one byte array changes only that value, and
     * decryptWith runs in field declaration order.
     */
    public static final String KEY_A =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String KEY_B =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String KEY_C =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String KEY_D =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String KEY_E =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String KEY_F =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String KEY_G =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String KEY_H =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );
}
