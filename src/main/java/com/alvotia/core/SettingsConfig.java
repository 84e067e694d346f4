/*
 * Mutable settings event holding level bounds, region, retry count, timeout, tags and endpoint.
 * All fields are public and are set directly after the no-argument constructor. Levels default to
 * 1 and 5, and the other fields start at 0 or null. equals and hashCode include every field, with
 * null-safe checks on the reference fields.
 */
package com.alvotia.core;

import java.util.List;

public class SettingsConfig implements Event {
    public int minLevel = 1;

    public int maxLevel = 5;

    public String region;

    public int retryCount;

    public long timeoutMs;

    public List<String> tags;

    public String endpoint;

    public SettingsConfig() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SettingsConfig settings = (SettingsConfig) o;

        if (minLevel != settings.minLevel) return false;
        if (maxLevel != settings.maxLevel) return false;
        if (retryCount != settings.retryCount) return false;
        if (timeoutMs != settings.timeoutMs) return false;
        if (region != null ? !region.equals(settings.region) : settings.region != null)
            return false;
        // List.equals compares elements in order, so the same tags in a different order make two
        // configs unequal.
        if (tags != null ? !tags.equals(settings.tags) : settings.tags != null) return false;
        return endpoint != null ? endpoint.equals(settings.endpoint) : settings.endpoint == null;
    }

    @Override
    public int hashCode() {
        int result;
        result = minLevel;
        result = 31 * result + maxLevel;
        result = 31 * result + (region != null ? region.hashCode() : 0);
        result = 31 * result + retryCount;
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        result = 31 * result + (endpoint != null ? endpoint.hashCode() : 0);
        // Folds the 64-bit timeout into 32 bits by XORing its high and low halves.
        result = 31 * result + (int) (timeoutMs ^ (timeoutMs >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
