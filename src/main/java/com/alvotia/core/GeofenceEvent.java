/*
 * Immutable geofence event holding an id, a listener name, two coordinate values stored as longs,
 * a transition type, an initial trigger, a timeout and a tag. All values come from a mutable
 * Builder and are copied once in the constructor. Equality and hashing use all eight fields, so
 * the events can serve as set or map keys.
 */
package com.alvotia.core;

public class GeofenceEvent implements Event {

    /**
     * Fields are public and mutable. Any field left unset reaches the event as null or 0.
     */
    public static class Builder {
        public static String getTag(Builder builder) {
            return builder.tag;
        }

        public static long getTimeoutMillis(Builder builder) {
            return builder.timeoutMillis;
        }

        public static long getLatitudeBits(Builder builder) {
            return builder.latitudeBits;
        }

        public static String getListenerName(Builder builder) {
            return builder.listenerName;
        }

        public static String getGeofenceId(Builder builder) {
            return builder.geofenceId;
        }

        public static int getInitialTrigger(Builder builder) {
            return builder.initialTrigger;
        }

        public static long getLongitudeBits(Builder builder) {
            return builder.longitudeBits;
        }

        public static int getTransitionType(Builder builder) {
            return builder.transitionType;
        }

        public String tag;
        public long timeoutMillis;
        public long latitudeBits;
        public String listenerName;
        public String geofenceId;
        public int initialTrigger;
        public long longitudeBits;
        public int transitionType;
    }
    public GeofenceEvent(Builder builder) {
        this.geofenceId = Builder.getGeofenceId(builder);
        this.listenerName = Builder.getListenerName(builder);
        this.latitudeBits = Builder.getLatitudeBits(builder);
        this.longitudeBits = Builder.getLongitudeBits(builder);
        this.transitionType = Builder.getTransitionType(builder);
        this.initialTrigger = Builder.getInitialTrigger(builder);
        this.timeoutMillis = Builder.getTimeoutMillis(builder);
        this.tag = Builder.getTag(builder);
    }
    public final String geofenceId;
    public final String listenerName;
    public final long latitudeBits;
    public final long longitudeBits;
    public final int transitionType;
    public final int initialTrigger;
    public final long timeoutMillis;
    public final String tag;

    /**
     * Fields are compared by value, with strings compared null-safely. A subclass instance is
     * never equal, because the classes must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || GeofenceEvent.class != o.getClass()) return false;

        GeofenceEvent that = (GeofenceEvent) o;

        if (latitudeBits != that.latitudeBits) return false;
        if (longitudeBits != that.longitudeBits) return false;
        if (transitionType != that.transitionType) return false;
        if (initialTrigger != that.initialTrigger) return false;
        if (timeoutMillis != that.timeoutMillis) return false;
        if (geofenceId != null ? !geofenceId.equals(that.geofenceId) : that.geofenceId != null) return false;
        if (listenerName != null ? !listenerName.equals(that.listenerName) : that.listenerName != null) return false;
        return tag != null ? tag.equals(that.tag) : that.tag == null;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash. Each long is folded by XOR-ing its high and low 32 bits, so
        // 0x100000001 contributes 0.
        int result = geofenceId != null ? geofenceId.hashCode() : 0;
        result = 31 * result + (listenerName != null ? listenerName.hashCode() : 0);
        result = 31 * result + (int) (latitudeBits ^ (latitudeBits >>> 32));
        result = 31 * result + (int) (longitudeBits ^ (longitudeBits >>> 32));
        result = 31 * result + transitionType;
        result = 31 * result + initialTrigger;
        result = 31 * result + (int) (timeoutMillis ^ (timeoutMillis >>> 32));
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Object's identity-based text, not the field values.
        return super.toString();
    }
}
