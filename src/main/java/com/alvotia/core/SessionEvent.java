/*
 * Immutable event record holding a name, a session id, a timestamp and optional latency, size and
 * count, all copied from a Builder at construction. Equality compares all six fields with
 * null-safe checks. hashCode mixes the same fields, so equal events hash alike.
 */
package com.alvotia.core;

public class SessionEvent implements Event {
    public final String name;
    public final String sessionId;
    public final long timestamp;
    public final Long latency;
    public final Long size;
    public final Integer count;

    /**
     * Builder has no setters, so callers assign its public fields directly. Unassigned fields give
     * timestamp 0 and null for the rest.
     */
    public SessionEvent(Builder builder) {
        this.name = Builder.getName(builder);
        this.timestamp = Builder.getTimestamp(builder);
        this.sessionId = Builder.getSessionId(builder);
        this.latency = Builder.getLatency(builder);
        this.size = Builder.getSize(builder);
        this.count = Builder.getCount(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SessionEvent.class != o.getClass()) {
            return false;
        }

        SessionEvent that = (SessionEvent) o;

        // The primitive timestamp is compared first with !=. The boxed fields use equals, treating
        // two nulls as equal.
        if (timestamp != that.timestamp) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (sessionId != null ? !sessionId.equals(that.sessionId) : that.sessionId != null) {
            return false;
        }
        if (latency != null ? !latency.equals(that.latency) : that.latency != null) {
            return false;
        }
        if (size != null ? !size.equals(that.size) : that.size != null) {
            return false;
        }
        return count != null ? count.equals(that.count) : that.count == null;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain, where a null field contributes 0.
        int result = name != null ? name.hashCode() : 0;
        // Folds the 64-bit timestamp into an int by XORing its high and low halves. For
        // 0x100000005, that gives 5 ^ 1 = 4.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
        result = 31 * result + (latency != null ? latency.hashCode() : 0);
        result = 31 * result + (size != null ? size.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Plain holder that SessionEvent's constructor reads through the static getters.
     */
    public static class Builder {
        public String name;
        public String sessionId;
        public long timestamp;
        public Long latency;
        public Long size;
        public Integer count;

        public Builder() {
        }

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        public static String getSessionId(Builder builder) {
            return builder.sessionId;
        }

        public static Long getLatency(Builder builder) {
            return builder.latency;
        }

        public static Long getSize(Builder builder) {
            return builder.size;
        }

        public static Integer getCount(Builder builder) {
            return builder.count;
        }
    }
}
