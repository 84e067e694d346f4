package com.alvotia.core;

/**
 * Session keys added to SDK error reports.
 */
public final class CommonKeys {

    public static final String SESSION_ID = "session_id";
    public static final String SESSION_START = "session_start";

    private CommonKeys() {
    }
}
