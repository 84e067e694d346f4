package com.alvotia.core;

import java.util.Set;

/**
 * The hashed names of the installed apps (PersistedSetStore), dispatched to be sent as an event.
 */
public class StringSetPayload implements Event {
    public final Set<String> values;

    public StringSetPayload(Set<String> values) {
        this.values = values;
    }
}
