package com.alvotia.core;

public class LocationEventData implements Event
{
    public final String name;
    public final String label;
    public final long timestamp;
    public final Integer count;
    public final Integer code;

    /**
     * Values are copied from the builder once, so later changes to the builder have no effect
     * here. Unset fields stay null, and the timestamp stays 0.
     */
    public LocationEventData(Builder builder)
    {
        name = Builder.getName(builder);
        timestamp = Builder.getTimestamp(builder);
        label = Builder.getLabel(builder);
        count = Builder.getCount(builder);
        code = Builder.getCode(builder);
    }

    /**
     * All five fields take part, and null is compared safely. The Integer fields are compared by
     * value.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || LocationEventData.class != o.getClass()) return false;

        LocationEventData that = (LocationEventData) o;

        if (timestamp != that.timestamp) return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        if (label != null ? !label.equals(that.label) : that.label != null)
            return false;
        if (count != null ? !count.equals(that.count) : that.count != null)
            return false;
        return code != null ? code.equals(that.code) : that.code == null;
    }

    @Override
    public int hashCode()
    {
        int result = name != null ? name.hashCode() : 0;
        // Folds the 64-bit timestamp into an int by XOR-ing its high and low halves.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        // Uses Object's default text, so the result does not reflect the fields.
        return super.toString();
    }

    public static class Builder
    {
        public String name;
        public String label;
        public long timestamp;
        public Integer count;
        public Integer code;

        public Builder() {}

        public static String getLabel(final Builder b)
        {
            return b.label;
        }

        public static long getTimestamp(final Builder b)
        {
            return b.timestamp;
        }

        public static String getName(final Builder b)
        {
            return b.name;
        }

        public static Integer getCount(final Builder b)
        {
            return b.count;
        }

        public static Integer getCode(final Builder b)
        {
            return b.code;
        }
    }
}
