// Stand-in for Google Play Services' Geofence (com.google.android.gms.location), for the build and tests only; not shipped.
package com.google.android.gms.location;

/** Keeps what is read back: the request id, the transition types and the latitude. */
public interface Geofence {

    String getRequestId();

    int getTransitionTypes();

    double getLatitude();

    final class Builder {
        private String requestId;
        private int transitionTypes;
        private double latitude;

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
            return this;
        }

        public Builder setLoiteringDelay(int loiteringDelayMs) {
            return this;
        }

        public Builder setExpirationDuration(long durationMillis) {
            return this;
        }

        public Builder setNotificationResponsiveness(int notificationResponsivenessMs) {
            return this;
        }

        public Geofence build() {
            final String id = requestId;
            final int types = transitionTypes;
            final double lat = latitude;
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
            };
        }
    }
}
