package com.alvotia.core;

import java.util.List;
import java.util.Objects;

public class DeviceSignals2 {
    public final String deviceToken;
    public final String appVersion;
    public final String packageName;
    public final Integer osVersionCode;
    public final Long timestampMillis;
    public final String countryCode;
    public final Boolean isEnabled;
    public final List<String> permissions;
    public final Long expiryMillis;

    public DeviceSignals2(DeviceSignalsBuilder builder) {
        this.deviceToken = DeviceSignalsBuilder.getDeviceToken(builder);
        this.appVersion = DeviceSignalsBuilder.getAppVersion(builder);
        this.packageName = DeviceSignalsBuilder.getPackageName(builder);
        this.osVersionCode = DeviceSignalsBuilder.getOsVersionCode(builder);
        this.timestampMillis = DeviceSignalsBuilder.getTimestampMillis(builder);
        this.countryCode = DeviceSignalsBuilder.getCountryCode(builder);
        this.isEnabled = DeviceSignalsBuilder.getIsEnabled(builder);
        this.permissions = DeviceSignalsBuilder.getPermissions(builder);
        this.expiryMillis = DeviceSignalsBuilder.getExpiryMillis(builder);
    }

    public Boolean getIsEnabled() {
        return this.isEnabled;
    }

    public List<String> getPermissions() {
        return this.permissions;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getDeviceToken() {
        return this.deviceToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DeviceSignals2.class != o.getClass()) {
            return false;
        }
        DeviceSignals2 other = (DeviceSignals2) o;
        return Objects.equals(deviceToken, other.deviceToken)
                && Objects.equals(appVersion, other.appVersion)
                && Objects.equals(packageName, other.packageName)
                && Objects.equals(osVersionCode, other.osVersionCode)
                && Objects.equals(timestampMillis, other.timestampMillis)
                && Objects.equals(countryCode, other.countryCode)
                && Objects.equals(isEnabled, other.isEnabled)
                && Objects.equals(permissions, other.permissions)
                && Objects.equals(expiryMillis, other.expiryMillis);
    }

    @Override
    public int hashCode() {
        int result = deviceToken != null ? deviceToken.hashCode() : 0;
        result = 31 * result + (appVersion != null ? appVersion.hashCode() : 0);
        result = 31 * result + (packageName != null ? packageName.hashCode() : 0);
        result = 31 * result + (osVersionCode != null ? osVersionCode.hashCode() : 0);
        result = 31 * result + (timestampMillis != null ? timestampMillis.hashCode() : 0);
        result = 31 * result + (countryCode != null ? countryCode.hashCode() : 0);
        result = 31 * result + (isEnabled != null ? isEnabled.hashCode() : 0);
        result = 31 * result + (permissions != null ? permissions.hashCode() : 0);
        result = 31 * result + (expiryMillis != null ? expiryMillis.hashCode() : 0);
        return result;
    }

    public Long getTimestampMillis() {
        return this.timestampMillis;
    }

    public Long getExpiryMillis() {
        return this.expiryMillis;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public Integer getOsVersionCode() {
        return this.osVersionCode;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public static class DeviceSignalsBuilder {
        public String deviceToken;
        public String appVersion;
        public String packageName;
        public Integer osVersionCode;
        public Long timestampMillis;
        public String countryCode;
        public Boolean isEnabled;
        public List<String> permissions;
        public Long expiryMillis;

        public static Boolean getIsEnabled(DeviceSignalsBuilder b) {
            return b.isEnabled;
        }

        public static List getPermissions(DeviceSignalsBuilder b) {
            return b.permissions;
        }

        public static String getCountryCode(DeviceSignalsBuilder b) {
            return b.countryCode;
        }

        public static String getDeviceToken(DeviceSignalsBuilder b) {
            return b.deviceToken;
        }

        public static Long getTimestampMillis(DeviceSignalsBuilder b) {
            return b.timestampMillis;
        }

        public static Long getExpiryMillis(DeviceSignalsBuilder b) {
            return b.expiryMillis;
        }

        public static String getPackageName(DeviceSignalsBuilder b) {
            return b.packageName;
        }

        public static Integer getOsVersionCode(DeviceSignalsBuilder b) {
            return b.osVersionCode;
        }

        public static String getAppVersion(DeviceSignalsBuilder b) {
            return b.appVersion;
        }
    }
}
