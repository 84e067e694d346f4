/*
 * Holds string key names used across the package. Ten of them get their text from
 * CryptoUtil.decryptWith, called with the block from StringDecoder.createBlockTwo() during class
 * initialization. Nine are location and environment sensor keys written as literals: longitude,
 * accuracy, speed, bearing, provider, altitude, pressure, temperature and humidity.
 */
package com.alvotia.core;

public final class ConfigKeys16 {

    /**
     * Each computed key is evaluated once, when the class initializes; an exception thrown from
     * decryptWith surfaces as ExceptionInInitializerError on the first use of the class.
     */
    public static final String keyName = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String keyName2 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String keyName3 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String keyName4 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String keyName5 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String keyName6 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String keyName7 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String keyName8 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String keyName9 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    public static final String keyName10 = CryptoUtil.decryptWith(new byte[] {}, StringDecoder.createBlockTwo());

    /**
     * Literal keys are constant expressions, so reading them does not trigger this class's
     * initialization, unlike reading the computed keys above.
     */
    public static final String keyLongitude = "longitude";
    public static final String keyAccuracy = "accuracy";
    public static final String keySpeed = "speed";
    public static final String keyBearing = "bearing";
    public static final String keyProvider = "provider";
    public static final String keyAltitude = "altitude";
    public static final String keyPressure = "pressure";
    public static final String keyTemperature = "temperature";
    public static final String keyHumidity = "humidity";

}
