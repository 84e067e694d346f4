/*
 * Immutable motion reading made of a type string, an optional zone, a speed and an optional
 * sample. It is built from a mutable MotionStateBuilder whose type defaults to "unknown".
 * isTransit, isStationary and isUnknown compare the type with fixed strings. toBuilder copies the
 * four fields back into a fresh builder, so a caller can change one value and construct a new
 * state.
 */
package com.alvotia.core;

public class MotionState {
    public final String type;
    public final Handle zone;
    public final double speed;
    public final DeviceEvent2 sample;

    public static class MotionStateBuilder {
        public double speed;
        public Handle zone;
        public DeviceEvent2 sample;
        public String type = "unknown";

        public MotionStateBuilder() {
        }

        public static double getSpeed(MotionStateBuilder builder) {
            return builder.speed;
        }

        public static Handle getZone(MotionStateBuilder builder) {
            return builder.zone;
        }

        public static String getType(MotionStateBuilder builder) {
            return builder.type;
        }

        public static DeviceEvent2 getSample(MotionStateBuilder builder) {
            return builder.sample;
        }
    }

    public MotionState(MotionStateBuilder builder) {
        type = MotionStateBuilder.getType(builder);
        zone = MotionStateBuilder.getZone(builder);
        speed =  MotionStateBuilder.getSpeed(builder);
        sample =  MotionStateBuilder.getSample(builder);
    }

    /**
     * Sets type explicitly although the builder default is already "unknown"; zone and sample stay
     * null and speed stays 0.0.
     */
    public static MotionState unknownState() {
        MotionStateBuilder builder = new MotionStateBuilder();
        builder.type = "unknown";
        return new MotionState(builder);
    }

    public boolean isTransit() {
        return type.equals("transit");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (MotionState.class != obj.getClass()) {
            return false;
        }
        MotionState other = (MotionState) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // doubleToLongBits fold used in hashCode.
        if (Double.compare(other.speed, speed) != 0) {
            return false;
        }
        // type must be non-null here, in hashCode and in the is* checks, or a NullPointerException
        // is thrown.
        if (!type.equals(other.type)) {
            return false;
        }
        if (zone != null ? !zone.equals(other.zone) : other.zone != null) {
            return false;
        }
        // A null sample is equal only to another null sample.
        if (sample != null) {
            return sample.equals(other.sample);
        }
        return other.sample == null;
    }

    @Override
    public int hashCode() {
        int i = type.hashCode() * 31;
        int i2 = i + (zone != null ? zone.hashCode() : 0);
        long doubleToLongBits = Double.doubleToLongBits(speed);
        return ((i2 * 31 ) + ( (int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31
                + (sample != null ? sample.hashCode() : 0);
    }

    public boolean isStationary() {
        return type.equals("stationary");
    }

    public boolean hasZone() {
        return zone != null;
    }

    public String toString() {
        return super.toString();
    }

    /**
     * Constructing a MotionState from this unchanged builder yields a state equal to this one.
     */
    public MotionStateBuilder toBuilder() {
        MotionStateBuilder builder = new MotionStateBuilder();
        builder.type = type;
        builder.zone = zone;
        builder.speed = speed;
        builder.sample = sample;
        return builder;
    }

    public boolean isUnknown() {
        return type.equals("unknown");
    }

}
