package com.alvotia.core;

/**
 * Activity type names (ActivityEventPayload).
 */
public final class SettingsTypes {
    public static final String type1 = "type_1";
    public static final String type2 = "type_2";
    public static final String type3 = "type_3";
    public static final String type4 = "type_4";
}
