/*
 * Immutable value object for one scan record, filled from a mutable Builder whose public fields
 * are read through static getters. The constructor copies references once; the CacheKey object is
 * shared with the builder, not copied. equals and hashCode cover all twelve fields with null-safe
 * comparisons, so two snapshots match only when each field is null in both or equal in both.
 */
package com.alvotia.core;

/**
 * Snapshot of scan values; every field may be null.
 */
public class ScanSnapshot {

    public final Long timestamp;

    public final Long durationMillis;

    public final String ssid;

    public final String bssid;

    public final Long frequency;

    public final Long rssi;

    public final Long level;

    public final String capabilities;

    public final String venueName;

    public final String label;

    public final CacheKey key;

    public final Integer count;

    /**
     * Requires a non-null builder; every getter dereferences it.
     */
    public ScanSnapshot(Builder builder) {
        timestamp = Builder.getTimestamp(builder);
        // The builder calls this field duration; its value lands in durationMillis.
        durationMillis = Builder.getDuration(builder);
        ssid = Builder.getSsid(builder);
        bssid = Builder.getBssid(builder);
        frequency = Builder.getFrequency(builder);
        rssi = Builder.getRssi(builder);
        level = Builder.getLevel(builder);
        capabilities = Builder.getCapabilities(builder);
        venueName = Builder.getVenueName(builder);
        label = Builder.getLabel(builder);
        key = Builder.getKey(builder);
        count = Builder.getCount(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScanSnapshot other = (ScanSnapshot) o;

        // Each field uses the same null-safe test: if this side is null, the other must be null
        // too; otherwise equals decides, so two distinct Long objects holding 5 match.
        if (timestamp != null ? !timestamp.equals(other.timestamp) : other.timestamp != null)
            return false;
        if (durationMillis != null ? !durationMillis.equals(other.durationMillis) : other.durationMillis != null)
            return false;
        if (ssid != null ? !ssid.equals(other.ssid) : other.ssid != null) return false;
        if (bssid != null ? !bssid.equals(other.bssid) : other.bssid != null) return false;
        if (frequency != null ? !frequency.equals(other.frequency) : other.frequency != null)
            return false;
        if (rssi != null ? !rssi.equals(other.rssi) : other.rssi != null) return false;
        if (level != null ? !level.equals(other.level) : other.level != null) return false;
        if (capabilities != null ? !capabilities.equals(other.capabilities) : other.capabilities != null)
            return false;
        if (venueName != null ? !venueName.equals(other.venueName) : other.venueName != null)
            return false;
        if (label != null ? !label.equals(other.label) : other.label != null) return false;
        // Delegates to CacheKey.equals, so snapshot equality follows whatever that class defines.
        if (key != null ? !key.equals(other.key) : other.key != null) return false;
        return count != null ? count.equals(other.count) : other.count == null;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0; with every field null the hash is 0, and with only count = 1
        // set it is 31*0 + 1 = 1.
        int result = timestamp != null ? timestamp.hashCode() : 0;
        result = 31 * result + (durationMillis != null ? durationMillis.hashCode() : 0);
        result = 31 * result + (ssid != null ? ssid.hashCode() : 0);
        result = 31 * result + (bssid != null ? bssid.hashCode() : 0);
        result = 31 * result + (frequency != null ? frequency.hashCode() : 0);
        result = 31 * result + (rssi != null ? rssi.hashCode() : 0);
        result = 31 * result + (level != null ? level.hashCode() : 0);
        result = 31 * result + (capabilities != null ? capabilities.hashCode() : 0);
        result = 31 * result + (venueName != null ? venueName.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (key != null ? key.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Object's default form; no field values are printed.
        return super.toString();
    }

    /**
     * Mutable holder of the values a snapshot is built from.
     */
    public static class Builder {
        public Long timestamp;
        /**
         * Read by getDuration and stored as durationMillis on the snapshot.
         */
        public Long duration;
        public String ssid;
        public String bssid;
        public Long frequency;
        public Long rssi;
        public Long level;
        public String capabilities;
        public String venueName;
        public String label;
        public CacheKey key;
        public Integer count;

        /**
         * Plain field reads; passing a null builder throws NullPointerException.
         */
        public static Long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        public static Long getDuration(Builder builder) {
            return builder.duration;
        }

        public static String getSsid(Builder builder) {
            return builder.ssid;
        }

        public static String getBssid(Builder builder) {
            return builder.bssid;
        }

        public static Long getFrequency(Builder builder) {
            return builder.frequency;
        }

        public static Long getRssi(Builder builder) {
            return builder.rssi;
        }

        public static Long getLevel(Builder builder) {
            return builder.level;
        }

        public static String getCapabilities(Builder builder) {
            return builder.capabilities;
        }

        public static String getVenueName(Builder builder) {
            return builder.venueName;
        }

        public static String getLabel(Builder builder) {
            return builder.label;
        }

        public static CacheKey getKey(Builder builder) {
            return builder.key;
        }

        public static Integer getCount(Builder builder) {
            return builder.count;
        }
    }
}
