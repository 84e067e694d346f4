package com.alvotia.core;

/**
 * Keys of the activity settings event (ActivityEventPayload), the session settings JSON (Session) and config switches.
 */
public final class SettingsKeys {
    public static final String ACTIVE = "active";
    public static final String CHECK_CONNECTIVITY = "check_connectivity";
    public static final String COUNT = "count";
    public static final String DEVICE_ID = "device_id";
    public static final String DURATION = "duration";
    public static final String END_TIME = "end_time";
    public static final String LABEL = "label";
    public static final String LEVEL = "level";
    public static final String MODEL = "model";
    public static final String RANK = "rank";
    public static final String SOURCE = "source";
    public static final String START_TIME = "start_time";
    public static final String VISIT_TRACKING_ENABLED = "visit_tracking_enabled";
    public static final String count = "activity_count";
    public static final String detail = "activity_detail";
    public static final String items = "activity_items";
    public static final String name = "activity_name";
    public static final String state = "activity_state";
    public static final String type = "activity_type";
}
