/*
 * Immutable event holding a predicted movement relative to a geofence: distance, movement
 * duration, average velocity and geofence radius. It is built from a mutable Values holder. Values
 * can also be filled from an existing event, so a copy with one field changed is made by copying
 * into Values, editing it and building again. equals, hashCode and toString cover all four fields.
 */
package com.alvotia.core;

public class PredictedGeofenceEvent implements Event {
    public final double distance;
    public final long movementDuration;
    public final double averageVelocity;
    public final double geofenceRadius;

    public PredictedGeofenceEvent(Values builder) {
        distance = Values.getDistance(builder);
        movementDuration = Values.getMovementDuration(builder);
        averageVelocity = Values.getAverageVelocity(builder);
        geofenceRadius = Values.getGeofenceRadius(builder);
    }

    public double getDistance() {
        return distance;
    }

    public long getMovementDuration() {
        return movementDuration;
    }

    public double getGeofenceRadius() {
        return geofenceRadius;
    }

    public double getAverageVelocity() {
        return averageVelocity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PredictedGeofenceEvent that = (PredictedGeofenceEvent) o;

        // Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // matching the bit patterns hashCode uses.
        if (Double.compare(that.distance, distance) != 0) return false;
        if (movementDuration != that.movementDuration) return false;
        if (Double.compare(that.averageVelocity, averageVelocity) != 0) return false;

        return Double.compare(that.geofenceRadius, geofenceRadius) == 0;
    }

    @Override
    public int hashCode() {
        long temp;
        int result;

        temp = Double.doubleToLongBits(distance);
        // Each 64-bit value is folded by XORing its halves and mixed in with a multiplier of 31,
        // in the same field order as equals.
        result = (int) (temp ^ (temp >>> 32));

        // movementDuration is already a long, so it is folded directly without doubleToLongBits.
        temp = movementDuration;
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        temp = Double.doubleToLongBits(averageVelocity);
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        temp = Double.doubleToLongBits(geofenceRadius);
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        return result;
    }

    @Override
    public String toString() {
        return "PredictedGeofenceEvent{" +
                "distance=" + distance +
                ", movementDuration=" + movementDuration +
                ", averageVelocity=" + averageVelocity +
                ", geofenceRadius=" + geofenceRadius +
                '}';
    }

    public static class Values {
        public double distance;
        public long movementDuration;
        public double averageVelocity;
        public double geofenceRadius;

        /**
         * Fields start at 0 until they are assigned.
         */
        public Values() { }

        /**
         * Copies every field from an existing event, so new PredictedGeofenceEvent(new Values(e))
         * equals e.
         */
        public Values(PredictedGeofenceEvent displacement) {
            distance = displacement.getDistance();
            movementDuration = displacement.getMovementDuration();
            averageVelocity = displacement.getAverageVelocity();
            geofenceRadius = displacement.getGeofenceRadius();
        }

        public static double getAverageVelocity(Values displacement) {
            return displacement.averageVelocity;
        }

        public static long getMovementDuration(Values displacement) {
            return displacement.movementDuration;
        }

        public static double getDistance(Values displacement) {
            return displacement.distance;
        }

        public static double getGeofenceRadius(Values displacement) {
            return displacement.geofenceRadius;
        }
    }
}
