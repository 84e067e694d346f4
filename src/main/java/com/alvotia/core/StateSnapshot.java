package com.alvotia.core;

public class StateSnapshot implements Event {

    public final String name;
    public final Long startTime;
    public final Long endTime;
    public final String status;
    public final Long count;
    public final Throwable error;

    public StateSnapshot(StateBuilder builder) {
        this.name = StateBuilder.getName(builder);
        this.error = StateBuilder.getError(builder);
        this.startTime = StateBuilder.getStartTime(builder);
        this.endTime = StateBuilder.getEndTime(builder);
        this.status = StateBuilder.getStatus(builder);
        this.count = StateBuilder.getCount(builder);
    }

    public static StateSnapshot createNone() {
        StateBuilder builder = new StateBuilder();
        builder.name = "none";
        return new StateSnapshot(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || StateSnapshot.class != o.getClass()) { return false; }

        StateSnapshot that = (StateSnapshot) o;

        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null) {
            return false;
        }
        if (endTime != null ? !endTime.equals(that.endTime) : that.endTime != null) {
            return false;
        }
        if (status != null ? !status.equals(that.status) : that.status != null) { return false; }
        if (count != null ? !count.equals(that.count) : that.count != null) { return false; }
        return error != null ? error.equals(that.error) : that.error == null;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class StateBuilder {
        public String name;
        public Long startTime;
        public Long endTime;
        public String status;
        public Long count;
        public Throwable error;

        public static Throwable getError(StateBuilder builder) {
            return builder.error;
        }

        public static Long getCount(StateBuilder builder) {
            return builder.count;
        }

        public static Long getEndTime(StateBuilder builder) {
            return builder.endTime;
        }

        public static Long getStartTime(StateBuilder builder) {
            return builder.startTime;
        }

        public static String getName(StateBuilder builder) {
            return builder.name;
        }

        public static String getStatus(StateBuilder builder) {
            return builder.status;
        }
    }
}
