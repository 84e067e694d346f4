/*
 * String keys for a JSON event payload: three plain literals and six values computed by
 * CryptoUtil.decryptWith.
 */
package com.alvotia.core;

public final class JsonKeys2
{
    // keys of the screen view event (DeviceInfoEvent)
    public static final String SCREEN_HEIGHT = "screen_name";
    public static final String PHONE_MODEL = "screen_start";
    public static final String MANUFACTURER = "screen_end";
    /**
     * These six run once, in declaration order, when the class is first initialized; an exception
     * from decryptWith would surface as ExceptionInInitializerError and leave the class unusable.
     */
    public static final String keyFirst = CryptoUtil.decryptWith( new byte[] { }, StringDecoder.createBlockTwo() );
    public static final String keySecond = CryptoUtil.decryptWith( new byte[] { }, StringDecoder.createBlockTwo() );
    public static final String keyThird = CryptoUtil.decryptWith( new byte[] { }, StringDecoder.createBlockTwo() );
    public static final String keyFourth = CryptoUtil.decryptWith( new byte[] { }, StringDecoder.createBlockTwo() );
    public static final String keyFifth = CryptoUtil.decryptWith( new byte[] { }, StringDecoder.createBlockTwo() );
    public static final String keySixth = CryptoUtil.decryptWith( new byte[] { }, StringDecoder.createBlockTwo() );

}
