package com.alvotia.core;

/**
 * Keys of the score event (LocationPayload).
 */
public final class ScoreFields {
    public static final String entriesKey = "entries";
    public static final String nameKey = "name";
    public static final String valueKey = "value";
}
