package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The sensors event made from a {@link SensorData}.
 */
public class SensorEvent extends LocationModel {

    public static final String EVENT_NAME = "sensors";

    public final SensorData payload;

    public SensorEvent(Builder builder) {
        super(builder);
        this.payload = builder.payload;
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }

    @Override
    public Map<String, Serializable> getProperties() {
        return new HashMap<>();
    }

    public static class Builder extends BaseEvent2.BaseEventBuilder<Builder> {
        public SensorData payload;

        public Builder setPayload(SensorData payload) {
            this.payload = payload;
            return this;
        }
    }
}
