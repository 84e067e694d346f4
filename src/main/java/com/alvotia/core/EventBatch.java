/*
 * Event carrying a collection of ConfigData items, a timestamp, optional VersionInfo metadata and
 * an optional Boolean flag. Callers set these on the nested Builder's public fields, and build
 * checks them before the constructor copies each one through the builder's static getters.
 * Equality and hashing cover all four fields, and a null metadata or flag matches only null.
 */
package com.alvotia.core;

import java.util.Collection;

public class EventBatch implements Event {

    public final Collection<ConfigData> items;
    public final long timestamp;
    public final VersionInfo metadata;
    public final Boolean flag;

    public EventBatch(final Builder builder) {
        items = Builder.getItems(builder);
        timestamp = Builder.getTimestamp(builder);
        metadata = Builder.getMetadata(builder);
        flag = Builder.getFlag(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes instead of using instanceof keeps subclass instances unequal to
        // this class, which keeps equals symmetric.
        if (o == null || EventBatch.class != o.getClass()) return false;

        EventBatch that = (EventBatch) o;

        if (timestamp != that.timestamp) return false;
        if (!items.equals(that.items)) return false;
        if (metadata != null ? !metadata.equals(that.metadata) : that.metadata != null) return false;
        return flag != null ? flag.equals(that.flag) : that.flag == null;
    }

    @Override
    public int hashCode() {
        int result = items.hashCode();
        // Folds the 64-bit timestamp into an int by XORing its high and low halves, as
        // Long.hashCode does.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (metadata != null ? metadata.hashCode() : 0);
        result = 31 * result + (flag != null ? flag.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class Builder {

        public VersionInfo metadata;
        public long timestamp;
        public Collection<ConfigData> items;
        public Boolean flag;

        public static VersionInfo getMetadata(Builder builder)
        {
            return builder.metadata;
        }

        public static long getTimestamp(Builder builder)
        {
            return builder.timestamp;
        }

        public static Collection getItems(Builder builder)
        {
            return builder.items;
        }

        public static Boolean getFlag(Builder builder)
        {
            return builder.flag;
        }

        public EventBatch build() {
            ApiLevels.checkNotNull(this.items);
            // A timestamp of zero or less is rejected with IllegalArgumentException, and that
            // includes a builder whose timestamp was never set and still holds 0.
            if (this.timestamp <= 0) {
                throw new IllegalArgumentException("Argument should be positive");
            }
            return new EventBatch(this);
        }
    }
}
