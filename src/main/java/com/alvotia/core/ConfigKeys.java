/*
 * Holds the string names under which configuration values are stored, fixed when the class loads.
 * primaryKey and secondaryKey are assigned in the static block, and the rest are literal
 * constants.
 */
package com.alvotia.core;

public final class ConfigKeys
{
    public static final String primaryKey;

    public static final String secondaryKey;

    public static final String KEY_ALOG = "location_service_enabled";

    // whether event uploads are sealed (EventsApiClient); on by default
    public static final String payloadFlagKey = "events_payload_sealed";

    /**
     * Switch and timeout for the foreground event share the foreground_event prefix.
     */
    public static final String foregroundEventEnabledKey = "foreground_event_enabled";

    public static final String foregroundEventTimeoutKey = "foreground_event_timeout";

    public static final String KEY_PJO = "location_job_enabled";

    public static final String KEY_TIMER_DELAY = "location_session_timeout";

    /**
     * Geofence radius keys for visits and dwells, with separate upper and lower dwell bounds.
     */
    public static final String VISIT_RADIUS = "visit_geofence_radius";

    public static final String MAX_VISIT_RADIUS = "visit_geofence_max_radius";

    public static final String DWELL_DURATION = "dwell_duration";

    public static final String MAX_DWELL_RADIUS = "dwell_geofence_max_radius";

    public static final String MIN_DWELL_RADIUS = "dwell_geofence_min_radius";

    /**
     * Feature switches for the visit predictor, dwell tracking and visits.
     */
    public static final String PREDICTOR_ENABLED = "visits_predictor_enabled";

    public static final String GEOFENCE_EXPIRATION = "geofence_expiration";

    public static final String GEOFENCE_RESPONSIVENESS = "geofence_responsiveness";

    public static final String DWELL_ENABLED = "dwell_tracking_enabled";

    public static final String VISITS_ENABLED = "visits_enabled";

    /**
     * Snapshot timing keys: a collection timeout and two maximum ages.
     */
    public static final String collectionTimeoutKey = "snapshot_collection_timeout";

    public static final String maxAgeKey = "snapshot_max_age";

    public static final String cellMaxAgeKey = "snapshot_location_max_age";

    static {
        primaryKey = "account_id";
        secondaryKey = "user_address";
    }
}
