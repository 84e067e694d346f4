package com.alvotia.core;

/** One factor of a motion classification ({@link DeviceEvent2}): its weight, whether it applied, and its bound. */
public class SettingsSource {
    public final Boolean enabled;
    public final double weight;
    public final Double limit;

    public SettingsSource(Builder builder) {
        this.enabled = builder.enabled;
        this.weight = builder.weight;
        this.limit = builder.limit;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public double getWeight() {
        return weight;
    }

    public Double getLimit() {
        return limit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SettingsSource.class != o.getClass()) {
            return false;
        }
        SettingsSource that = (SettingsSource) o;
        return Double.compare(that.weight, weight) == 0
                && AttributeMap.objectsEqual(enabled, that.enabled)
                && AttributeMap.objectsEqual(limit, that.limit);
    }

    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(weight);
        int result = enabled != null ? enabled.hashCode() : 0;
        result = 31 * result + (int) (bits ^ (bits >>> 32));
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        return result;
    }

    public static class Builder {
        public Boolean enabled;
        public double weight;
        public Double limit;
    }
}
