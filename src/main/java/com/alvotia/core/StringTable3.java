/*
 * Exposes three string constants produced at class initialization by CryptoUtil.decryptWith, each
 * from its own byte array and a new StringDecoder.createBlockTwo() key. TAG_PRIMARY is set by its
 * field initializer. The other two are assigned in the static block, which together makes five
 * decryptWith calls in declaration order.
 */
package com.alvotia.core;

public final class StringTable3
{

    public static final String TAG_PRIMARY =
            CryptoUtil.decryptWith(
                    new byte[]
                            {
                            },
                    StringDecoder.createBlockTwo()
            );
    /**
     * Both fields are blank finals, each assigned exactly once in the static block below, as Java
     * requires before initialization finishes.
     */
    public static final String TAG_SECONDARY;
    public static final String TAG_TERTIARY;

    static
    {
        CryptoUtil.decryptWith(
                new byte[]
                        {
                        },
                StringDecoder.createBlockTwo()
        );
        TAG_SECONDARY =
                CryptoUtil.decryptWith(
                        new byte[]
                                {
                                },
                        StringDecoder.createBlockTwo()
                );
        CryptoUtil.decryptWith(
                new byte[]
                        {
                        },
                StringDecoder.createBlockTwo()
        );
        TAG_TERTIARY =
                CryptoUtil.decryptWith(
                        new byte[]
                                {
                                },
                        StringDecoder.createBlockTwo()
                );
    }
}
