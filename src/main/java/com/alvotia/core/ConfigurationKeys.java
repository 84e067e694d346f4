package com.alvotia.core;

/**
 * Keys of one configuration entry in the location configuration event (LocationEventRequest).
 */
public final class ConfigurationKeys {
    public static final String KEY = "key";
    public static final String VALUE = "value";
    public static final String DEFAULT_VERSION = "default_version";
    public static final String MINIMUM_VERSION = "minimum_version";
    public static final String INTERVAL_BETWEEN_REQUESTS = "interval_between_requests";
    public static final String FORCED_STOPPED = "forced_stopped";
    public static final String FOREGROUND_PENDING = "foreground_pending";
    public static final String FOREGROUND_MESSAGE = "foreground_message";
    public static final String PACKAGE_NAME = "package_name";
    public static final String IS_FINISHED = "is_finished";
}
