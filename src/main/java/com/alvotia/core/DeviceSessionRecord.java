/*
 * Value object for a device id, session token, timestamp and hash, copied from a Builder whose
 * unset fields become null. equals and hashCode both use all four fields with null-aware
 * comparison, so records built from the same values match in hash-based collections.
 */
package com.alvotia.core;

public class DeviceSessionRecord
{
    /**
     * Fields are public and mutable; changing one after the record is stored in a HashSet or used
     * as a HashMap key changes its hashCode, and the entry can no longer be found.
     */
    public String deviceId;

    public String sessionToken;

    public Long timestamp;

    public String hash;

    public DeviceSessionRecord(Builder builder)
    {
        this.deviceId = Builder.getDeviceId(builder);
        this.sessionToken = Builder.getSessionToken(builder);
        this.timestamp = Builder.getTimestamp(builder);
        this.hash = Builder.getHash(builder);
    }

    public Long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals a DeviceSessionRecord.
        if (o == null || DeviceSessionRecord.class != o.getClass()) return false;

        DeviceSessionRecord that = (DeviceSessionRecord) o;

        // Two null deviceIds count as equal, while null against non-null does not.
        if (deviceId != null ? !deviceId.equals(that.deviceId) : that.deviceId != null)
            return false;
        if (sessionToken != null ? !sessionToken.equals(that.sessionToken) :
                that.sessionToken != null)
            return false;
        if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null)
            return false;
        return hash != null ? hash.equals(that.hash) : that.hash == null;

    }

    @Override
    public int hashCode()
    {
        // Folds the fields in order with the 31 multiplier; a record with all four fields null
        // hashes to 0.
        int result = deviceId != null ? deviceId.hashCode() : 0;
        result = 31 * result + (sessionToken != null ? sessionToken.hashCode() : 0);
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (hash != null ? hash.hashCode() : 0);
        return result;
    }

    public String getHash()
    {
        return hash;
    }

    public String getSessionToken()
    {
        return sessionToken;
    }

    @Override
    public String toString()
    {
        // Object's toString prints the class name and the hex of hashCode, which is overridden
        // here, so equal records print the same text.
        return super.toString();
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    public static class Builder
    {
        public Long timestamp;

        public String deviceId;

        public String sessionToken;

        public String hash;

        public static Long getTimestamp(Builder builder)
        {
            return builder.timestamp;
        }

        public static String getDeviceId(Builder builder)
        {
            return builder.deviceId;
        }

        public static String getSessionToken(Builder builder)
        {
            return builder.sessionToken;
        }

        public static String getHash(Builder builder)
        {
            return builder.hash;
        }
    }

}
