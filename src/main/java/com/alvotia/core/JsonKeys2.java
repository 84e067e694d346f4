package com.alvotia.core;

public final class JsonKeys2
{
    // keys of the screen view event (DeviceInfoEvent)
    public static final String SCREEN_HEIGHT = "screen_height";
    public static final String PHONE_MODEL = "phone_model";
    public static final String MANUFACTURER = "manufacturer";
    public static final String keyFirst = CryptoUtil.decryptWith( new byte[] { }, StringDecoder.createBlockTwo() );
    public static final String keySecond = CryptoUtil.decryptWith( new byte[] { }, StringDecoder.createBlockTwo() );
    public static final String keyThird = CryptoUtil.decryptWith( new byte[] { }, StringDecoder.createBlockTwo() );
    public static final String keyFourth = CryptoUtil.decryptWith( new byte[] { }, StringDecoder.createBlockTwo() );
    public static final String keyFifth = CryptoUtil.decryptWith( new byte[] { }, StringDecoder.createBlockTwo() );
    public static final String keySixth = CryptoUtil.decryptWith( new byte[] { }, StringDecoder.createBlockTwo() );

}
