package com.alvotia;

import java.util.HashMap;
import java.util.Map;

/**
 * This class represents a list of string key-value properties for events.
 * <p>
 * Example:
 * <pre>
 *     EventProperties eventProperties = EventProperties.newProperties()
 *                                                      .put("custom_property", "custom_value");
 * </pre>
 *
 */
@SuppressWarnings({"UnusedReturnValue", "WeakerAccess"})
public class EventProperties {

    private final Map<String, String> properties = new HashMap<>();

    private EventProperties() {
    }

    public static EventProperties newProperties() {
        return new EventProperties();
    }

    public EventProperties put(String key, int value) {
        properties.put(key, Integer.toString(value));
        return this;
    }

    public EventProperties put(String key, long value) {
        properties.put(key, Long.toString(value));
        return this;
    }

    public EventProperties put(String key, double value) {
        properties.put(key, Double.toString(value));
        return this;
    }

    public EventProperties put(String key, boolean value) {
        properties.put(key, Boolean.toString(value));
        return this;
    }

    public EventProperties put(String key, String value) {
        properties.put(key, value);
        return this;
    }

    public EventProperties remove(String key) {
        properties.remove(key);
        return this;
    }

    public Map<String, String> toMap() {
        return new HashMap<>(properties);
    }

    @Override
    public String toString() {
        return "EventProperties{" +
                "properties=" + properties +
                '}';
    }
}
