/*
 * Holds two setting-name strings, assigned in a static initializer after a decrypt call runs.
 */
package com.alvotia.core;

public final class ConfigKeys6 {
    public static final String value1;
    public static final String value2;

    static {
        CryptoUtil.decryptWith(new byte[]{}, StringDecoder.createBlockTwo());
        value1 = "wifi_enabled";
        value2 = "wifi_scan_always_available";
    }
}
