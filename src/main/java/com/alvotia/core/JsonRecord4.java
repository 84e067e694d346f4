/*
 * Holds two nullable floats and a double, filled from a SensorReading or a JSON object and written
 * back to JSON under three ConfigKeys17 keys.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRecord4 implements SerializableMarker {
    public Float weight;
    public double ratio;
    public Float offset;

    public JsonRecord4() {
    }

    /**
     * Maps the reading's minimum to weight, its accuracy to ratio and its maximum to offset.
     */
    public JsonRecord4(final SensorReading reading) {
        weight = reading.getMinValue();
        ratio = reading.getAccuracy();
        offset = reading.getMaxValue();
    }

    /**
     * Only keys that are present and non-null are read, and any other key leaves that field's
     * earlier value; weight and offset are narrowed from double to float.
     */
    public void fromJson(final JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(ConfigKeys17.FIRST_KEY))
                weight = (float) json.getDouble(ConfigKeys17.FIRST_KEY);
            if (!json.isNull(ConfigKeys17.SECOND_KEY))
                offset = (float) json.getDouble(ConfigKeys17.SECOND_KEY);
            if (!json.isNull(ConfigKeys17.THIRD_KEY))
                ratio = json.getDouble(ConfigKeys17.THIRD_KEY);
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject json = new JSONObject();

            // A null weight or offset leaves its key out, because org.json removes a key that is
            // put with null. A NaN or infinite ratio makes put throw, which comes out as
            // JsonParseException.
            json.put(ConfigKeys17.FIRST_KEY, weight);
            json.put(ConfigKeys17.SECOND_KEY, offset);
            json.put(ConfigKeys17.THIRD_KEY, ratio);

            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
