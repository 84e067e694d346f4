package com.alvotia.core;

/**
 * Keys of the geofence event (GeofencePayload).
 */
public final class GeofenceKeys {
    public static final String EXPIRATION_MILLIS = "expiration_millis";
    public static final String GEOFENCE_ID = "geofence_id";
    public static final String LATITUDE_BITS = "latitude_bits";
    public static final String LISTENER_NAME = "listener_name";
    public static final String LONGITUDE_BITS = "longitude_bits";
    public static final String RADIUS_METERS = "radius_meters";
    public static final String TRANSITION_ID = "transition_id";
    public static final String TRANSITION_TYPE = "transition_type";
}
