package com.alvotia.core;

public class MotionStatePair implements Event {
    public final MotionState primaryKey;
    public MotionState secondaryKey;

    public MotionStatePair() {
        primaryKey = MotionState.unknownState();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MotionStatePair.class != o.getClass()) return false;

        MotionStatePair that = (MotionStatePair) o;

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

    public MotionStatePair(Builder builder) {
        this.secondaryKey = builder.secondaryKey;
        this.primaryKey = builder.primaryKey;
    }

    public static class Builder {
        public MotionState secondaryKey;
        public MotionState primaryKey = MotionState.unknownState();
    }
}
