package com.alvotia.core;

/**
 * Keys of a command profile entry in the device data payload.
 */
public final class ProfileInfoKeys {

    public static final String FIRST = "name";
    public static final String SECOND = "first_output";
    public static final String THIRD = "second_output";

    private ProfileInfoKeys() {
    }
}
