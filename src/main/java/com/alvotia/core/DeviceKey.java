package com.alvotia.core;

/** The motion state of the device as {@link LocationMonitor} classifies it: the current state and the one before. */
public class DeviceKey implements Event {

    public final MotionState primaryKey;
    public final MotionState secondaryKey;

    /** The unknown state, with nothing before it. */
    public DeviceKey() {
        this.primaryKey = MotionState.unknownState();
        this.secondaryKey = null;
    }

    public DeviceKey(Builder builder) {
        this.primaryKey = builder.primaryKey != null ? builder.primaryKey : MotionState.unknownState();
        this.secondaryKey = builder.secondaryKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DeviceKey.class != o.getClass()) {
            return false;
        }
        DeviceKey that = (DeviceKey) o;
        if (!primaryKey.equals(that.primaryKey)) {
            return false;
        }
        return secondaryKey != null ? secondaryKey.equals(that.secondaryKey) : that.secondaryKey == null;
    }

    @Override
    public int hashCode() {
        return primaryKey.hashCode() * 31 + (secondaryKey != null ? secondaryKey.hashCode() : 0);
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class Builder {
        public MotionState primaryKey;
        public MotionState secondaryKey;
    }
}
