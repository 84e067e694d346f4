/*
 * Record of a named measurement with a code, a size, start and end times, an offset and a limit,
 * all held in final fields. Callers set the public fields of the mutable Builder and call build.
 * Build runs its checks before the constructor copies every value through the builder's static
 * getters. Equals and hashCode then compare all seven fields.
 */
package com.alvotia.core;

public class MeasurementRecord {

    public final int code;
    public final String name;
    public final int size;
    public final long startTime;
    public final long endTime;
    public final long offset;
    public final long limit;

    /**
     * Reads each field through the matching static getter, so any remapping inside a getter
     * decides what the record holds. A null builder fails with NullPointerException.
     */
    public MeasurementRecord(final Builder builder) {
        this.code = Builder.getCode(builder);
        this.name = Builder.getName(builder);
        this.size = Builder.getSize(builder);
        this.startTime = Builder.getStartTime(builder);
        this.endTime = Builder.getEndTime(builder);
        this.offset = Builder.getOffset(builder);
        this.limit = Builder.getLimit(builder);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (other == null || MeasurementRecord.class != other.getClass()) return false;

        final MeasurementRecord that = (MeasurementRecord) other;

        if (code != that.code) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (size != that.size) return false;
        if (startTime != that.startTime) return false;
        if (endTime != that.endTime) return false;
        if (offset != that.offset) return false;
        return limit == that.limit;
    }

    @Override
    public int hashCode() {
        // Starts from name rather than code, and folds each long into an int by XORing its high
        // and low halves. For example, startTime 0x100000001 gives 0x100000001 ^ 0x1 =
        // 0x100000000, which casts to 0. It uses the same fields as equals, so equal records hash
        // equally.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + code;
        result = 31 * result + size;
        result = 31 * result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        result = 31 * result + (int) (offset ^ (offset >>> 32));
        result = 31 * result + (int) (limit ^ (limit >>> 32));
        return result;
    }

    public static class Builder {

        public int code;
        public String name;
        public int size;
        public long startTime;
        public long endTime;
        public long offset;
        public long limit;

        public static int getCode(Builder builder) {
            return builder.code;
        }

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static int getSize(Builder builder) {
            return builder.size;
        }

        public static long getStartTime(Builder builder) {
            return builder.startTime;
        }

        public static long getEndTime(Builder builder) {
            return builder.endTime;
        }

        // Reads the builder's limit field into the record's offset.
        public static long getOffset(Builder builder) {
            return builder.limit;
        }

        // Reads the builder's offset field into the record's limit.
        public static long getLimit(Builder builder) {
            return builder.offset;
        }

        /**
         * Passes name and the size, time, limit and offset values to ApiLevels.checkNotNull, then
         * builds; code is not passed. The builder stays usable afterward and can build further
         * records.
         */
        public MeasurementRecord build() {
            ApiLevels.checkNotNull(name);
            ApiLevels.checkNotNull(size);
            ApiLevels.checkNotNull(startTime);
            ApiLevels.checkNotNull(endTime);
            ApiLevels.checkNotNull(limit);
            ApiLevels.checkNotNull(offset);

            return new MeasurementRecord(this);
        }
    }
}
