/*
 * Holds ten string constants, each computed once when the class is initialized by passing its own
 * fixed byte array and the key object from StringDecoder.createBlockTwo() to
 * CryptoUtil.decryptWith. Callers read the fields directly, so no work happens at use time. If
 * decryptWith throws here, the first access fails with ExceptionInInitializerError and later
 * accesses with NoClassDefFoundError.
 */
package com.alvotia.core;

/**
 * Only static fields; once initialized, the values stay fixed for the life of the process.
 */
public final class ConfigKeys9
{
    /**
     * Every field repeats this pattern with its own byte array, and createBlockTwo() is called
     * again for each field rather than shared.
     */
    public static final String CONFIG_A =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String CONFIG_B =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String CONFIG_C =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String CONFIG_D =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String CONFIG_E =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String CONFIG_F =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String CONFIG_G =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String CONFIG_H =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String CONFIG_I =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );

    public static final String CONFIG_J =
            CryptoUtil.decryptWith(
                    new byte[]{
                    },
                    StringDecoder.createBlockTwo()
            );
}
