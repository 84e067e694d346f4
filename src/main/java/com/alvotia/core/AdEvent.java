package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity event: the activity the device was last detected in (type and confidence, from activity recognition)
 * and when.
 */
public class AdEvent extends LocationModel {

    public static final String EVENT_NAME = "activity";
    public static final String ACTIVITY_TYPE = "activity_type";
    public static final String CONFIDENCE = "activity_confidence";
    public static final String DETECTED_AT = "activity_timestamp";

    public final AdTimedKey data;

    public AdEvent(Builder builder) {
        super(builder);
        this.data = builder.data;
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }

    @Override
    public Map<String, Serializable> getProperties() {
        Map<String, Serializable> properties = new HashMap<>();
        if (data != null && data.ad != null) {
            properties.put(ACTIVITY_TYPE, data.ad.first);
            properties.put(CONFIDENCE, data.ad.second);
            properties.put(DETECTED_AT, data.timestamp);
        }
        return properties;
    }

    public static class Builder extends BaseEvent2.BaseEventBuilder<Builder> {
        public AdTimedKey data;

        public Builder setData(AdTimedKey data) {
            this.data = data;
            return this;
        }
    }
}
