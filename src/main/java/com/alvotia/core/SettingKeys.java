package com.alvotia.core;

public final class SettingKeys {
    public static final String constant01 = CryptoUtil.decryptWith(new byte[] {
    }, StringDecoder.createBlockTwo());
    public static final String PRIMARY_ACTIVITY_TYPES = "primary_activity_types";
    public static final String SECONDARY_ACTIVITY_TYPES = "secondary_activity_types";
    public static final String LOCALIZED_EVENT_TIMEOUT = "localized_event_timeout";
    public static final String schedulerRunning = "scheduler_running";
    public static final String alarmsEnabled = "alarms_enabled";
    public static final String TRANSITION_UPDATES_ENABLED = "transition_updates_enabled";
    public static final String SCHEDULER_ENABLED = "scheduler_enabled";
    public static final String LOCATION_MONITOR_ENABLED = "location_monitor_enabled";
    public static final String LOCALIZATION_REPORT_LIMIT = "localization_report_limit";
    public static final String ACTIVITY_TRANSITIONS_ENABLED = "activity_transitions_enabled";
}
