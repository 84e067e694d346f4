/*
 * Value object for one tracked event, filled from a TrackedEventBuilder's public fields through
 * static getters. equals and hashCode both cover all eight fields.
 */
package com.alvotia.core;

public class TrackedEvent {
    public int count;
    public long startTime;
    public long endTime;
    public String name;
    public Class<?> type;
    public String tag;
    public ParamMap details;
    public int flags;

    public TrackedEvent(TrackedEventBuilder builder) {
        this.count = TrackedEventBuilder.getCount(builder);
        // The null checks guard auto-unboxing, which would throw NullPointerException on a null
        // Long. Because null becomes 0, an unset time and an explicit 0 give equal events.
        this.startTime = TrackedEventBuilder.getStartTime(builder) != null ? TrackedEventBuilder.getStartTime(builder) : 0L;
        this.endTime = TrackedEventBuilder.getEndTime(builder) != null ? TrackedEventBuilder.getEndTime(builder) : 0L;
        this.name = TrackedEventBuilder.getName(builder);
        this.type = TrackedEventBuilder.getType(builder);
        this.tag = TrackedEventBuilder.getTag(builder);
        this.details = TrackedEventBuilder.getDetails(builder);
        this.flags = TrackedEventBuilder.getFlags(builder);
    }

    public Class<?> getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getFlags() {
        return flags;
    }

    public String getName() {
        return name;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getTag() {
        return tag;
    }

    public ParamMap getDetails() {
        return details;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;
        // Uses instanceof, so unlike FlagSet and EventPair, a subclass instance can equal a
        // TrackedEvent.
        if(!(obj instanceof TrackedEvent)) return false;

        TrackedEvent event = (TrackedEvent) obj;

        // Primitive fields are compared first, then nullable references, where null matches only
        // null.
        if (count != event.count) return false;
        if (startTime != event.startTime) return false;
        if (endTime != event.endTime) return false;
        if (flags != event.flags) return false;
        if (name != null ? !name.equals(event.name) : event.name != null) return false;
        if (type != null ? !type.equals(event.type) : event.type != null) return false;
        if (tag != null ? !tag.equals(event.tag) : event.tag != null) return false;
        return details != null ? details.equals(event.details) : event.details == null;
    }

    @Override
    public int hashCode() {
        int result = count;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        // Folds each long into an int by XOR-ing its upper and lower 32 bits. For example,
        // startTime 2^32+5 gives 1 ^ 5 = 4.
        result = 31 * result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        // The hash uses details.params rather than the details object itself.
        result = 31 * result + (details != null ? details.params.hashCode() : 0);
        result = 31 * result + flags;

        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * count and flags default to 0. startTime and endTime stay null until set, and the
     * TrackedEvent constructor turns null into 0.
     */
    public static class TrackedEventBuilder {
        public int count;
        public Long startTime;
        public Long endTime;
        public String name;
        public Class<?> type;
        public String tag;
        public ParamMap details;
        public int flags;

        public static int getFlags(TrackedEventBuilder builder) {
            return builder.flags;
        }

        public static Long getEndTime(TrackedEventBuilder builder) {
            return builder.endTime;
        }

        public static int getCount(TrackedEventBuilder builder) {
            return builder.count;
        }

        public static ParamMap getDetails(TrackedEventBuilder builder) {
            return builder.details;
        }

        public static Long getStartTime(TrackedEventBuilder builder) {
            return builder.startTime;
        }

        public static String getTag(TrackedEventBuilder builder) {
            return builder.tag;
        }

        public static String getName(TrackedEventBuilder builder) {
            return builder.name;
        }

        public static Class getType(TrackedEventBuilder builder) {
            return builder.type;
        }
    }
}
