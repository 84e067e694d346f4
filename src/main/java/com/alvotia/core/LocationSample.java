/*
 * Holds one location reading plus optional pressure, temperature and humidity, filled from a
 * Profile or from JSON and written back out as a JSONObject. Latitude, longitude and altitude are
 * primitives; the other values are boxed and may be null. toJson and fromJson use the same
 * ConfigKeys16 keys, so a sample written by one can be read back by the other.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class LocationSample implements SerializableMarker {

    public double latitude;
    public double longitude;
    public Double accuracy;
    public Float speed;
    public Float bearing;
    public String provider;
    public float altitude;
    public Float pressure;
    public Float temperature;
    public Float humidity;

    public LocationSample(Profile location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.accuracy = location.getAccuracy();
        this.speed = location.getSpeed();
        this.bearing = location.getBearing();
        this.provider = location.getProvider();
        this.altitude = location.getAltitude();
        this.pressure = location.getPressure();
        this.temperature = location.getTemperature();
        this.humidity = location.getHumidity();
    }

    /**
     * Leaves every field at its default so that fromJson can fill them in place.
     */
    public LocationSample() {
    }

    /**
     * A null boxed field passed to put removes its key, so it is left out of the output rather
     * than written as JSON null. A NaN or infinite number makes put throw, which surfaces as
     * JsonParseException.
     */
    public JSONObject toJson() throws JsonParseException {
        try {
            final JSONObject json = new JSONObject();
            // Latitude is stored under keyName, and fromJson reads it back from the same key.
            json.put(ConfigKeys16.keyName, latitude);
            json.put(ConfigKeys16.keyLongitude, longitude);
            json.put(ConfigKeys16.keyAccuracy, accuracy);
            json.put(ConfigKeys16.keySpeed, speed);
            json.put(ConfigKeys16.keyBearing, bearing);
            json.put(ConfigKeys16.keyProvider, provider);
            json.put(ConfigKeys16.keyAltitude, altitude);
            json.put(ConfigKeys16.keyPressure, pressure);
            json.put(ConfigKeys16.keyTemperature, temperature);
            json.put(ConfigKeys16.keyHumidity, humidity);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Absent or null keys leave fields untouched, so missing values stay at their defaults: 0 for
     * latitude, longitude and altitude, and null for the rest. Every number is read as a double
     * and narrowed for the float fields, so 1.5e40 becomes Infinity.
     */
    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(ConfigKeys16.keyName)) {
                this.latitude = json.getDouble(ConfigKeys16.keyName);
            }
            if (!json.isNull(ConfigKeys16.keyLongitude)) {
                this.longitude = json.getDouble(ConfigKeys16.keyLongitude);
            }
            if (!json.isNull(ConfigKeys16.keyAccuracy)) {
                this.accuracy = json.getDouble(ConfigKeys16.keyAccuracy);
            }
            if (!json.isNull(ConfigKeys16.keySpeed)) {
                this.speed = (float) json.getDouble(ConfigKeys16.keySpeed);
            }

            if (!json.isNull(ConfigKeys16.keyBearing)) {
                this.bearing = (float) json.getDouble(ConfigKeys16.keyBearing);
            }
            if (!json.isNull(ConfigKeys16.keyProvider)) {
                this.provider = json.getString(ConfigKeys16.keyProvider);
            }
            if (!json.isNull(ConfigKeys16.keyAltitude)) {
                this.altitude = (float) json.getDouble(ConfigKeys16.keyAltitude);
            }
            if (!json.isNull(ConfigKeys16.keyPressure)) {
                this.pressure = (float) json.getDouble(ConfigKeys16.keyPressure);
            }
            if (!json.isNull(ConfigKeys16.keyTemperature)) {
                this.temperature = (float) json.getDouble(ConfigKeys16.keyTemperature);
            }
            if (!json.isNull(ConfigKeys16.keyHumidity)) {
                this.humidity = (float) json.getDouble(ConfigKeys16.keyHumidity);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
