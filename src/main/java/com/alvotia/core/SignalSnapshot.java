/*
 * Mutable value object of eight signal fields copied from a builder whose public fields callers
 * assign directly. equals compares all eight, null-safe for the boxed ones, and hashCode combines
 * the same eight, so equal snapshots hash alike.
 */
package com.alvotia.core;

public class SignalSnapshot {
    /**
     * All fields are public and mutable, so a snapshot changed after being placed in a hash-based
     * collection can no longer be found there.
     */
    public String label;
    public Integer level;
    public Double ratio;
    public Integer offset;
    public boolean enabled;
    public boolean active;
    public int retries;
    public int limit;

    /**
     * Reads each builder field once; the builder is left unchanged and can be reused for another
     * snapshot.
     */
    public SignalSnapshot(SignalSnapshotBuilder builder) {
        this.label = SignalSnapshotBuilder.getLabel(builder);
        this.level = SignalSnapshotBuilder.getLevel(builder);
        this.ratio = SignalSnapshotBuilder.getRatio(builder);
        this.offset = SignalSnapshotBuilder.getOffset(builder);
        this.enabled = SignalSnapshotBuilder.getEnabled(builder);
        this.active = SignalSnapshotBuilder.getActive(builder);
        this.retries = SignalSnapshotBuilder.getRetries(builder);
        this.limit = SignalSnapshotBuilder.getLimit(builder);
    }

    /**
     * Has no setters, so callers assign the public fields and then pass the builder to the
     * SignalSnapshot constructor.
     */
    public static class SignalSnapshotBuilder {
        public String label;
        public Integer level;
        public Double ratio;
        public Integer offset;
        public boolean enabled;
        public boolean active;
        public int retries;
        public int limit;

        public static String getLabel(SignalSnapshotBuilder builder) {
            return builder.label;
        }

        public static Integer getLevel(SignalSnapshotBuilder builder) {
            return builder.level;
        }

        public static Double getRatio(SignalSnapshotBuilder builder) {
            return builder.ratio;
        }

        public static Integer getOffset(SignalSnapshotBuilder builder) {
            return builder.offset;
        }

        public static boolean getEnabled(SignalSnapshotBuilder builder) {
            return builder.enabled;
        }

        public static boolean getActive(SignalSnapshotBuilder builder) {
            return builder.active;
        }

        public static int getRetries(SignalSnapshotBuilder builder) {
            return builder.retries;
        }

        public static int getLimit(SignalSnapshotBuilder builder) {
            return builder.limit;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SignalSnapshot.class != o.getClass()) {
            return false;
        }
        SignalSnapshot that = (SignalSnapshot) o;
        // The primitive fields are compared first, so unequal objects are rejected before any
        // boxed equals call.
        if (this.enabled != that.enabled) {
            return false;
        }
        if (this.active != that.active) {
            return false;
        }
        if (this.retries != that.retries) {
            return false;
        }
        if (this.limit != that.limit) {
            return false;
        }
        if (this.label != null) {
            if (!this.label.equals(that.label)) {
                return false;
            }
        } else if (that.label != null) {
            return false;
        }
        if (this.level != null) {
            if (!this.level.equals(that.level)) {
                return false;
            }
        } else if (that.level != null) {
            return false;
        }
        // Double.equals treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
        // operator.
        if (this.ratio != null) {
            if (!this.ratio.equals(that.ratio)) {
                return false;
            }
        } else if (that.ratio != null) {
            return false;
        }
        // Once the earlier fields match, offset decides the result, with two nulls counting as
        // equal.
        if (this.offset != null) {
            return this.offset.equals(that.offset);
        }
        if (that.offset == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Null references add 0 and booleans add 1 or 0, with overflow wrapping silently. For
        // example, all reference fields null, enabled true, active false, retries 2 and limit 5
        // give ((1*31+0)*31+2)*31+5 = 29858.
        int result = (this.label != null ? this.label.hashCode() : 0) * 31;
        result = (result + (this.level != null ? this.level.hashCode() : 0)) * 31;
        result = (result + (this.ratio != null ? this.ratio.hashCode() : 0)) * 31;
        result = (result + (this.offset != null ? this.offset.hashCode() : 0)) * 31;
        return ((((result + (this.enabled ? 1 : 0)) * 31 + (this.active ? 1 : 0)) * 31) + this.retries) * 31 + this.limit;
    }

    @Override
    public String toString() {
        // Keeps Object's default text of class name and hash code.
        return super.toString();
    }
}
