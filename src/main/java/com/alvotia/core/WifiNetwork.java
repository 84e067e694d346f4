package com.alvotia.core;

/**
 * One Wi-Fi scan result, compared by value (WifiScanCache tells a new scan from the cached one).
 */
public class WifiNetwork {
    public final String ssid;
    public final String bssid;
    public final String capabilities;
    public final int level;
    public final int frequency;
    public final Long timestamp;
    public final String venueName;
    public final Integer channelWidth;

    public WifiNetwork(Builder builder) {
        this.ssid = builder.ssid;
        this.bssid = builder.bssid;
        this.capabilities = builder.capabilities;
        this.level = builder.level;
        this.frequency = builder.frequency;
        this.timestamp = builder.timestamp;
        this.venueName = builder.venueName != null ? builder.venueName.toString() : null;
        this.channelWidth = builder.channelWidth;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || WifiNetwork.class != o.getClass()) return false;

        WifiNetwork that = (WifiNetwork) o;

        if (level != that.level) return false;
        if (frequency != that.frequency) return false;
        if (ssid != null ? !ssid.equals(that.ssid) : that.ssid != null) return false;
        if (bssid != null ? !bssid.equals(that.bssid) : that.bssid != null) return false;
        if (capabilities != null ? !capabilities.equals(that.capabilities) : that.capabilities != null) return false;
        if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null) return false;
        if (venueName != null ? !venueName.equals(that.venueName) : that.venueName != null) return false;
        return channelWidth != null ? channelWidth.equals(that.channelWidth) : that.channelWidth == null;
    }

    @Override
    public int hashCode() {
        int result = ssid != null ? ssid.hashCode() : 0;
        result = 31 * result + (bssid != null ? bssid.hashCode() : 0);
        result = 31 * result + (capabilities != null ? capabilities.hashCode() : 0);
        result = 31 * result + level;
        result = 31 * result + frequency;
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (venueName != null ? venueName.hashCode() : 0);
        result = 31 * result + (channelWidth != null ? channelWidth.hashCode() : 0);
        return result;
    }

    public static class Builder {
        public String ssid;
        public String bssid;
        public String capabilities;
        public int level;
        public int frequency;
        public Long timestamp;
        public CharSequence venueName;
        public Integer channelWidth;
    }
}
