package com.alvotia.core;

import android.location.Location;

/** A location fix as the SDK keeps it (coordinates, accuracy, motion and, when known, the ambient readings). */
public class Profile {

    public final String provider;
    public final double latitude;
    public final double longitude;
    public final Float accuracy;
    public final Float speed;
    public final Float bearing;
    public final float altitude;
    public final Float pressure;
    public final Float temperature;
    public final Float humidity;
    public final long timestamp;

    public Profile(Builder builder) {
        this.provider = builder.provider;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.accuracy = builder.accuracy != null ? builder.accuracy.floatValue() : null;
        this.speed = builder.speed;
        this.bearing = builder.bearing;
        this.altitude = builder.altitude;
        this.pressure = builder.pressure;
        this.temperature = builder.temperature;
        this.humidity = builder.humidity;
        this.timestamp = builder.timestamp;
    }

    public static Profile fromLocation(Location location) {
        if (location == null) {
            return null;
        }
        Builder builder = new Builder();
        builder.provider = location.getProvider();
        builder.latitude = location.getLatitude();
        builder.longitude = location.getLongitude();
        builder.accuracy = location.hasAccuracy() ? Double.valueOf(location.getAccuracy()) : null;
        builder.speed = location.hasSpeed() ? Float.valueOf(location.getSpeed()) : null;
        builder.bearing = location.hasBearing() ? Float.valueOf(location.getBearing()) : null;
        builder.altitude = location.hasAltitude() ? (float) location.getAltitude() : 0F;
        builder.timestamp = location.getTime();
        return new Profile(builder);
    }

    public static Location toLocation(Profile profile) {
        if (profile == null) {
            return null;
        }
        Location location = new Location(profile.provider);
        location.setLatitude(profile.latitude);
        location.setLongitude(profile.longitude);
        if (profile.accuracy != null) {
            location.setAccuracy(profile.accuracy);
        }
        if (profile.speed != null) {
            location.setSpeed(profile.speed);
        }
        if (profile.bearing != null) {
            location.setBearing(profile.bearing);
        }
        location.setAltitude(profile.altitude);
        location.setTime(profile.timestamp);
        return location;
    }

    public String getProvider() {
        return provider;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Double getAccuracy() {
        return accuracy != null ? Double.valueOf(accuracy) : null;
    }

    public Float getSpeed() {
        return speed;
    }

    public Float getBearing() {
        return bearing;
    }

    public float getAltitude() {
        return altitude;
    }

    public Float getPressure() {
        return pressure;
    }

    public Float getTemperature() {
        return temperature;
    }

    public Float getHumidity() {
        return humidity;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Profile.class != o.getClass()) {
            return false;
        }
        Profile that = (Profile) o;
        return Double.compare(that.latitude, latitude) == 0
                && Double.compare(that.longitude, longitude) == 0
                && Float.compare(that.altitude, altitude) == 0
                && timestamp == that.timestamp
                && AttributeMap.objectsEqual(provider, that.provider)
                && AttributeMap.objectsEqual(accuracy, that.accuracy)
                && AttributeMap.objectsEqual(speed, that.speed)
                && AttributeMap.objectsEqual(bearing, that.bearing)
                && AttributeMap.objectsEqual(pressure, that.pressure)
                && AttributeMap.objectsEqual(temperature, that.temperature)
                && AttributeMap.objectsEqual(humidity, that.humidity);
    }

    @Override
    public int hashCode() {
        long lat = Double.doubleToLongBits(latitude);
        long lng = Double.doubleToLongBits(longitude);
        int result = provider != null ? provider.hashCode() : 0;
        result = 31 * result + (int) (lat ^ (lat >>> 32));
        result = 31 * result + (int) (lng ^ (lng >>> 32));
        result = 31 * result + (accuracy != null ? accuracy.hashCode() : 0);
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    public static class Builder {
        public String provider;
        public double latitude;
        public double longitude;
        public Double accuracy;
        public Float speed;
        public Float bearing;
        public float altitude;
        public Float pressure;
        public Float temperature;
        public Float humidity;
        public long timestamp;
    }
}
