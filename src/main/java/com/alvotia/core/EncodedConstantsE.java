/*
 * Holds three fixed session-related key strings as public compile-time constants.
 */
package com.alvotia.core;

public final class EncodedConstantsE {

    public static final String primaryValue = "user_session_id";

    public static final String secondaryValue = "user_session_start";

    public static final String tertiaryValue = "user_session_end";

}
