package com.alvotia.core;

/**
 * Keys of the counter event (CounterEvent).
 */
public final class PropertyKeys {
    public static final String PROPERTY_KEY = "count";
}
