package com.alvotia.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's string-keyed registry: each module graph registers its component container under its own key
 * ({@link EventBus2#REGISTRY_KEY} for the common components, {@link ServiceLocator#REGISTRY_KEY} for the location
 * components), and the static accessors look it up. A key that was never registered gives {@code null}.
 */
public class StringLookup {

    public static final ConcurrentHashMap<String, Object> entries = new ConcurrentHashMap<>();

    static {
        CoreUtils.buildTag(StringLookup.class);
    }

    public static void register(String key, Object value) {
        if (key == null) {
            throw new NullPointerException("Argument cannot be null");
        }
        if (value == null) {
            entries.remove(key);
        } else {
            entries.put(key, value);
        }
    }

    public static Object lookup(String key) {
        return key == null ? null : entries.get(key);
    }
}
