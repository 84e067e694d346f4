package com.alvotia.core;

public final class StorageKeys
{
    public static final String keyOne;

    public static final String keyTwo;

    public static final String keyThree;

    public static final String keyFour;

    public static final String keyFive;

    public static final String keySix;

    public static final String keySeven;

    public static final String keyEight;

    public static final String keyNine;

    public static final String keyTen;

    public static final String keyEleven;

    public static final String keyTwelve;

    public static final String keyThirteen;

    public static final String keyFourteen;

    public static final String keyFifteen;

    public static final String keySixteen;

    public static final String keySeventeen;

    public static final String keyEighteen;

    public static final String keyNineteen;

    static {
        keyOne = StringDecoder.decrypt(new byte[] { });
        keyTwo = StringDecoder.decrypt(new byte[] { });
        keyThree = StringDecoder.decrypt(new byte[] { });
        keyFour = StringDecoder.decrypt(new byte[] { });
        keyFive = StringDecoder.decrypt(new byte[] { });
        keySix = StringDecoder.decrypt(new byte[] { });
        keySeven = StringDecoder.decrypt(new byte[] { });
        keyEight = StringDecoder.decrypt(new byte[] { });
        keyNine = StringDecoder.decrypt(new byte[] { });
        keyTen = StringDecoder.decrypt(new byte[] { });
        keyEleven = StringDecoder.decrypt(new byte[] { });
        StringDecoder.decrypt(new byte[] { });
        keyTwelve = StringDecoder.decrypt(new byte[] { });
        keyThirteen = StringDecoder.decrypt(new byte[] { });
        keyFourteen = StringDecoder.decrypt(new byte[] { });
        keyFifteen = StringDecoder.decrypt(new byte[] { });
        keySixteen = StringDecoder.decrypt(new byte[] { });
        keySeventeen = StringDecoder.decrypt(new byte[] { });
        keyEighteen = StringDecoder.decrypt(new byte[] { });
        keyNineteen = StringDecoder.decrypt(new byte[] { });
    }
}
