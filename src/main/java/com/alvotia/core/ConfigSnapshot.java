package com.alvotia.core;

import java.util.Set;

public class ConfigSnapshot {

    public final boolean enabled;
    public final boolean allowBackground;
    public final boolean collectLocation;
    public final boolean retainData;
    public final boolean useTls;
    public final boolean verboseLogging;
    public final boolean compressPayloads;
    public final boolean encryptPayloads;
    public final boolean requireWifi;
    public final Set<String> flags;
    public final int priority;
    public final String region;
    public final String appName;
    public final Integer maxRetries;
    public final Integer timeoutSeconds;
    public final Integer batchSize;
    public final Long sampleRate;
    public final String endpoint;
    public final String apiKey;

    public ConfigSnapshot(Builder builder) {
        this.enabled = Builder.isEnabled(builder);
        this.allowBackground = Builder.isAllowBackground(builder);
        this.collectLocation = Builder.isCollectLocation(builder);
        this.retainData = Builder.isRetainData(builder);
        this.useTls = Builder.isUseTls(builder);
        this.verboseLogging = Builder.isVerboseLogging(builder);
        this.compressPayloads = Builder.isCompressPayloads(builder);
        this.encryptPayloads = Builder.isEncryptPayloads(builder);
        this.requireWifi = Builder.isRequireWifi(builder);
        this.flags = Builder.getFlags(builder);
        this.priority = Builder.getPriority(builder);
        this.region = Builder.getRegion(builder);
        this.appName = Builder.getAppName(builder);
        this.maxRetries = Builder.getMaxRetries(builder);
        this.timeoutSeconds = Builder.getTimeoutSeconds(builder);
        this.batchSize = Builder.getBatchSize(builder);
        this.sampleRate = Builder.getSampleRate(builder);
        this.endpoint = Builder.getEndpoint(builder);
        this.apiKey = Builder.getApiKey(builder);
    }

    public String getApiKey() {
        return apiKey;
    }

    public boolean isRetainData() {
        return retainData;
    }

    public Integer getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public Set<String> getFlags() {
        return flags;
    }

    public boolean isRequireWifi() {
        return requireWifi;
    }

    public boolean isEncryptPayloads() {
        return encryptPayloads;
    }

    public boolean isAllowBackground() {
        return allowBackground;
    }

    public Integer getBatchSize() {
        return batchSize;
    }

    public boolean isCollectLocation() {
        return collectLocation;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isCompressPayloads() {
        return compressPayloads;
    }

    public boolean isUseTls() {
        return useTls;
    }

    public Long getSampleRate() {
        return sampleRate;
    }

    public Integer getMaxRetries() {
        return maxRetries;
    }

    public boolean isVerboseLogging() {
        return verboseLogging;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getAppName() {
        return appName;
    }

    public String getRegion() {
        return region;
    }

    public String getEndpoint() {
        return endpoint;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || ConfigSnapshot.class != o.getClass()) {
            return false;
        }

        ConfigSnapshot dw = (ConfigSnapshot) o;

        if (enabled != dw.enabled) {
            return false;
        }
        if (allowBackground != dw.allowBackground) {
            return false;
        }
        if (collectLocation != dw.collectLocation) {
            return false;
        }
        if (retainData != dw.retainData) {
            return false;
        }
        if (useTls != dw.useTls) {
            return false;
        }
        if (verboseLogging != dw.verboseLogging) {
            return false;
        }
        if (compressPayloads != dw.compressPayloads) {
            return false;
        }
        if (encryptPayloads != dw.encryptPayloads) {
            return false;
        }
        if (requireWifi != dw.requireWifi) {
            return false;
        }
        if (priority != dw.priority) {
            return false;
        }
        if (appName != null ? !appName.equals(dw.appName) : dw.appName != null) {
            return false;
        }
        if (flags != null ? !flags.equals(dw.flags) : dw.flags != null) {
            return false;
        }
        if (region != null ? !region.equals(dw.region) : dw.region != null) {
            return false;
        }
        if (maxRetries != null ? !maxRetries.equals(dw.maxRetries) : dw.maxRetries != null) {
            return false;
        }
        if (timeoutSeconds != null ? !timeoutSeconds.equals(dw.timeoutSeconds) : dw.timeoutSeconds != null) {
            return false;
        }
        if (batchSize != null ? !batchSize.equals(dw.batchSize) : dw.batchSize != null) {
            return false;
        }
        if (sampleRate != null ? !sampleRate.equals(dw.sampleRate) : dw.sampleRate != null) {
            return false;
        }
        if (endpoint != null ? !endpoint.equals(dw.endpoint) : dw.endpoint != null) {
            return false;
        }
        return apiKey != null ? apiKey.equals(dw.apiKey) : dw.apiKey == null;
    }

    @Override
    public int hashCode() {
        int result = appName != null ? appName.hashCode() : 0;
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (allowBackground ? 1 : 0);
        result = 31 * result + (collectLocation ? 1 : 0);
        result = 31 * result + (retainData ? 1 : 0);
        result = 31 * result + (useTls ? 1 : 0);
        result = 31 * result + (verboseLogging ? 1 : 0);
        result = 31 * result + (compressPayloads ? 1 : 0);
        result = 31 * result + (encryptPayloads ? 1 : 0);
        result = 31 * result + (requireWifi ? 1 : 0);
        result = 31 * result + (flags != null ? flags.hashCode() : 0);
        result = 31 * result + priority;
        result = 31 * result + (region != null ? region.hashCode() : 0);
        result = 31 * result + (maxRetries != null ? maxRetries.hashCode() : 0);
        result = 31 * result + (timeoutSeconds != null ? timeoutSeconds.hashCode() : 0);
        result = 31 * result + (batchSize != null ? batchSize.hashCode() : 0);
        result = 31 * result + (sampleRate != null ? sampleRate.hashCode() : 0);
        result = 31 * result + (endpoint != null ? endpoint.hashCode() : 0);
        result = 31 * result + (apiKey != null ? apiKey.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class Builder {

        public boolean enabled;
        public boolean allowBackground;
        public boolean collectLocation;
        public boolean retainData;
        public boolean useTls;
        public boolean verboseLogging;
        public boolean compressPayloads;
        public boolean encryptPayloads;
        public boolean requireWifi;
        public Set<String> flags;
        public int priority;
        public String region;
        public String appName;
        public Integer maxRetries;
        public Integer timeoutSeconds;
        public Integer batchSize;
        public Long sampleRate;
        public String endpoint;
        public String apiKey;

        public static boolean isEnabled(Builder builder) {
            return builder.enabled;
        }

        public static boolean isAllowBackground(Builder builder) {
            return builder.allowBackground;
        }

        public static boolean isCollectLocation(Builder builder) {
            return builder.collectLocation;
        }

        public static boolean isRetainData(Builder builder) {
            return builder.retainData;
        }

        public static boolean isUseTls(Builder builder) {
            return builder.useTls;
        }

        public static boolean isVerboseLogging(Builder builder) {
            return builder.verboseLogging;
        }

        public static boolean isCompressPayloads(Builder builder) {
            return builder.compressPayloads;
        }

        public static boolean isEncryptPayloads(Builder builder) {
            return builder.encryptPayloads;
        }

        public static boolean isRequireWifi(Builder builder) {
            return builder.requireWifi;
        }

        public static Set getFlags(Builder builder) {
            return builder.flags;
        }

        public static int getPriority(Builder builder) {
            return builder.priority;
        }

        public static String getRegion(Builder builder) {
            return builder.region;
        }

        public static String getAppName(Builder builder) {
            return builder.appName;
        }

        public static Integer getMaxRetries(Builder builder) {
            return builder.maxRetries;
        }

        public static Integer getTimeoutSeconds(Builder builder) {
            return builder.timeoutSeconds;
        }

        public static Integer getBatchSize(Builder builder) {
            return builder.batchSize;
        }

        public static Long getSampleRate(Builder builder) {
            return builder.sampleRate;
        }

        public static String getEndpoint(Builder builder) {
            return builder.endpoint;
        }

        public static String getApiKey(Builder builder) {
            return builder.apiKey;
        }
    }
}
