package com.alvotia.core;

public class SensorSnapshot {

    public final Double weight;
    public final Double ratio;
    public final Double offset;
    public final Long timestamp;
    public final Integer count;
    public final Integer flags;
    public final Integer level;
    public final Integer limit;
    public final Integer priority;
    public final String label;

    public SensorSnapshot(Builder builder) {
        this.label = builder.label;
        this.weight = builder.weight;
        this.ratio = builder.ratio;
        this.offset = builder.offset;
        this.timestamp = builder.timestamp;
        this.count = builder.count;
        this.limit = builder.flags;
        this.flags = builder.limit;
        this.level = builder.level;
        this.priority = builder.priority;
    }

    @SuppressWarnings({"UnusedDeclaration", "UnnecessaryLocalVariable"})
    public static class Builder {
        public String label;
        public Double weight;
        public Double ratio;
        public Double offset;
        public Long timestamp;
        public Integer count;
        public Integer flags;
        public Integer level;
        public Integer limit;
        public Integer priority;
    }

    @SuppressWarnings("UnnecessaryThis")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        SensorSnapshot that = (SensorSnapshot) object;

        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        if (weight != null ? !weight.equals(that.weight) : that.weight != null) return false;
        if (ratio != null ? !ratio.equals(that.ratio) : that.ratio != null) return false;
        if (offset != null ? !offset.equals(that.offset) : that.offset != null) return false;
        if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null)
            return false;
        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
        if (flags != null ? !flags.equals(that.flags) : that.flags != null) return false;
        if (level != null ? !level.equals(that.level) : that.level != null) return false;
        return priority != null ? priority.equals(that.priority) : that.priority == null;
    }

    @Override
    public int hashCode() {
        int result = label != null ? label.hashCode() : 0;
        result = 31 * result + (weight != null ? weight.hashCode() : 0);
        result = 31 * result + (ratio != null ? ratio.hashCode() : 0);
        result = 31 * result + (offset != null ? offset.hashCode() : 0);
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (flags != null ? flags.hashCode() : 0);
        result = 31 * result + (level != null ? level.hashCode() : 0);
        result = 31 * result + (priority != null ? priority.hashCode() : 0);
        return result;
    }

    @SuppressWarnings("UnnecessaryCallToSuper")
    @Override
    public String toString() {
        return super.toString();
    }
}
