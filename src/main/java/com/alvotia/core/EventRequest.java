/*
 * Defines an event payload whose name is always EventNames.KEY_10 and whose properties are a new
 * empty map on every call, built through the base class builder.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class EventRequest
extends BasePayload {
    @Override
    public String getEventName() {
        return EventNames.KEY_10;
    }

    @Override
    public Map<String, Serializable> getProperties() {
        return new HashMap<>();
    }

    public EventRequest(Builder builder) {
        super(builder);
    }

    public static class Builder
    extends BaseEvent2.BaseEventBuilder<Builder> {
    }
}
