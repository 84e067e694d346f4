/*
 * Holds shared string constants: three values produced at class load by CryptoUtil.decryptWith,
 * plus preference file and key names for installation data.
 */
package com.alvotia.core;

public final class Constants {
    /**
     * Evaluated once at class initialization; an exception here fails loading of Constants and
     * every field in it.
     */
    public static final String FIRST_VALUE = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());
    public static final String SECOND_VALUE = CryptoUtil.decryptWith(new byte[] { }, StringDecoder.createBlockTwo());
    public static final String THIRD_VALUE = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());
    public static final String PREFS_NAME = "com.alvotia.core.installation";
    public static final String INSTALLATION_ID = "installation_id";
    public static final String STORED_IDS = "stored_sdk_versions";
    // an installation id left by an earlier SDK version
    public static final String PREFS_KEY = INSTALLATION_ID;
    public static final String REGION_KEY = "region";
    public static final String STORED_VALUE_KEY = "stored_value";
}
