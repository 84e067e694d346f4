/*
 * Literal compile-time constants, so code that reads them gets the values inlined when it is
 * compiled.
 */
package com.alvotia.core;

public final class StringTable {
    public static final String tagA = "call_state";
    public static final String tagB = "timestamp";
    public static final String tagC = "session_id";
}
