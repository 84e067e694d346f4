package com.alvotia.core;

public class TimestampedKey{

    public final String name;
    public final Integer code;
    public final long timestamp;

    public TimestampedKey(Builder builder) {
        this.name = Builder.getName(builder);
        this.code = Builder.getCode(builder);
        this.timestamp = Builder.getTimestamp(builder);
    }

    public static class Builder {
        public String name;
        public Integer code;
        public Long timestamp;

        public Builder() {}

        public static Long getTimestamp(final Builder builder) {
            return builder.timestamp;
        }

        public static Integer getCode(final Builder builder) {
            return builder.code;
        }

        public static String getName(final Builder builder) {
            return builder.name;
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || TimestampedKey.class != o.getClass()) return false;

        final TimestampedKey that = (TimestampedKey) o;

        if (timestamp != that.timestamp) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return code != null ? code.equals(that.code) : that.code == null;

    }

    @Override
    public int hashCode() {
        int result = (name != null ? name.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
