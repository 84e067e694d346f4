package com.alvotia.core;

/**
 * Keys of the app exit event (GeofencePayload, from ActivityManager's historical process exit reasons).
 */
public final class GeofenceKeys {
    public static final String EXPIRATION_MILLIS = "exit_timestamp";
    public static final String GEOFENCE_ID = "exit_description";
    public static final String LATITUDE_BITS = "exit_pss";
    public static final String LISTENER_NAME = "exit_process_name";
    public static final String LONGITUDE_BITS = "exit_rss";
    public static final String RADIUS_METERS = "exit_status";
    public static final String TRANSITION_ID = "exit_trace";
    public static final String TRANSITION_TYPE = "exit_reason";
}
