/*
 * Base for analytics events: a subclass builder supplies the profile and timestamp, and the
 * subclass supplies a property map, an event name and a type. buildEvent and buildLocationEvent
 * each take the map from getProperties, add the shared fields through putCommonFields, and wrap
 * the result in an EventPayload4. Because putCommonFields writes into the returned map,
 * getProperties must return a mutable map. The profile must be set before either build method
 * runs, since putCommonFields reads it.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

public abstract class BaseEvent2 {
    public long timestampMillis;
    public UserProfile profile;

    /**
     * T is the concrete builder type, so each setter casts this to T and chained calls keep the
     * subclass's own methods available; the cast is unchecked and holds only if T is the builder's
     * own class.
     */
    public abstract static class BaseEventBuilder<T> {
        public long timestampMillis;
        public UserProfile profile;

        public T setProfile(UserProfile profile) {
            this.profile = profile;
            return (T) this;
        }

        public T setTimestampMillis(long timestampMillis) {
            this.timestampMillis = timestampMillis;
            return (T) this;
        }

        public Object self() {
            return this;
        }

        public Object build() {
            return this;
        }

        public static long getTimestampMillis(BaseEventBuilder builder) {
            return builder.timestampMillis;
        }

        public static UserProfile getProfile(BaseEventBuilder builder) {
            return builder.profile;
        }
    }

    public abstract String getEventType();

    public abstract Map<String, Serializable> getProperties();

    public abstract String getEventName();

    /**
     * Copies the builder's values without any check, so a builder with no profile yields an event
     * that fails later in putCommonFields rather than here.
     */
    public BaseEvent2(BaseEventBuilder builder) {
        this.profile = BaseEventBuilder.getProfile(builder);
        this.timestampMillis = BaseEventBuilder.getTimestampMillis(builder);
    }

    public EventPayload4 buildEvent() {
        Map<String, Serializable> properties = getProperties();
        putCommonFields(properties);
        EventPayload4.Builder builder = new EventPayload4.Builder();
        builder.extras = properties;
        builder.name = getEventName();
        builder.category = getEventType();
        return new EventPayload4(builder);
    }

    /**
     * Differs from buildEvent only in fixing the category to "location" and passing isLimitedMode
     * through as the payload's flagged value.
     */
    public EventPayload4 buildLocationEvent(boolean isLimitedMode) {
        Map<String, Serializable> properties = getProperties();
        putCommonFields(properties);
        EventPayload4.Builder builder = new EventPayload4.Builder();
        builder.extras = properties;
        builder.name = getEventName();
        builder.category = "location";
        builder.flagged = isLimitedMode;
        return new EventPayload4(builder);
    }

    /**
     * Name, key, formatted date, device id, priority, age and country overwrite any same-named
     * entries from the subclass. TIMESTAMP and EVENT_ID are added only when absent, so a subclass
     * can supply its own values for these two.
     */
    public final void putCommonFields(Map<String, Serializable> properties) {
        properties.put(EventKeys.EVENT_NAME, getEventName());
        properties.put(EventKeys.DEFAULT_KEY_NAME, Keys.DEFAULT_KEY);
        // When the API level lacks colon support, the regex rewrites a trailing four-digit zone
        // offset, for example "...+0530" becomes "...+05:30"; otherwise the formatted text is used
        // unchanged.
        properties.put(EventKeys.FORMATTED_DATE, ApiLevels.supportsZoneOffsetColon() ? DateFormats.formatDate(new Date(this.timestampMillis), DateFormats.plainFormat, DateFormats.plainFormatAlt) : DateFormats.formatDate(new Date(this.timestampMillis), DateFormats.plainFormat, DateFormats.plainFormatAlt).replaceAll("([+-]\\d{2})(\\d{2})$", "$1:$2"));
        properties.put(EventKeys.DEVICE_ID, this.profile.getDeviceId());
        properties.put(EventKeys.PRIORITY, this.profile.getPriority());
        // String.valueOf on a null Integer produces the text "null", not a missing entry.
        properties.put(ExtraKeys.AGE, String.valueOf(this.profile.getAge()));
        properties.put(EventKeys.COUNTRY, this.profile.getCountry());
        if (!properties.containsKey(EventKeys.TIMESTAMP)) {
            properties.put(EventKeys.TIMESTAMP, this.timestampMillis);
        }
        if (!properties.containsKey(EventKeys.EVENT_ID)) {
            // A fresh random UUID is made on every call, so building the same event twice gives
            // two different ids unless the subclass supplied one.
            properties.put(EventKeys.EVENT_ID, UUID.randomUUID().toString());
        }
    }
}
