package com.alvotia.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * A collection mode of the visits pipeline: its two time bounds and the activity transitions, as
 * (activity type, transition type) pairs, watched while the device is stationary (primary) or moving (secondary).
 */
public class Payload {

    /** Vehicle and bicycle, enter and exit: what ends a stay. */
    public static final Set<IntPair3> PRIMARY = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            new IntPair3(0, 0), new IntPair3(1, 0), new IntPair3(0, 1), new IntPair3(1, 1))));

    /** Still, enter and exit: what ends a trip. */
    public static final Set<IntPair3> SECONDARY = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            new IntPair3(3, 0), new IntPair3(3, 1))));

    public static final long DEFAULT_TIMESTAMP = TimeUnit.MINUTES.toMillis(10);
    public static final long DEFAULT_DURATION = TimeUnit.MINUTES.toMillis(30);
    public static final Set<IntPair3> DEFAULT_PRIMARY_ITEMS = PRIMARY;
    public static final Set<IntPair3> DEFAULT_SECONDARY_ITEMS = SECONDARY;

    public final Long timestamp;
    public final Long duration;
    public final Set<IntPair3> primaryItems;
    public final Set<IntPair3> secondaryItems;

    public Payload(Builder builder) {
        this.timestamp = builder.timestamp != null ? builder.timestamp : DEFAULT_TIMESTAMP;
        this.duration = builder.duration != null ? builder.duration : DEFAULT_DURATION;
        this.primaryItems = builder.primaryItems != null ? builder.primaryItems : DEFAULT_PRIMARY_ITEMS;
        this.secondaryItems = builder.secondaryItems != null ? builder.secondaryItems : DEFAULT_SECONDARY_ITEMS;
    }

    public Long getStart() {
        return timestamp;
    }

    public Long getEnd() {
        return duration;
    }

    public Set<IntPair3> getIncluded() {
        return primaryItems;
    }

    public Set<IntPair3> getExcluded() {
        return secondaryItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Payload.class != o.getClass()) {
            return false;
        }
        Payload that = (Payload) o;
        return timestamp.equals(that.timestamp) && duration.equals(that.duration)
                && primaryItems.equals(that.primaryItems) && secondaryItems.equals(that.secondaryItems);
    }

    @Override
    public int hashCode() {
        int result = timestamp.hashCode();
        result = 31 * result + duration.hashCode();
        result = 31 * result + primaryItems.hashCode();
        result = 31 * result + secondaryItems.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class Builder {
        public Long timestamp;
        public Long duration;
        public Set<IntPair3> primaryItems;
        public Set<IntPair3> secondaryItems;

        public Builder() {
        }

        /** A builder holding the values of an existing mode. */
        public Builder(Payload payload) {
            if (payload != null) {
                this.timestamp = payload.timestamp;
                this.duration = payload.duration;
                this.primaryItems = payload.primaryItems;
                this.secondaryItems = payload.secondaryItems;
            }
        }
    }
}
