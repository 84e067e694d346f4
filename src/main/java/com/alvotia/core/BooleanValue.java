package com.alvotia.core;

/**
 * Dispatched when the location session starts or stops; holds whether a session is active.
 */
public class BooleanValue implements Event {
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }
}
