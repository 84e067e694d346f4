/*
 * An event record built from a Builder, with an unset timestamp, label or expiry filled from
 * EventBus2 and ServiceLocator defaults at construction. The builder's deviceId, sessionToken,
 * region and locale are also folded into a derived DeviceProfile, so the profile and the top-level
 * fields agree. Equality and hashing cover the same thirteen fields, while ordering compares
 * timestamps alone. toBuilder and the copy constructor let callers derive a modified or duplicate
 * item; payload and version stay assignable after construction.
 */
package com.alvotia.core;

public class ConfigItem
    implements Comparable, Event
{

    public final String country;
    public final DeviceProfile config;
    public final String deviceId;

    /**
     * Reads every field through the Builder's static accessors. A timestamp of 0 counts as unset
     * and becomes the event bus clock's now(); a null label becomes its describe() text; a null
     * expiry becomes the crypto service timestamp, so an item built here always has a non-null
     * expiry. config is derived from the builder, not copied from it.
     */
    public ConfigItem(Builder builder1) {

        payload = Builder.getPayload(builder1);
        timestamp = Builder.getTimestamp(builder1) == 0L ? EventBus2.getEventBus().now() : Builder.getTimestamp(builder1);
        label = Builder.getLabel(builder1) == null ? EventBus2.getEventBus().describe() : Builder.getLabel(builder1);
        userId = Builder.getUserId(builder1);
        sessionToken = Builder.getSessionToken(builder1);
        config = toConfig(builder1);
        deviceId = Builder.getDeviceId(builder1);
        expiry = Builder.getExpiry(builder1) == null ? ServiceLocator.getCryptoService().getTimestamp() : Builder.getExpiry(builder1);
        country = Builder.getCountry(builder1);
        region = Builder.getRegion(builder1);
        version = Builder.getVersion(builder1);
        source = Builder.getSource(builder1);
        locale = Builder.getLocale(builder1);
    }

    /**
     * Copy constructor reading through the source's getters; getExpiry unboxes the Long, so the
     * source must carry a non-null expiry, which the builder constructor guarantees.
     */
    public ConfigItem(ConfigItem config1)
    {
        payload = config1.getPayload();
        label = config1.getLabel();
        timestamp = config1.getTimestamp();
        sessionToken = config1.getSessionToken();
        config = config1.getConfig();
        deviceId = config1.getDeviceId();
        expiry = config1.getExpiry();
        country = config1.getCountry();
        region = config1.getRegion();
        version = config1.getVersion();
        source = config1.getSource();
        locale = config1.getLocale();
        userId = config1.getUserId();
    }

    /**
     * Starts from the builder's profile when one is set (via its toBuilder), or from an empty
     * profile otherwise, then overwrites appId, token, region and locale with the builder's
     * deviceId, sessionToken, region and locale. Example: with no deviceId set, the profile's
     * appId becomes the default "localization" even if the base profile held another appId. A new
     * DeviceProfile is always returned, so config is never null for builder-made items.
     */
    public final DeviceProfile toConfig(Builder builder1) {
        DeviceProfile config1 = builder1.config;
        DeviceProfile.Builder builder2;
        if(config1 != null)
            builder2 = config1.toBuilder();
        else
            builder2 = new DeviceProfile.Builder();
        builder2.appId = Builder.getDeviceId(builder1);
        builder2.token = Builder.getSessionToken(builder1);
        builder2.region = Builder.getRegion(builder1);
        builder2.locale = Builder.getLocale(builder1);
        return new DeviceProfile(builder2);
    }

    /**
     * Orders ascending by timestamp only, so two items with the same timestamp compare as 0
     * whatever their other fields. A null argument also yields 0, and a non-ConfigItem throws
     * ClassCastException from the cast.
     */
    public int compareTo(Object obj) {
        ConfigItem config1 = (ConfigItem)obj;
        if(config1 != null)
            return Long.compare(timestamp, config1.timestamp);
        return 0;
    }

    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        // Requires the exact class, so a subclass instance never equals a ConfigItem. Nullable
        // fields are compared null-safely, but config and deviceId on this side must be non-null.
        if(obj != null && ConfigItem.class == obj.getClass()) {
            ConfigItem config1 = (ConfigItem)obj;
            if(timestamp != config1.timestamp)
                return false;
            Handle handle = payload;
            if(handle != null ? !handle.equals(config1.payload) : config1.payload != null)
                return false;
            String s = label;
            if(s != null ? !s.equals(config1.label) : config1.label != null)
                return false;
            String s1 = sessionToken;
            if(s1 != null ? !s1.equals(config1.sessionToken) : config1.sessionToken != null)
                return false;
            if(!config.equals(config1.config))
                return false;
            if(!deviceId.equals(config1.deviceId))
                return false;
            Long expiry1 = expiry;
            if(expiry1 != null ? !expiry1.equals(config1.expiry) : config1.expiry != null)
                return false;
            String country1 = country;
            if(country1 != null ? !country1.equals(config1.country) : config1.country != null)
                return false;
            String region1 = region;
            if(region1 != null ? !region1.equals(config1.region) : config1.region != null)
                return false;

            Long long1 = version;
            Long long2 = config1.version;

            boolean bVersion = (long1 != null ? long1.equals(long2) : long2 == null);
            if(!bVersion)
                return false;

            String s2 = source;
            String s3 = config1.source;

            boolean bSource = (s2 != null ? s2.equals(s3) : s3 == null);
            if(!bSource)
                return false;

            String s4 = locale;
            String s5 = config1.locale;

            boolean bLocale = (s4 != null ? s4.equals(s5) : s5 == null);
            if(!bLocale)
                return false;

            Long l1 = userId;
            Long l2 = config1.userId;

            boolean bUser = (l1 != null ? l1.equals(l2) : l2 == null);

            return bUser;
        } else {
            return false;
        }
    }

    public String getCountry() {
        return country;
    }

    public DeviceProfile getConfig() {
        return config;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getExpiry() {
        return expiry;
    }

    public String getLabel() {
        return label;
    }

    public String getLocale() {
        return locale;
    }

    public Handle getPayload() {
        return payload;
    }

    public String getRegion() {
        return region;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getSource() {
        return source;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Long getUserId() {
        return userId;
    }

    public Long getVersion() {
        return version;
    }

    /**
     * Combines the same fields as equals, in a fixed order, with the usual multiply-by-31 chain
     * and 0 for null, so equal items hash alike. The long timestamp is folded as its high half XOR
     * its low half, matching Long.hashCode.
     */
    public int hashCode() {
        Handle handle = payload;
        int i;
        if(handle != null)
            i = handle.hashCode();
        else
            i = 0;
        int j = i * 31;
        String s = label;
        int k;
        if(s != null)
            k = s.hashCode();
        else
            k = 0;
        int l = (j + k) * 31;
        long l1 = timestamp;
        int i1 = (l + (int)(l1 ^ l1 >>> 32)) * 31;
        String s1 = sessionToken;
        int j1 = s1 != null ? s1.hashCode(): 0;
        int k1 = (i1 + j1) * 31 + config.hashCode();
        int l2;
        l2 = deviceId.hashCode();

        int j2 = k1 * 31 + l2;

        int k2;
        if(expiry != null)
            k2 = expiry.hashCode();
        else
            k2 = 0;
        j2 = j2 * 31 + k2;

        if(country != null)
            k2 = country.hashCode();
        else
            k2 = 0;
        j2 = j2 * 31 + k2;

        if(region != null)
            k2 = region.hashCode();
        else
            k2 = 0;
        j2 = j2 * 31 + k2;

        if(version != null)
            k2 = version.hashCode();
        else
            k2 = 0;
        j2 = j2 * 31 + k2;

        if(source != null)
            k2 = source.hashCode();
        else
            k2 = 0;
        j2 = j2 * 31 + k2;

        if(locale != null)
            k2 = locale.hashCode();
        else
            k2 = 0;
        j2 = j2 * 31 + k2;

        if(userId != null)
            k2 = userId.hashCode();
        else
            k2 = 0;
        j2 = j2 * 31 + k2;
        return j2;
    }

    public boolean hasPayload() {
        boolean flag;
        if(payload != null)
            flag = true;
        else
            flag = false;
        return flag;
    }

    /**
     * Copies every field, including the derived config as the new base profile; building from it
     * re-applies deviceId, sessionToken, region and locale onto that profile.
     */
    public Builder toBuilder() {
        Builder builder1 = new Builder();
        builder1.payload = payload;
        builder1.timestamp = timestamp;
        builder1.label = label;
        builder1.userId = userId;
        builder1.sessionToken = sessionToken;
        builder1.config = config;
        builder1.deviceId = deviceId;
        builder1.expiry = expiry;
        builder1.country = country;
        builder1.region = region;
        builder1.version = version;
        builder1.source = source;
        builder1.locale = locale;
        return builder1;
    }

    /**
     * Delegates to Object.toString, giving the class name and identity hash rather than field
     * values.
     */
    public String toString() {
        return super.toString();
    }

    /**
     * payload and version are not final, so reassigning them after an item is placed in a
     * hash-based collection changes its hashCode.
     */
    public Handle payload;
    public final long timestamp;
    public final String label;
    public final String sessionToken;
    public final String region;
    public final Long expiry;
    public Long version;
    public final String source;
    public final String locale;
    public final Long userId;

    /**
     * Mutable holder whose public fields are set directly; the static getters are what the
     * ConfigItem constructor reads.
     */
    public static class Builder {
        public DeviceProfile config;
        public Long userId;
        /**
         * 0 means unset and is replaced with the event bus time.
         */
        public long timestamp;
        public String label;
        public Handle payload;
        public String country;
        public String region;
        public Long expiry;
        public Long version;
        public String sessionToken;
        public String source;
        public String locale;
        /**
         * Used when no deviceId is set, and also becomes the derived profile's appId.
         */
        public String deviceId = "localization";

        public Builder() {
        }

        public static long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        public static Long getExpiry(Builder builder) {
            return builder.expiry;
        }

        public static String getCountry(Builder builder) {
            return builder.country;
        }

        public static String getRegion(Builder builder) {
            return builder.region;
        }

        public static Long getVersion(Builder builder) {
            return builder.version;
        }

        public static String getLocale(Builder builder) {
            return builder.locale;
        }

        public static String getSource(Builder builder) {
            return builder.source;
        }

        public static String getSessionToken(Builder builder) {
            return builder.sessionToken;
        }

        public static String getDeviceId(Builder builder) {
            return builder.deviceId;
        }

        public static String getLabel(Builder builder) {
            return builder.label;
        }

        public static Handle getPayload(Builder builder) {
            return builder.payload;
        }

        public static Long getUserId(Builder builder) {
            return builder.userId;
        }
    }
}
