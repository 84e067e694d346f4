package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class GeofencePayload extends BasePayload
{
    public final GeofenceEvent data;

    public GeofencePayload(Builder registerPayloadBuilder)
    {
        super(registerPayloadBuilder);
        // The payload data comes from the builder. Getting properties assumes it was set.
        data = Builder.getProfile(registerPayloadBuilder);
    }

    @Override
    public String getEventName()
    {
        return EventNames.GEOFENCE_EVENT;
    }

    /**
     * Builds a new map on every call. The first five keys are always written. The last three are
     * added only when their values are non-null.
     */
    @Override
    public Map<String, Serializable> getProperties()
    {
        final Map<String, Serializable> properties = new HashMap<>();

        properties.put(GeofenceKeys.LATITUDE_BITS, data.latitudeBits);
        properties.put(GeofenceKeys.LONGITUDE_BITS, data.longitudeBits);
        properties.put(GeofenceKeys.RADIUS_METERS, data.initialTrigger);
        properties.put(GeofenceKeys.TRANSITION_TYPE, data.transitionType);
        properties.put(GeofenceKeys.EXPIRATION_MILLIS, data.timeoutMillis);

        AttributeMap.putIfNotNull(properties, GeofenceKeys.GEOFENCE_ID, data.geofenceId);
        AttributeMap.putIfNotNull(properties, GeofenceKeys.LISTENER_NAME, data.listenerName);
        AttributeMap.putIfNotNull(properties, GeofenceKeys.TRANSITION_ID, data.tag);

        return properties;
    }

    public static class Builder extends BaseEvent2.BaseEventBuilder<Builder>
    {
        public GeofenceEvent data;

        public Builder()
        {
            super();
        }

        public static GeofenceEvent getProfile(final Builder b)
        {
            return b.data;
        }
    }
}
