/*
 * Three string constants decoded at class initialization by CryptoUtil.decryptWith from inline
 * byte arrays, each using a key block from StringDecoder.createBlockTwo.
 */
package com.alvotia.core;

public final class SettingKeys2 {

    public static final String settingKeyOne = CryptoUtil.decryptWith(
            new byte[]{}, StringDecoder.createBlockTwo()
    );

    public static final String settingKeyTwo = CryptoUtil.decryptWith(
            new byte[]{}, StringDecoder.createBlockTwo()
    );

    public static final String settingKeyThree = CryptoUtil.decryptWith(
            new byte[]{}, StringDecoder.createBlockTwo()
    );
}
