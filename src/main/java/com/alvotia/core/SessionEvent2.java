package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SessionEvent2 extends LocationModel {

    public final UserProfile payload;
    public final ConfigSnapshot3 sessionInfo;

    public SessionEvent2(final Builder zero) {
        super(zero);
        this.payload = Builder.getProfile(zero);
        this.sessionInfo = Builder.getTimestampMillis(zero);
    }

    @Override
    public Map<String, Serializable> getProperties() {
        return new HashMap<String, Serializable>(EventParams.buildEventParams(payload, sessionInfo, true));
    }

    @Override
    public String getEventName() {
        return StringConstants13.SESSION_EVENT_NAME;
    }

    public static class Builder extends BaseEventBuilder<Builder> {

        public UserProfile payload;
        public ConfigSnapshot3 sessionInfo;

        public static ConfigSnapshot3 getTimestampMillis(Builder z) {
            return z.sessionInfo;
        }

        public static UserProfile getProfile(Builder z) {
            return z.payload;
        }
    }
}
