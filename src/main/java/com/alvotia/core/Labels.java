/*
 * Three string constants, each set once at class initialization from CryptoUtil.decryptWith with a
 * block from StringDecoder.createBlockTwo. An exception there fails loading of the class.
 */
package com.alvotia.core;

final public class Labels
{
    public static final String labelOne;

    public static final String labelTwo;

    public static final String labelThree;

    static {
        labelOne = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());
        labelTwo = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());
        labelThree = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());
    }
}
