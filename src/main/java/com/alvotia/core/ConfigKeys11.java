/*
 * Holds string keys in two groups: nine assigned once during class initialization by
 * CryptoUtil.decryptWith, each call with a block from StringDecoder.createBlockTwo, and nine
 * literal keys for start and end times, the session id and the signal categories cellular,
 * network, motion, wifi, location and radio.
 */
package com.alvotia.core;

public final class ConfigKeys11 {
    /**
     * These nine are assigned only in the static block below, so their values are fixed once the
     * class has loaded.
     */
    public static final String configKey1;
    public static final String configKey2;
    public static final String configKey3;
    public static final String configKey4;
    public static final String configKey5;
    public static final String configKey6;
    public static final String configKey7;
    public static final String configKey8;
    public static final String configKey9;
    public static final String startTimeKey = "start_time";
    public static final String endTimeKey = "end_time";
    public static final String sessionIdKey = "session_id";
    public static final String cellularKey = "cellular";
    public static final String networkKey = "network";
    public static final String motionKey = "motion";
    public static final String wifiKey = "wifi";
    public static final String locationKey = "location";
    public static final String radioKey = "radio";

    static {
        // Each call gets a fresh block from StringDecoder.createBlockTwo; if any call throws,
        // class initialization fails and later uses of the class raise NoClassDefFoundError.
        configKey1 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        configKey2 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        configKey3 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        configKey4 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        configKey5 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        configKey6 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        configKey7 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        configKey8 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        configKey9 = CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
    }
}
