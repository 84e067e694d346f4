/*
 * Record of one session: an identifier, six optional info objects, and start and end times, all
 * held in final fields. The constructor copies them from a mutable Builder through the Builder's
 * static getters. A missing identifier is replaced by a random UUID, so every Handle has a
 * non-null sessionId. toBuilder turns a Handle back into a Builder so a changed copy can be built.
 * equals and hashCode cover all nine fields, while isSameSession compares identifiers only.
 */
package com.alvotia.core;

import java.util.UUID;

public class Handle {

    public final String sessionId;
    public final StatusInfo deviceInfo;
    public final LocationSnapshot2 networkInfo;
    public final EventBatch2 locationInfo;
    public final TimedCollection sensorInfo;
    public final SlotKey wifiInfo;
    public final Limits buildInfo;
    public final long startTime;
    public final long endTime;

    public Handle(Builder builder) {
        // A null builder identifier gets a fresh random UUID string. Filling it here lets equals,
        // hashCode and isSameSession call sessionId methods without null checks.
        sessionId = Builder.getSessionId(builder) != null ? Builder.getSessionId(builder) : UUID.randomUUID().toString();
        deviceInfo = Builder.getDeviceInfo(builder);
        networkInfo = Builder.getNetworkInfo(builder);
        locationInfo = Builder.getLocationInfo(builder);
        sensorInfo = Builder.getSensorInfo(builder);
        wifiInfo = Builder.getWifiInfo(builder);
        buildInfo = Builder.getBuildInfo(builder);
        startTime = Builder.getStartTime(builder);
        endTime = Builder.getEndTime(builder);
    }

    public LocationSnapshot2 getNetworkInfo() {
        return networkInfo;
    }

    /**
     * True when at least one of deviceInfo and networkInfo is set; the other four info fields are
     * not checked.
     */
    public boolean hasDeviceOrNetworkInfo() {
        return deviceInfo != null || networkInfo != null;
    }

    public EventBatch2 getLocationInfo() {
        return locationInfo;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Copies every field, including the sessionId already generated, so a Handle built from the
     * returned builder without changes equals this one and keeps its identity.
     */
    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.sessionId = this.sessionId;
        builder.deviceInfo = this.deviceInfo;
        builder.networkInfo = this.networkInfo;
        builder.locationInfo = this.locationInfo;
        builder.sensorInfo = this.sensorInfo;
        builder.wifiInfo = this.wifiInfo;
        builder.buildInfo = this.buildInfo;
        builder.startTime = this.startTime;
        builder.endTime = this.endTime;

        return builder;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Requires all six info fields to be non-null. startTime and endTime are not checked, so
     * handles with zero times still count as complete.
     */
    public boolean isComplete() {
        return deviceInfo != null &&
                networkInfo != null &&
                sensorInfo != null &&
                buildInfo != null &&
                locationInfo != null &&
                wifiInfo != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || Handle.class != obj.getClass()) {
            return false;
        }

        Handle session = (Handle) obj;

        // The times are compared first, so a mismatch stops before any object comparison. Each
        // info field counts as equal when both sides are null or its equals returns true.
        return (startTime == session.startTime) &&
                (endTime == session.endTime) &&
                sessionId.equals(session.sessionId) &&
                (deviceInfo != null ? deviceInfo.equals(session.deviceInfo) : session.deviceInfo == null) &&
                (networkInfo != null ? networkInfo.equals(session.networkInfo) : session.networkInfo == null) &&
                (locationInfo != null ? locationInfo.equals(session.locationInfo) : session.locationInfo == null) &&
                (sensorInfo != null ? sensorInfo.equals(session.sensorInfo) : session.sensorInfo == null) &&
                (wifiInfo != null ? wifiInfo.equals(session.wifiInfo) : session.wifiInfo == null) &&
                (buildInfo != null ? buildInfo.equals(session.buildInfo) : session.buildInfo == null);
    }

    @Override
    public int hashCode() {
        // Uses the same nine fields as equals with the 31-multiplier scheme, so equal handles hash
        // equally; a null info field contributes 0.
        int result = sessionId.hashCode();
        result = 31 * result + (deviceInfo != null ? deviceInfo.hashCode() : 0);
        result = 31 * result + (networkInfo != null ? networkInfo.hashCode() : 0);
        result = 31 * result + (locationInfo != null ? locationInfo.hashCode() : 0);
        result = 31 * result + (sensorInfo != null ? sensorInfo.hashCode() : 0);
        result = 31 * result + (wifiInfo != null ? wifiInfo.hashCode() : 0);
        result = 31 * result + (buildInfo != null ? buildInfo.hashCode() : 0);
        // Folds the 64-bit time into 32 bits by XORing its two halves. For example, startTime
        // 0x100000002 gives 1 ^ 2 = 3.
        result = 31 * result + (int)(startTime ^ (startTime >>> 32));
        result = 31 * result + (int)(endTime ^ (endTime >>> 32));
        return result;
    }

    public TimedCollection getSensorInfo() {
        return sensorInfo;
    }

    public Limits getBuildInfo() {
        return buildInfo;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public StatusInfo getDeviceInfo() {
        return deviceInfo;
    }

    public long getStartTime() {
        return startTime;
    }

    public SlotKey getWifiInfo() {
        return wifiInfo;
    }

    /**
     * Matches on the identifier alone, so two handles with different info or times still count as
     * the same session. A null argument gives false.
     */
    public boolean isSameSession(Handle session) {
        return session != null && sessionId.equals(session.sessionId);
    }

    /**
     * Mutable holder filled by direct field writes. Unset references stay null and unset times
     * stay 0, and the Handle constructor reads every field through the static getters below.
     */
    public static class Builder {
        public String sessionId;
        public StatusInfo deviceInfo;
        public LocationSnapshot2 networkInfo;
        public EventBatch2 locationInfo;
        public TimedCollection sensorInfo;
        public SlotKey wifiInfo;
        public Limits buildInfo;
        public long startTime;
        public long endTime;

        public static long getEndTime(Builder builder) {
            return builder.endTime;
        }

        public static long getStartTime(Builder builder) {
            return builder.startTime;
        }

        public static LocationSnapshot2 getNetworkInfo(Builder builder) {
            return builder.networkInfo;
        }

        public static Limits getBuildInfo(Builder builder) {
            return builder.buildInfo;
        }

        public static StatusInfo getDeviceInfo(Builder builder) {
            return builder.deviceInfo;
        }

        public static String getSessionId(Builder builder) {
            return builder.sessionId;
        }

        public static SlotKey getWifiInfo(Builder builder) {
            return builder.wifiInfo;
        }

        public static EventBatch2 getLocationInfo(Builder builder) {
            return builder.locationInfo;
        }

        public static TimedCollection getSensorInfo(Builder builder) {
            return builder.sensorInfo;
        }
    }
}
