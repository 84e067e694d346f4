/*
 * Holds one immutable record of network-style readings (identifiers, signal level, frequency,
 * connection and capability flags, channel width, timestamp, venue name and responder flag),
 * filled from a mutable builder. Callers set the builder's public fields directly and pass the
 * builder to the ConfigData constructor, which copies every value through the builder's static
 * accessors. Equality and hashing cover all ten values, so instances can serve as map keys or set
 * members.
 */
package com.alvotia.core;

import java.util.regex.Pattern;

public class ConfigData {
    public static final Pattern CAPABILITIES_PATTERN = Pattern.compile("");

    public final String bssid;

    public final String ssid;

    public final int signalLevel;

    public final int frequency;

    public final boolean connected;

    public final boolean capabilitiesMatch;

    public final String channelWidth;

    public final Long timestampMillis;

    public final String venueName;

    public final Boolean rttResponder;

    /**
     * Copies each builder value once into a final field, so later writes to the builder do not
     * change this object. A null builder fails with a NullPointerException at the first accessor
     * call.
     */
    public ConfigData(ConfigBuilder builder) {
        bssid = ConfigBuilder.getBssid(builder);
        ssid = ConfigBuilder.getSsid(builder);
        signalLevel = ConfigBuilder.getSignalLevel(builder);
        frequency = ConfigBuilder.getFrequency(builder);
        connected = ConfigBuilder.isConnected(builder);
        capabilitiesMatch = ConfigBuilder.hasCapabilitiesMatch(builder);
        channelWidth = ConfigBuilder.getChannelWidth(builder);
        timestampMillis = ConfigBuilder.getTimestampMillis(builder);
        // A null venue name becomes "unknown", so this field is never null after construction. As
        // a result, a builder with venueName null and one with venueName "unknown" produce equal
        // objects with equal hash codes.
        venueName = ConfigBuilder.getVenueName(builder) != null
                ? ConfigBuilder.getVenueName(builder)
                : "unknown";
        rttResponder = ConfigBuilder.getRttResponder(builder);
    }

    public String getBssid() {
        return this.bssid;
    }

    public String getSsid() {
        return this.ssid;
    }

    public int getSignalLevel() {
        return this.signalLevel;
    }

    public int getFrequency() {
        return this.frequency;
    }

    public boolean isConnected() {
        return this.connected;
    }

    public boolean hasCapabilitiesMatch() {
        return this.capabilitiesMatch;
    }

    public String getChannelWidth() {
        return this.channelWidth;
    }

    public Long getTimestampMillis() {
        return this.timestampMillis;
    }

    public String getVenueName() {
        return this.venueName;
    }
    public Boolean getRttResponder() {
        return this.rttResponder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ConfigData that = (ConfigData) o;

        if (signalLevel != that.signalLevel) {
            return false;
        }

        if (frequency != that.frequency) {
            return false;
        }

        if (connected != that.connected) {
            return false;
        }

        if (capabilitiesMatch != that.capabilitiesMatch) {
            return false;
        }

        if (bssid != null ? !bssid.equals(that.bssid) : that.bssid != null) {
            return false;
        }

        if (ssid != null ? !ssid.equals(that.ssid) : that.ssid != null) {
            return false;
        }

        if (channelWidth != null ? !channelWidth.equals(that.channelWidth) : that.channelWidth != null) {
            return false;
        }

        if (timestampMillis != null ? !timestampMillis.equals(that.timestampMillis) : that.timestampMillis != null) {
            return false;
        }

        if (venueName != null ? !venueName.equals(that.venueName) : that.venueName != null) {
            return false;
        }

        return rttResponder != null ? rttResponder.equals(that.rttResponder) : that.rttResponder == null;
    }

    @Override
    public int hashCode() {
        // Folds the same ten fields used by equals, in a fixed order, with multiplier 31; null
        // contributes 0 and booleans contribute 1 or 0. This keeps equal objects at equal hashes.
        // For example, two builders left entirely at their defaults yield identical objects whose
        // hash depends only on the "unknown" venue name.
        int result = bssid != null ? bssid.hashCode() : 0;
        result = 31 * result + (ssid != null ? ssid.hashCode() : 0);
        result = 31 * result + signalLevel;
        result = 31 * result + frequency;
        result = 31 * result + (connected ? 1 : 0);
        result = 31 * result + (capabilitiesMatch ? 1 : 0);
        result = 31 * result + (channelWidth != null ? channelWidth.hashCode() : 0);
        result = 31 * result + (timestampMillis != null ? timestampMillis.hashCode() : 0);
        result = 31 * result + (venueName != null ? venueName.hashCode() : 0);
        result = 31 * result + (rttResponder != null ? rttResponder.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Plain mutable holder whose fields start at Java defaults (null, 0 or false) until a caller
     * assigns them. Nothing here validates or requires any field, so unset values pass straight
     * into ConfigData.
     */
    public static class ConfigBuilder {
        public String ssid;

        public String bssid;

        public int frequency;

        public int signalLevel;

        public boolean capabilitiesMatch;

        public boolean connected;

        public String channelWidth;

        public Long timestampMillis;

        public String venueName;

        public Boolean rttResponder;

        /**
         * Each static accessor reads one field of the given builder with no checks or conversion.
         * The ConfigData constructor reaches the builder's values only through these accessors.
         */
        public static String getVenueName(ConfigBuilder builder) {
            return builder.venueName;
        }

        public static Long getTimestampMillis(ConfigBuilder builder) {
            return builder.timestampMillis;
        }

        public static int getSignalLevel(ConfigBuilder builder) {
            return builder.signalLevel;
        }

        public static String getChannelWidth(ConfigBuilder builder) {
            return builder.channelWidth;
        }

        public static Boolean getRttResponder(ConfigBuilder builder) {
            return builder.rttResponder;
        }

        public static String getSsid(ConfigBuilder builder) {
            return builder.ssid;
        }

        public static String getBssid(ConfigBuilder builder) {
            return builder.bssid;
        }

        public static boolean hasCapabilitiesMatch(ConfigBuilder builder) {
            return builder.capabilitiesMatch;
        }

        public static int getFrequency(ConfigBuilder builder) {
            return builder.frequency;
        }

        public static boolean isConnected(ConfigBuilder builder) {
            return builder.connected;
        }
    }
}
