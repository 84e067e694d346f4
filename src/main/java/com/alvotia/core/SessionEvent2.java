/*
 * An event type that carries a user profile and a ConfigItem, built through a Builder on top of
 * LocationModel. It exposes both as properties under a fixed event name.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SessionEvent2 extends LocationModel {

    public final UserProfile payload;
    public final ConfigItem sessionInfo;

    public SessionEvent2(final Builder zero) {
        super(zero);
        this.payload = Builder.getProfile(zero);
        this.sessionInfo = Builder.getTimestampMillis(zero);
    }

    @Override
    public Map<String, Serializable> getProperties() {
        // Copies the map from AttributeMap.buildEventParams into a fresh HashMap, so callers can
        // change the result without touching the map that call returned.
        return new HashMap<String, Serializable>(AttributeMap.buildEventParams(payload, sessionInfo, true));
    }

    @Override
    public String getEventName() {
        return StringConstants13.SESSION_EVENT_NAME;
    }

    public static class Builder extends BaseEventBuilder<Builder> {

        public UserProfile payload;
        public ConfigItem sessionInfo;

        /**
         * Returns the builder's sessionInfo, which the constructor stores in the sessionInfo
         * field.
         */
        public static ConfigItem getTimestampMillis(Builder z) {
            return z.sessionInfo;
        }

        public static UserProfile getProfile(Builder z) {
            return z.payload;
        }
    }
}
