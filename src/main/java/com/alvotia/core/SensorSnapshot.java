package com.alvotia.core;

public class SensorSnapshot {

    public final Double latitude;
    public final Double longitude;
    public final Double radius;
    public final Long expirationTimestamp;
    public final Integer transitionTypes;
    public final Integer monitoredTransition;
    public final Integer loiteringDelay;
    public final Integer initialTrigger;
    public final Integer respDelay;
    public final String id;

    public SensorSnapshot(Builder builder) {
        this.id = builder.id;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.radius = builder.radius;
        this.expirationTimestamp = builder.expirationTimestamp;
        this.transitionTypes = builder.transitionTypes;
        this.initialTrigger = builder.initialTrigger;
        this.monitoredTransition = builder.monitoredTransition;
        this.loiteringDelay = builder.loiteringDelay;
        this.respDelay = builder.respDelay;
    }

    @SuppressWarnings({"UnusedDeclaration", "UnnecessaryLocalVariable"})
    public static class Builder {
        public String id;
        public Double latitude;
        public Double longitude;
        public Double radius;
        public Long expirationTimestamp;
        public Integer transitionTypes;
        public Integer initialTrigger;
        public Integer loiteringDelay;
        public Integer monitoredTransition;
        public Integer respDelay;
    }

    @SuppressWarnings("UnnecessaryThis")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        SensorSnapshot that = (SensorSnapshot) object;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null) return false;
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null) return false;
        if (radius != null ? !radius.equals(that.radius) : that.radius != null) return false;
        if (expirationTimestamp != null ? !expirationTimestamp.equals(that.expirationTimestamp) : that.expirationTimestamp != null)
            return false;
        if (transitionTypes != null ? !transitionTypes.equals(that.transitionTypes) : that.transitionTypes != null) return false;
        if (initialTrigger != null ? !initialTrigger.equals(that.initialTrigger) : that.initialTrigger != null) return false;
        if (monitoredTransition != null ? !monitoredTransition.equals(that.monitoredTransition) : that.monitoredTransition != null) return false;
        if (loiteringDelay != null ? !loiteringDelay.equals(that.loiteringDelay) : that.loiteringDelay != null) return false;
        return respDelay != null ? respDelay.equals(that.respDelay) : that.respDelay == null;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (radius != null ? radius.hashCode() : 0);
        result = 31 * result + (expirationTimestamp != null ? expirationTimestamp.hashCode() : 0);
        result = 31 * result + (transitionTypes != null ? transitionTypes.hashCode() : 0);
        result = 31 * result + (initialTrigger != null ? initialTrigger.hashCode() : 0);
        result = 31 * result + (monitoredTransition != null ? monitoredTransition.hashCode() : 0);
        result = 31 * result + (loiteringDelay != null ? loiteringDelay.hashCode() : 0);
        result = 31 * result + (respDelay != null ? respDelay.hashCode() : 0);
        return result;
    }

    @SuppressWarnings("UnnecessaryCallToSuper")
    @Override
    public String toString() {
        return super.toString();
    }
}
