package com.alvotia.core;

/**
 * Keys of an account entry in the device data payload.
 */
public final class AccountKeys {

    public static final String NAME = "name";
    public static final String TYPES = "types";

    private AccountKeys() {
    }
}
