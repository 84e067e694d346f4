package com.alvotia.core;

final public class Labels
{
    public static final String labelOne;

    public static final String labelTwo;

    public static final String labelThree;

    static {
        labelOne = StringDecoder.decryptWith(new byte[] { }, KeyProvider.createBlockTwo());
        labelTwo = StringDecoder.decryptWith(new byte[] { }, KeyProvider.createBlockTwo());
        labelThree = StringDecoder.decryptWith(new byte[] { }, KeyProvider.createBlockTwo());
    }
}
