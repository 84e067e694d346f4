package com.alvotia.core;

/**
 * Activity state names (ActivityEventPayload).
 */
public final class SettingsStates {
    public static final String state5 = "state_5";
    public static final String state6 = "state_6";
    public static final String state7 = "state_7";
}
