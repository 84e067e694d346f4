package com.alvotia.core;

/**
 * Key of the session token in the localized event (LocalizedEvent).
 */
public final class ConstantsHolder3 {
    public static final String encodedTag = "session_token";
}
