/*
 * Event payload that carries an EventProfile from its builder and reports a fixed property map
 * under EventNames2.EVENT_NAME. The constructor passes the builder to BasePayload first and then
 * copies profile, so the builder must be filled in before construction.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CounterEvent extends BasePayload {
    public EventProfile profile;

    public static class Builder extends BaseEvent2.BaseEventBuilder<Builder> {
        public EventProfile profile;

        public static EventProfile getProfile(Builder builder) {
            return builder.profile;
        }

        // Returns this builder for chaining.
        public Object self() {
            return this;
        }
    }

    public CounterEvent(Builder builder) {
        super(builder);
        this.profile = Builder.getProfile(builder);
    }

    @Override
    public Map<String, Serializable> getProperties() {
        // A new map is built on each call, so callers may change it without affecting later calls.
        Map<String, Serializable> eventMap = new HashMap<String, Serializable>();
        // The map always holds exactly one entry, PropertyKeys.PROPERTY_KEY mapped to the boxed
        // Integer 0; profile is never part of it.
        eventMap.put(PropertyKeys.PROPERTY_KEY, 0);
        return eventMap;
    }

    @Override
    public String getEventName() {
        return EventNames2.EVENT_NAME;
    }

}
