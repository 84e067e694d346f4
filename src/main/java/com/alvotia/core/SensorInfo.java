/*
 * Value object holding a sensor's name and vendor, which equals and hashCode both use, treating
 * two nulls as a match.
 */
package com.alvotia.core;

/**
 * Information about a sensor.
 */
public class SensorInfo {
    public String name;
    public String vendor;

    public SensorInfo(String name, String vendor) {
        this.name = name;
        this.vendor = vendor;
    }

    public String getVendor() {
        return vendor;
    }

    public String getName() {
        return name;
    }

    @Override public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || SensorInfo.class != o.getClass()) return false;

        final SensorInfo sensorInfo = (SensorInfo) o;

        if (name != null ? !name.equals(sensorInfo.name) : sensorInfo.name != null) return false;
        // Returns true when both vendors are null or the two are equal.
        return !(vendor != null ? !vendor.equals(sensorInfo.vendor) : sensorInfo.vendor != null);

    }

    @Override public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        // A sensor with both fields null hashes to 0.
        result = 31 * result + (vendor != null ? vendor.hashCode() : 0);
        return result;
    }

    @Override public String toString() {
        return super.toString();
    }
}
