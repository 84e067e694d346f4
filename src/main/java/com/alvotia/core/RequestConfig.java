/*
 * Immutable request settings copied from a mutable Builder whose public fields callers fill before
 * passing it to the constructor. equals and hashCode cover all five fields, so configs built from
 * equal builder values behave as the same key in maps and sets.
 */
package com.alvotia.core;

public class RequestConfig
{
    public final int retryCount;
    public final String name;
    public final String url;
    public final long timeoutMillis;
    public final boolean enabled;

    /**
     * Copies each field through the Builder's static getters, so later changes to the builder do
     * not affect this object.
     */
    public RequestConfig(Builder builder)
    {
        retryCount = Builder.getRetryCount(builder);
        name = Builder.getName(builder);
        url = Builder.getUrl(builder);
        timeoutMillis = Builder.getTimeoutMillis(builder);
        enabled = Builder.isEnabled(builder);
    }

    /**
     * Unset fields keep the Java defaults 0, null and false.
     */
    public static class Builder
    {
        public int retryCount;
        public String name;
        public String url;
        public long timeoutMillis;
        public boolean enabled;

        public static String getUrl(Builder builder)
        {
            return builder.url;
        }

        public static String getName(Builder builder)
        {
            return builder.name;
        }

        public static int getRetryCount(Builder builder)
        {
            return builder.retryCount;
        }

        public static long getTimeoutMillis(Builder builder)
        {
            return builder.timeoutMillis;
        }

        public static boolean isEnabled(Builder builder)
        {
            return builder.enabled;
        }
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;

        // Compares exact classes, so a subclass instance never equals a RequestConfig, even with
        // equal fields.
        if (o != null && o.getClass() == RequestConfig.class)
        {
            RequestConfig that = (RequestConfig) o;

            if (retryCount != that.retryCount)
            {
                return false;
            }

            if (timeoutMillis != that.timeoutMillis)
            {
                return false;
            }

            if (enabled != that.enabled)
            {
                return false;
            }

            // name and url are compared null-safely: two nulls are equal, while null and non-null
            // are not.
            if (name != null ? !name.equals(that.name) : that.name != null)
            {
                return false;
            }

            return url != null ? url.equals(that.url) : that.url == null;
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        int result = retryCount;
        result = 0x1f * result + (name != null ? name.hashCode() : 0);
        result = 0x1f * result + (url != null ? url.hashCode() : 0);
        // Folds the 64-bit timeout into 32 bits by XOR of its halves, e.g. 4294967297 (2^32+1)
        // gives 0x100000001 ^ 1 = 0x100000000, which becomes 0 as an int.
        result = 0x1f * result + (int) (timeoutMillis ^ (timeoutMillis >>> 32));
        result = 0x1f * result + (enabled ? 1 : 0);
        return result;
    }

    @Override
    public String toString()
    {
        // Falls back to Object's class-name-and-hash form rather than the field values.
        return super.toString();
    }
}
