/*
 * Session event whose properties are the AttributeMap parameters built from a UserProfile and a
 * ConfigItem, minus one key.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class LocalizationUpdateEvent extends LocationModel {
    public final UserProfile cache;
    public final ConfigItem sessionInfo;

    public LocalizationUpdateEvent(final LocalizationUpdateEvent.Builder b) {
        super(b);
        cache = LocalizationUpdateEvent.Builder.getProfile(b);
        // getTimestampMillis supplies the builder's ConfigItem sessionInfo.
        sessionInfo = LocalizationUpdateEvent.Builder.getTimestampMillis(b);
    }

    @Override
    public Map<String, Serializable> getProperties() {
        // Copied so the removal below only affects this map, never the one buildEventParams
        // returned.
        final Map<String, Serializable> deviceProperties = new HashMap<>(AttributeMap.buildEventParams(cache, sessionInfo, true));
        deviceProperties.remove(StorageKeys.keyThirteen);
        // Returns a further HashMap copy; StorageKeys.keyThirteen is absent from it whether or not
        // the source had it.
        return new HashMap<>(deviceProperties);
    }

    @Override
    public String getEventName() {
        return EventNames2.SESSION_EVENT;
    }

    public static class Builder extends BaseEventBuilder<LocalizationUpdateEvent.Builder> {
        public UserProfile cache;
        public ConfigItem sessionInfo;

        public static ConfigItem getTimestampMillis(Builder b) {
            return b.sessionInfo;
        }

        public static UserProfile getProfile(LocalizationUpdateEvent.Builder b) {
            return b.cache;
        }
    }
}
