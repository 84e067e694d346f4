/*
 * Immutable record of a name, timestamp, level, description, code and status. It is built from a
 * Builder and can be turned back into one with toBuilder, so a changed copy can be made. Builder
 * defaults the name to "unknown" and the level to 0, leaving the boxed fields null. equals and
 * hashCode cover all six fields, with null-safe handling for the object fields.
 */
package com.alvotia.core;

public class Snapshot2 {
    public final String name;
    public final Long timestamp;
    public final int level;
    public final String description;
    public final Integer code;
    public final Integer status;

    public Snapshot2(Builder builder) {
        this.name = Builder.getName(builder);
        this.level = Builder.getLevel(builder);
        this.description = Builder.getDescription(builder);
        this.code = Builder.getCode(builder);
        this.status = Builder.getStatus(builder);
        this.timestamp = Builder.getTimestamp(builder);
    }

    /**
     * Copies every field into a new Builder. Changing that builder and passing it to the
     * constructor yields a new snapshot and leaves this one unchanged.
     */
    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.name = this.name;
        builder.timestamp = this.timestamp;
        builder.level = this.level;
        builder.description = this.description;
        builder.code = this.code;
        builder.status = this.status;
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Snapshot2.class != o.getClass()) {
            return false;
        }

        Snapshot2 that = (Snapshot2) o;

        // The int level is compared first. The boxed fields use null-safe equals, so two null
        // timestamps match.
        if (level != that.level) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null) {
            return false;
        }
        if (description != null ? !description.equals(that.description) : that.description != null) {
            return false;
        }
        if (code != null ? !code.equals(that.code) : that.code != null) {
            return false;
        }
        return status != null ? status.equals(that.status) : that.status == null;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, using 0 for null, while level
        // adds its raw value. With only name set to "unknown" and level 0, the result is the
        // name's hash times 31 to the fifth power, wrapping on int overflow.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + level;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        return result;
    }

    public String getDescription() {
        return this.description;
    }

    public Integer getCode() {
        return this.code;
    }

    public Integer getStatus() {
        return this.status;
    }

    @Override // java.lang.Object
    public String toString() {
        // Object's default text form, not a dump of the fields.
        return super.toString();
    }

    public String getName() {
        return this.name;
    }

    public int getLevel() {
        return this.level;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public static class Builder {
        public String name = "unknown";
        public Long timestamp;
        public int level;
        public String description;
        public Integer code;
        public Integer status;

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static Long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        public static int getLevel(Builder builder) {
            return builder.level;
        }

        public static String getDescription(Builder builder) {
            return builder.description;
        }

        public static Integer getCode(Builder builder) {
            return builder.code;
        }

        public static Integer getStatus(Builder builder) {
            return builder.status;
        }
    }
}
