// Stand-in for Google Play Services' Geofence (com.google.android.gms.location), for the build and tests only; not shipped.
package com.google.android.gms.location;

import android.os.SystemClock;

public interface Geofence {

    String getRequestId();

    int getTransitionTypes();

    double getLatitude();

    double getLongitude();

    float getRadius();

    int getLoiteringDelay();

    int getNotificationResponsiveness();

    /** Elapsed-realtime millis at which the geofence expires, or -1 for never. */
    long getExpirationTime();

    final class Builder {
        private String requestId;
        private int transitionTypes;
        private double latitude;
        private double longitude;
        private float radius;
        private int loiteringDelay;
        private int notificationResponsiveness;
        private long expirationDuration = -1L;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        public Builder setLoiteringDelay(int loiteringDelayMs) {
            this.loiteringDelay = loiteringDelayMs;
            return this;
        }

        public Builder setExpirationDuration(long durationMillis) {
            this.expirationDuration = durationMillis;
            return this;
        }

        public Builder setNotificationResponsiveness(int notificationResponsivenessMs) {
            this.notificationResponsiveness = notificationResponsivenessMs;
            return this;
        }

        public Geofence build() {
            final String id = requestId;
            final int types = transitionTypes;
            final double lat = latitude;
            final double lng = longitude;
            final float r = radius;
            final int loitering = loiteringDelay;
            final int responsiveness = notificationResponsiveness;
            final long expiration = expirationDuration < 0 ? -1L : SystemClock.elapsedRealtime() + expirationDuration;
            return new Geofence() {
                @Override
                public String getRequestId() {
                    return id;
                }

                @Override
                public int getTransitionTypes() {
                    return types;
                }

                @Override
                public double getLatitude() {
                    return lat;
                }

                @Override
                public double getLongitude() {
                    return lng;
                }

                @Override
                public float getRadius() {
                    return r;
                }

                @Override
                public int getLoiteringDelay() {
                    return loitering;
                }

                @Override
                public int getNotificationResponsiveness() {
                    return responsiveness;
                }

                @Override
                public long getExpirationTime() {
                    return expiration;
                }

                @Override
                public String toString() {
                    return "Geofence[" + id + ", types=" + types + ", " + lat + "," + lng + " r=" + r + "]";
                }
            };
        }
    }
}
