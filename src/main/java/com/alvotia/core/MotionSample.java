/*
 * Immutable motion sample built from a mutable Values holder, whose fields are copied once in the
 * constructor. sampleCount and speed are boxed and may be null, while distance is a primitive.
 * equals and hashCode compare all three with null-safe checks, so samples with equal values behave
 * the same as map keys or set members.
 */
package com.alvotia.core;

public class MotionSample {

    public final Integer sampleCount;

    public final Double speed;

    public final double distance;

    public MotionSample(MotionSample.Values builder) {
        sampleCount = MotionSample.Values.getSampleCount(builder);
        speed = MotionSample.Values.getSpeed(builder);
        distance = MotionSample.Values.getDistance(builder);
    }

    public Double getSpeed() {
        return speed;
    }

    public double getDistance() {
        return distance;
    }

    public Integer getSampleCount() {
        return sampleCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MotionSample that = (MotionSample) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with hashCode.
        if (Double.compare(that.distance, distance) != 0) return false;
        if (sampleCount != null ? !sampleCount.equals(that.sampleCount) : that.sampleCount != null)
            return false;
        return speed != null ? speed.equals(that.speed) : that.speed == null;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = sampleCount != null ? sampleCount.hashCode() : 0;
        result = 31 * result + (speed != null ? speed.hashCode() : 0);
        temp = Double.doubleToLongBits(distance);
        // Folds the 64-bit pattern of distance into 32 bits by XORing its high and low halves.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class Values {
        public Integer sampleCount;
        public Double speed;
        public double distance;

        public static Integer getSampleCount(MotionSample.Values sampleInfo) {
            return sampleInfo.sampleCount;
        }

        public static Double getSpeed(MotionSample.Values sampleInfo) {
            return sampleInfo.speed;
        }

        public static double getDistance(MotionSample.Values sampleInfo) {
            return sampleInfo.distance;
        }
    }
}
