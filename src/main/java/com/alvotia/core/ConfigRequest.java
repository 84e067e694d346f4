package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ConfigRequest extends BasePayload {

    public final SnapshotData config;

    public static class Builder extends BaseEvent2.BaseEventBuilder<Builder> {
        public SnapshotData config;

        public static SnapshotData getProfile(Builder builder) {
            return builder.config;
        }
    }

    public ConfigRequest(Builder builder) {
        super(builder);
        this.config = Builder.getProfile(builder);
    }

    @Override
    public Map<String, Serializable> getProperties() {
        Map<String, Serializable> properties = new HashMap<>();
        AttributeMap.putIfNotNull(properties, ConfigConstants.firstLabel, this.config.label);
        AttributeMap.putIfNotNull(properties, ConfigConstants.secondLabel, this.config.token);
        AttributeMap.putIfNotNull(properties, ConfigConstants.thirdLabel, this.config.startTime);
        AttributeMap.putIfNotNull(properties, ConfigConstants.fourthLabel, this.config.endTime);
        AttributeMap.putIfNotNull(properties, ConfigConstants.fifthLabel, this.config.active);
        return properties;
    }

    @Override
    public String getEventName() {
        return EventNames.KEY_16;
    }
}
