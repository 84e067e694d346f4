/*
 * Wraps a SessionEvent taken from its builder into a payload whose properties hold the event's
 * name and formatted time, any of its session id, latency, size and count that are set, and the
 * profile's device id and token. The event must be on the builder before construction, because
 * getProperties reads its fields directly.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AnalyticsEvent extends BasePayload {

	public SessionEvent event;

	public AnalyticsEvent(Builder builder) {
		super(builder);
		// getProfile returns builder.event, so an unset event leaves this field null and
		// getProperties then throws on its first read.
		event = Builder.getProfile(builder);
	}

	public static class Builder extends BaseEvent2.BaseEventBuilder<Builder> {

		public SessionEvent event;

		public static SessionEvent getProfile(Builder builder) {
			return builder.event;
		}
	}

	@Override
	public String getEventName() {
		return EventNames.SESSION_EVENT;
	}

	@Override
	public Map<String, Serializable> getProperties() {
		Map<String, Serializable> properties = new HashMap<>();

		properties.put(AnalyticsKeys.EVENT_NAME, event.name);
		// Name and timestamp are put without a null check, and the timestamp is read as epoch
		// milliseconds through new Date.
		properties.put(AnalyticsKeys.TIMESTAMP, DateFormats.formatDate(new Date(event.timestamp),
				DateFormats.hourFormat, DateFormats.hourFormatAlt));
		AttributeMap.putIfNotNull(properties, AnalyticsKeys.SESSION_ID, event.sessionId);
		AttributeMap.putIfNotNull(properties, AnalyticsKeys.LATENCY, event.latency);
		AttributeMap.putIfNotNull(properties, AnalyticsKeys.SIZE, event.size);
		AttributeMap.putIfNotNull(properties, AnalyticsKeys.COUNT, event.count);

		AttributeMap.putIfNotNull(properties, AnalyticsKeys.DEVICE_ID, profile.deviceId);
		// The profile's token is stored under the APP_VERSION key.
		AttributeMap.putIfNotNull(properties, AnalyticsKeys.APP_VERSION, profile.token);

		return properties;
	}
}
