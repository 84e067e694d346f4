package com.alvotia.core;

public class DeviceKey implements Event {
    public final MotionState primaryKey;
    public MotionState secondaryKey;

    public DeviceKey() {
        primaryKey = MotionState.unknownState();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || DeviceKey.class != o.getClass()) return false;

        DeviceKey that = (DeviceKey) o;

        if (secondaryKey != null ? !secondaryKey.equals(that.secondaryKey) : that.secondaryKey != null) return false;
        return primaryKey.equals(that.primaryKey);
    }

    @Override
    public int hashCode() {
        int result = secondaryKey != null ? secondaryKey.hashCode() : 0;
        result = 31 * result + primaryKey.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public DeviceKey(Builder builder) {
        this.secondaryKey = builder.secondaryKey;
        this.primaryKey = builder.primaryKey;
    }

    public static class Builder {
        public MotionState secondaryKey;
        public MotionState primaryKey = MotionState.unknownState();
    }
}
