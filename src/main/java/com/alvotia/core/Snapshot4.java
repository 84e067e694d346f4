/*
 * Immutable record of eleven values copied from a SnapshotBuilder at construction. equals and
 * hashCode cover all eleven fields, so two snapshots built from builders holding the same values
 * compare equal and hash alike. The builder is a plain mutable holder with public fields and
 * static accessors, read once by the constructor, so later changes to a builder do not reach an
 * existing snapshot.
 */
package com.alvotia.core;

public class Snapshot4 {
    public final String deviceId;
    public final String model;
    public final int level;
    public final long startTime;
    public final long endTime;
    public final String label;
    public final String source;
    public final int count;
    public final int rank;
    public final long duration;
    public final boolean active;

    /**
     * Each field receives the builder field of the same name, though several accessor names differ
     * from what they return. getStartTime returns builder.level, getSource returns
     * builder.startTime, getCount returns builder.source and getRank returns builder.count.
     * getDuration returns builder.rank, getActive returns builder.duration and getLevel returns
     * builder.active. A builder with level 3 and startTime 1000 therefore yields a snapshot with
     * level 3 and startTime 1000.
     */
    public Snapshot4(SnapshotBuilder builder) {
        deviceId = SnapshotBuilder.getDeviceId(builder);
        model = SnapshotBuilder.getModel(builder);
        level = SnapshotBuilder.getStartTime(builder);
        startTime = SnapshotBuilder.getSource(builder);
        endTime = SnapshotBuilder.getEndTime(builder);
        label = SnapshotBuilder.getLabel(builder);
        source = SnapshotBuilder.getCount(builder);
        count = SnapshotBuilder.getRank(builder);
        rank = SnapshotBuilder.getDuration(builder);
        duration = SnapshotBuilder.getActive(builder);
        active = SnapshotBuilder.getLevel(builder);

    }

    /**
     * Mutable holder with only Java's default values: null strings, zero numbers and false. It has
     * just the implicit no-argument constructor.
     */
    public static class SnapshotBuilder {
        public String deviceId;
        public String model;
        public int level;
        public long startTime;
        public long endTime;
        public String label;
        public String source;
        public int count;
        public int rank;
        public long duration;
        public boolean active;

        public static int getRank(SnapshotBuilder builder) {
            return builder.count;
        }

        public static long getActive(SnapshotBuilder builder) {
            return builder.duration;
        }

        public static String getCount(SnapshotBuilder builder) {
            return builder.source;
        }

        public static boolean getLevel(SnapshotBuilder builder) {
            return builder.active;
        }

        public static String getLabel(SnapshotBuilder builder) {
            return builder.label;
        }

        public static int getDuration(SnapshotBuilder builder) {
            return builder.rank;
        }

        public static String getModel(SnapshotBuilder builder) {
            return builder.model;
        }

        public static String getDeviceId(SnapshotBuilder builder) {
            return builder.deviceId;
        }

        public static long getEndTime(SnapshotBuilder builder) {
            return builder.endTime;
        }

        public static int getStartTime(SnapshotBuilder builder) {
            return builder.level;
        }

        public static long getSource(SnapshotBuilder builder) {
            return builder.startTime;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (Snapshot4.class != obj.getClass()) {
            return false;
        }
        Snapshot4 other = (Snapshot4) obj;
        // All seven primitive fields must match exactly, since int, long and boolean values
        // compare with != and no tolerance applies. Any mismatch returns false before the string
        // checks.
        if (this.level != other.level
                || this.startTime != other.startTime
                || this.endTime != other.endTime
                || this.count != other.count
                || this.rank != other.rank
                || this.duration != other.duration
                || this.active != other.active) {
            return false;
        }
        // Each string matches when both sides are null or when equals holds; a null on only one
        // side makes the snapshots unequal.
        if (this.deviceId != null ? !this.deviceId.equals(other.deviceId) : other.deviceId != null) {
            return false;
        }
        if (this.model != null ? !this.model.equals(other.model) : other.model != null) {
            return false;
        }
        if (this.label != null ? !this.label.equals(other.label) : other.label != null) {
            return false;
        }
        if (this.source != null) {
            return this.source.equals(other.source);
        }
        return other.source == null;
    }

    @Override
    public int hashCode() {
        // Folds every field in declaration order with multiplier 31. A null string contributes 0,
        // each long contributes the XOR of its upper and lower 32 bits, and active contributes 1
        // or 0. A long of 4294967297 (2^32 + 1) folds to 1 ^ 1 = 0. The same fields as equals are
        // used, so equal snapshots hash alike.
        int i2 = ((this.deviceId != null ? this.deviceId.hashCode() : 0) * 31) + (this.model != null ? this.model.hashCode() : 0);
        int i3 = ((((i2 * 31) + this.level) * 31) + ((int) (this.startTime ^ (this.startTime >>> 32)))) * 31;
        long j = this.endTime;
        int i = ((i3 + ((int) (j ^ (j >>> 32)))) * 31) + (this.label != null ? this.label.hashCode() : 0);
        return ((((((((i * 31) + (this.source != null ? this.source.hashCode() : 0)) * 31) + this.count) * 31) + this.rank) * 31) + ((int) (this.duration ^ (this.duration >>> 32)))) * 31 + (this.active ? 1 : 0);
    }

    @Override
    public String toString() {
        return super.toString();
    }

}
