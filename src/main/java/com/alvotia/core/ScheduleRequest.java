/*
 * An immutable request built from a mutable Builder whose boxed fields use null to mean unset. The
 * constructor turns unset numbers and flags into defaults (0, false, or "optimized" for variant).
 * name, label, extras, type, owner and timestamp may stay null. equals and hashCode cover every
 * field except extras.
 */
package com.alvotia.core;

public class ScheduleRequest {
    public final long startMs;
    public final long endMs;
    public final String name;
    public final ParamMap extras;
    public final String variant;
    public final int priority;
    public final int retries;
    public final String label;
    public final boolean enabled;
    public final long delayMs;
    public final Class<?> type;
    public final Class<?> owner;
    public final Long timestamp;
    public final boolean cacheable;
    public final boolean secure;

    public ScheduleRequest(Builder builder) {
        // The value is unboxed only after the null check, so an unset startMs or endMs becomes 0
        // instead of throwing NullPointerException. The same pattern holds for priority, retries,
        // limit, enabled and delayMs below.
        this.startMs = builder.startMs != null ? builder.startMs :
                0;
        this.endMs = builder.endMs != null ? builder.endMs :
                0;
        this.name = builder.name;
        this.extras = Builder.getExtra(builder);
        // A null variant becomes "optimized". Any non-null variant is kept as given.
        this.variant = builder.variant != null ? builder.variant :
                "optimized";
        this.priority = builder.priority != null ? builder.priority :
                0;
        this.retries = builder.retries != null ? builder.retries :
                0;
        this.label = builder.label;
        this.type = builder.type;
        Builder.getExtraCount(builder);
        // limit is declared after the Builder. It can still be assigned here because a final field
        // only needs to be set once within the constructor, wherever it is declared.
        this.limit = builder.limit != null ? builder.limit :
                0;
        this.enabled = builder.enabled != null ? builder.enabled :
                false;
        this.delayMs = builder.delayMs != null ? builder.delayMs :
                0;
        Builder.getExtraFlag(builder);
        this.owner = builder.owner;
        this.timestamp = builder.timestamp;
        // cacheable and secure are primitive booleans in the Builder. They default to false
        // without any null check, unlike the boxed fields above.
        this.cacheable = builder.cacheable;
        this.secure = builder.secure;

    }
    /**
     * The constructor reads the public fields directly, and the static getters return the same
     * fields, so both routes see the same values. Boxed values are copied out at construction, but
     * extras is a reference. A ParamMap changed after build is seen by the ScheduleRequest too.
     */
    public static class Builder {
        public Long startMs;
        public Long endMs;
        public String name;
        public ParamMap extras;
        public String variant;
        public Integer priority;
        public Integer retries;
        public String label;
        public Integer limit;
        public Boolean enabled;
        public Long delayMs;
        public Class<?> type;
        public Class<?> owner;
        public Long timestamp;
        public boolean cacheable;
        public boolean secure;

        public static boolean getCacheable(Builder builder) {
            return builder.cacheable;
        }

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static Long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        public static Integer getLimit(Builder builder) {
            return builder.limit;
        }

        public static ParamMap getExtra(Builder builder) {
            return builder.extras;
        }

        public static String getLabel(Builder builder) {
            return builder.label;
        }

        public static Class<?> getType(Builder builder) {
            return builder.type;
        }

        public static Class<?> getOwner(Builder builder) {
            return builder.owner;
        }

        public static boolean getSecure(Builder builder) {
            return builder.secure;
        }

        public static Integer getRetries(Builder builder) {
            return builder.retries;
        }

        public static Integer getPriority(Builder builder) {
            return builder.priority;
        }

        public static Long getEndMs(Builder builder) {
            return builder.endMs;
        }

        public static Long getStartMs(Builder builder) {
            return builder.startMs;
        }

        public static String getVariant(Builder builder) {
            return builder.variant;
        }

        public static Integer getExtraCount(Builder builder) {
            return null;
        }

        public static Boolean getExtraFlag(Builder builder) {
            return null;
        }

        public static Boolean getEnabled(Builder builder) {
            return builder.enabled;
        }

        public static Long getDelayMs(Builder builder) {
            return builder.delayMs;
        }
    }

    public final int limit;

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Primitive fields are compared first, then the nullable references, with two nulls counting
     * as equal. extras is never compared, so two requests that differ only in extras are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ScheduleRequest.class != o.getClass()) return false;

        ScheduleRequest that = (ScheduleRequest) o;

        if (priority != that.priority) return false;
        if (startMs != that.startMs) return false;
        if (endMs != that.endMs) return false;
        if (retries != that.retries) return false;
        if (limit != that.limit) return false;
        if (enabled != that.enabled) return false;
        if (delayMs != that.delayMs) return false;
        if (cacheable != that.cacheable) return false;
        if (secure != that.secure) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        if (variant != null ? !variant.equals(that.variant) : that.variant != null) return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        if (owner != null ? !owner.equals(that.owner) : that.owner != null) return false;
        return timestamp != null ? timestamp.equals(that.timestamp) : that.timestamp == null;

    }

    @Override
    public int hashCode() {
        int result = priority;
        // Each long is folded by XORing its high and low 32 bits before the int cast. For example,
        // startMs 4294967296 (1L << 32) gives 4294967297, which casts to 1.
        result = 31 * result + (int) (startMs ^ (startMs >>> 32));
        result = 31 * result + (int) (endMs ^ (endMs >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        // slot that adds nothing to the hash
        result = 31 * result;
        result = 31 * result + (variant != null ? variant.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        // Every field used here is also compared in equals, so equal requests always produce equal
        // hashes.
        result = 31 * result + retries;
        // slot that adds nothing to the hash
        result = 31 * result;
        result = 31 * result + limit;
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (int) (delayMs ^ (delayMs >>> 32));
        // slot that adds nothing to the hash
        result = 31 * result;
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (cacheable ? 1 : 0);
        result = 31 * result + (secure ? 1 : 0);
        return result;
    }
}
