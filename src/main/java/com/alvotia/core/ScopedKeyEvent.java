package com.alvotia.core;

/**
 * Dispatched when the account id or the user address changed; holds the new values.
 */
public class ScopedKeyEvent implements Event {
    public final ScopedKey scopedKey;

    public ScopedKeyEvent(ScopedKey scopedKey) {
        this.scopedKey = scopedKey;
    }
}
