package com.alvotia.core;

/**
 * JSON keys of the FeatureFlags model.
 */
public final class FlagKeys {

    public static final String enabledAKey = "enabled_a";
    public static final String enabledBKey = "enabled_b";
    public static final String enabledCKey = "enabled_c";
    public static final String enabledDKey = "enabled_d";
    public static final String levelKey = "level";

    private FlagKeys() {
    }
}
