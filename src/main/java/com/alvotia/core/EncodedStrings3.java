/*
 * Holds two string constants, each produced when the class loads by CryptoUtil.decryptWith from a
 * byte array and the block from StringDecoder.createBlockTwo.
 */
package com.alvotia.core;

public final class EncodedStrings3
{
    public static final String PRIMARY = CryptoUtil.decryptWith(new byte[]{},
                                                           StringDecoder.createBlockTwo());
    public static final String SECONDARY = CryptoUtil.decryptWith(new byte[]{},
                                                             StringDecoder.createBlockTwo());
}
