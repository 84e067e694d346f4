/*
 * Nineteen storage key names, each set once in the static initializer. keyThree through keyTen
 * come from CryptoUtil.decrypt calls, and the others are string literals. Any exception from
 * CryptoUtil.decrypt fails initialization of the whole class, so even the literal keys cannot be
 * read afterward.
 */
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
        // The fields are final, so each must be assigned exactly once in this block before any use
        // of the class.
        keyOne = "label";
        keyTwo = "updated_time";
        keyThree = CryptoUtil.decrypt(new byte[] { });
        keyFour = CryptoUtil.decrypt(new byte[] { });
        keyFive = CryptoUtil.decrypt(new byte[] { });
        keySix = CryptoUtil.decrypt(new byte[] { });
        keySeven = CryptoUtil.decrypt(new byte[] { });
        keyEight = CryptoUtil.decrypt(new byte[] { });
        keyNine = CryptoUtil.decrypt(new byte[] { });
        keyTen = CryptoUtil.decrypt(new byte[] { });
        // keyEleven through keyNineteen are plain literals, so their values can be read here
        // directly.
        keyEleven = "impression_id";
        CryptoUtil.decrypt(new byte[] { });
        keyTwelve = "event_code";
        keyThirteen = "frame";
        keyFourteen = "localization_country";
        keyFifteen = "localization_state";
        keySixteen = "batch";
        keySeventeen = "origin_type";
        keyEighteen = "place";
        keyNineteen = "localization_user";
    }
}
