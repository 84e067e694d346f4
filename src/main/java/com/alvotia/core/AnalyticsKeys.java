package com.alvotia.core;

/**
 * Keys of the session analytics event (AnalyticsEvent).
 */
public final class AnalyticsKeys {
    public static final String APP_VERSION = "app_version";
    public static final String COUNT = "count";
    public static final String DEVICE_ID = "device_id";
    public static final String EVENT_NAME = "event_name";
    public static final String LATENCY = "latency";
    public static final String SESSION_ID = "session_id";
    public static final String SIZE = "size";
    public static final String TIMESTAMP = "timestamp";
}
