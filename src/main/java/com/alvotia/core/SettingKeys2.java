package com.alvotia.core;

public final class SettingKeys2 {

    public static final String settingKeyOne = StringDecoder.decryptWith(
            new byte[]{}, DecoderKeys.createBlockTwo()
    );

    public static final String settingKeyTwo = StringDecoder.decryptWith(
            new byte[]{}, DecoderKeys.createBlockTwo()
    );

    public static final String settingKeyThree = StringDecoder.decryptWith(
            new byte[]{}, DecoderKeys.createBlockTwo()
    );
}
