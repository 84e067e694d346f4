package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The permissions event: the permissions the app holds, sent when they change.
 */
public class PayloadEvent extends LocationModel {

    public static final String EVENT_NAME = "permissions";
    public static final String PERMISSIONS = "permissions";

    public final StringSetWrapper payload;

    public PayloadEvent(Builder builder) {
        super(builder);
        this.payload = builder.payload;
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }

    @Override
    public Map<String, Serializable> getProperties() {
        Map<String, Serializable> properties = new HashMap<>();
        if (payload != null && payload.values != null) {
            properties.put(PERMISSIONS, new ArrayList<>(payload.values));
        }
        return properties;
    }

    public static class Builder extends BaseEvent2.BaseEventBuilder<Builder> {
        public StringSetWrapper payload;

        public Builder setPayload(StringSetWrapper payload) {
            this.payload = payload;
            return this;
        }
    }
}
