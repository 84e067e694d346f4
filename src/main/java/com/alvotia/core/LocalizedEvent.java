/*
 * Location-model event for a TaggedRequest, named EventNames.KEY_09. Its properties come from a
 * DeviceEvent built with the same request, profile and timestamp, plus the request's tag under
 * ConstantsHolder3.encodedTag. buildLocationEvent wraps the parent's payload with success and
 * failure log messages that quote the custom_properties extra.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.Map;

public class LocalizedEvent extends LocationModel {
    public final TaggedRequest eventData;

    public LocalizedEvent(LocalizedEventBuilder builder) {
        super(builder);
        this.eventData = LocalizedEventBuilder.getProfile(builder);
    }

    @Override
    public Map<String, Serializable> getProperties() {
        final DeviceEvent.DeviceEventBuilder deviceBuilder = new DeviceEvent.DeviceEventBuilder()
                .setDetails(eventData)
                .setProfile(profile)
                .setTimestampMillis(timestampMillis);
        final Map<String, Serializable> deviceProperties = new DeviceEvent(deviceBuilder).buildEvent().extras;
        // The tag is put into the map taken from the DeviceEvent's extras, and that same map is
        // returned.
        AttributeMap.putIfNotNull(deviceProperties, ConstantsHolder3.encodedTag, eventData.tag);
        return deviceProperties;
    }

    @Override
    public String getEventName() {
        return EventNames.KEY_09;
    }

    @Override
    public EventPayload4 buildLocationEvent(boolean aggressiveUpload) {
        final EventPayload4 event = super.buildLocationEvent(aggressiveUpload);
        final Map<String, Serializable> extras = event.extras;
        // When the extras or their custom_properties entry are missing, both messages carry the
        // literal text "null".
        final String props = extras != null && extras.get("custom_properties") != null
                ? event.extras.get("custom_properties").toString()
                : "null";
        final String onSuccessMessage = "Successfully called trackLocalizedEvent(), sending localized custom event with properties: " + props;
        final String onFailureMessage = "Call to trackLocalizedEvent() failed to send a localized custom event with properties: " + props;
        // The result is rebuilt from event.toBuilder() with both messages set, keeping the other
        // values from the parent's build.
        return new EventPayload4(event.toBuilder()
                .setOnSuccess(onSuccessMessage)
                .setOnFailure(onFailureMessage));
    }

    public static class LocalizedEventBuilder extends BaseEvent2.BaseEventBuilder<LocalizedEventBuilder> {

        public TaggedRequest eventData;

        public static TaggedRequest getProfile(LocalizedEventBuilder builder) {
            return builder.eventData;
        }

        /**
         * Returning this keeps the chained base-builder setters typed as LocalizedEventBuilder,
         * which EventFactory relies on when it chains them.
         */
        @Override
        public LocalizedEventBuilder self() {
            return this;
        }
    }
}
