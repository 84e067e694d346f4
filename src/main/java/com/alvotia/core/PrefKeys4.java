/*
 * Defines ten string constants computed once at class initialization, each by passing its own byte
 * array and a newly created StringDecoder.createBlockTwo() result to CryptoUtil.decryptWith. None
 * is a compile-time constant, so the first read of any field initializes the class and computes
 * all ten together.
 */
package com.alvotia.core;

/**
 * Has no instance state; the values cannot change after initialization.
 */
public final class PrefKeys4
{
    /**
     * If decryptWith throws for any field, class initialization fails and every field here becomes
     * unreadable, not only the one that failed.
     */
    public static final String PREF_A =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String PREF_B =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String PREF_C =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String PREF_D =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String PREF_E =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String PREF_F =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String PREF_G =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String PREF_H =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String PREF_I =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String PREF_J =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );
}
