package com.alvotia.core;

/**
 * Environment variables reported by DeviceSignalsFactory.getFilteredEnvironment (exact names, then one pattern).
 */
public final class PreferenceKeys3 {

    public static final String PREF_ONE = "ANDROID_ROOT";
    public static final String PREF_TWO = "ANDROID_DATA";
    public static final String PREF_THREE = "ANDROID_STORAGE";
    public static final String PREF_FOUR = "EXTERNAL_STORAGE";
    public static final String PREF_FIVE = "BOOTCLASSPATH";
    public static final String PREF_SIX = "PATH";
    public static final String PREF_SEVEN = "LD_.*";

    private PreferenceKeys3() {
    }
}
