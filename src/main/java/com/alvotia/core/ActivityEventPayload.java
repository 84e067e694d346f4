/*
 * Builds an event with a fixed name whose properties come from the SettingsConfig held in details.
 * The builder receives the config through setDetails, and the constructor copies it once through
 * the static getProfile accessor. getProperties then reads that config on every call, so it must
 * be set before construction and must not be null when properties are requested.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityEventPayload extends LocationModel {

    public SettingsConfig details;

    public ActivityEventPayload(ActivityEventPayloadBuilder builder) {
        super(builder);

        this.details = ActivityEventPayloadBuilder.getProfile(builder);
    }

    @Override
    public String getEventName() {
        return StringConstants13.EVENT_NAME;
    }

    @Override
    public Map<String, Serializable> getProperties() {
        Map<String, Serializable> properties = new HashMap<>();
        SettingsConfig config = details;
        HashMap values = new HashMap<>();
        // The retry count is included only when it is positive; a count of zero or less adds no
        // entry.
        int count = config.retryCount;
        if (count > 0) {
            values.put(SettingsKeys.count, count);
        }
        // The region, the endpoint and the tags are each skipped when ApiLevels.isNullOrEmpty
        // reports them null or empty.
        if (!ApiLevels.isNullOrEmpty(config.region)) {
            values.put(SettingsKeys.name, config.region);
        }
        if (!ApiLevels.isNullOrEmpty(config.endpoint)) {
            values.put(SettingsKeys.detail, config.endpoint);
        }
        if (!ApiLevels.isNullOrEmpty(config.tags)) {
            // The tags are stored as a new ArrayList, so later changes to the config's collection
            // do not reach the map.
            values.put(SettingsKeys.items, new ArrayList<>(config.tags));
        }
        // minLevel values 1 to 4 select one of the four SettingsTypes constants; any other value,
        // such as 0 or 5, leaves the type key absent.
        int type = config.minLevel;
        if (type == 1) {
            values.put(SettingsKeys.type, SettingsTypes.type1);
        } else if (type == 2) {
            values.put(SettingsKeys.type, SettingsTypes.type2);
        } else if (type == 3) {
            values.put(SettingsKeys.type, SettingsTypes.type3);
        } else if (type == 4) {
            values.put(SettingsKeys.type, SettingsTypes.type4);
        }
        // maxLevel uses its own range of 5 to 7 for the state constants; any value outside it,
        // including 1 to 4, adds no state entry.
        int state = config.maxLevel;
        if (state == 5) {
            values.put(SettingsKeys.state, SettingsStates.state5);
        } else if (state == 6) {
            values.put(SettingsKeys.state, SettingsStates.state6);
        } else if (state == 7) {
            values.put(SettingsKeys.state, SettingsStates.state7);
        }
        properties.putAll(values);
        return properties;
    }

    public static class ActivityEventPayloadBuilder extends BaseEventBuilder<ActivityEventPayloadBuilder> {

        public SettingsConfig details;

        public ActivityEventPayloadBuilder setDetails(SettingsConfig details) {
            this.details = details;
            return this;
        }

        public static SettingsConfig getProfile(ActivityEventPayloadBuilder builder) {
            return builder.details;
        }

        /**
         * Returns the builder itself rather than a payload; a payload is created by passing the
         * builder to the ActivityEventPayload constructor.
         */
        public Object build() {
            return this;
        }
    }
}
