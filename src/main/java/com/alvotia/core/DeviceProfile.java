package com.alvotia.core;

public class DeviceProfile {

    public final String appId;
    public final DeviceEvent2 keyMaterial;
    public final String locale;
    public final String region;
    public final Snapshot2 serverInfo;
    public final String token;

    public static class Builder {
        public String appId;
        public Snapshot2 serverInfo;
        public DeviceEvent2 keyMaterial;
        public String locale;
        public String token;
        public String region;

        public static String getAppId(Builder builder) {
            return builder.appId;
        }

        public static Snapshot2 getServerInfo(Builder builder) {
            return builder.serverInfo;
        }

        public static DeviceEvent2 getKeyMaterial(Builder builder) {
            return builder.keyMaterial;
        }

        public static String getLocale(Builder builder) {
            return builder.locale;
        }

        public static String getToken(Builder builder) {
            return builder.token;
        }

        public static String getRegion(Builder builder) {
            return builder.region;
        }
    }

    public DeviceProfile(Builder builder) {
        this.keyMaterial = Builder.getKeyMaterial(builder);
        this.serverInfo = Builder.getServerInfo(builder);
        this.appId = Builder.getAppId(builder);
        this.token = Builder.getToken(builder);
        this.region = Builder.getRegion(builder);
        this.locale = Builder.getLocale(builder);
    }

    public DeviceEvent2 getKeyMaterial() {
        return this.keyMaterial;
    }

    public Snapshot2 getServerInfo() {
        return this.serverInfo;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getToken() {
        return this.token;
    }

    public String getRegion() {
        return this.region;
    }

    public String getLocale() {
        return this.locale;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.keyMaterial = this.keyMaterial;
        builder.serverInfo = this.serverInfo;
        builder.token = this.token;
        builder.appId = this.appId;
        builder.region = this.region;
        builder.locale = this.locale;
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DeviceProfile.class != o.getClass()) {
            return false;
        }
        DeviceProfile deviceProfile = (DeviceProfile) o;
        DeviceEvent2 deviceEvent2 = this.keyMaterial;
        if (deviceEvent2 == null ? deviceProfile.keyMaterial != null : !deviceEvent2.equals(deviceProfile.keyMaterial)) {
            return false;
        }
        Snapshot2 snapshot2 = this.serverInfo;
        if (snapshot2 == null ? deviceProfile.serverInfo != null : !snapshot2.equals(deviceProfile.serverInfo)) {
            return false;
        }
        String str = this.appId;
        if (str == null ? deviceProfile.appId != null : !str.equals(deviceProfile.appId)) {
            return false;
        }
        String str2 = this.token;
        if (str2 == null ? deviceProfile.token != null : !str2.equals(deviceProfile.token)) {
            return false;
        }
        String str3 = this.region;
        if (str3 == null ? deviceProfile.region != null : !str3.equals(deviceProfile.region)) {
            return false;
        }
        String str4 = this.locale;
        String str5 = deviceProfile.locale;
        return str4 == null ? str5 == null : str4.equals(str5);
    }

    @Override
    public int hashCode() {
        DeviceEvent2 deviceEvent2 = this.keyMaterial;
        int i2 = 0;
        int hashCode = (deviceEvent2 != null ? deviceEvent2.hashCode() : 0) * 31;
        Snapshot2 snapshot2 = this.serverInfo;
        int hashCode2 = (hashCode + (snapshot2 != null ? snapshot2.hashCode() : 0)) * 31;
        String str = this.appId;
        int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.token;
        int hashCode4 = (hashCode3 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.region;
        int hashCode5 = (hashCode4 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.locale;
        if (str4 != null) {
            i2 = str4.hashCode();
        }
        return hashCode5 + i2;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
