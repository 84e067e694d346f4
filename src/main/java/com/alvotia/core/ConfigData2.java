/*
 * Holds three settings values (a flag, a weight and an optional limit), copied from a
 * SettingsSource or read from JSON, and writes them back as JSON under three key constants; JSON
 * errors are rethrown as JsonParseException.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigData2 implements SerializableMarker {
    public Boolean enabled;
    public double weight;
    /**
     * Boxed, so it stays null when neither source supplies it.
     */
    public Double limit;

    public ConfigData2(SettingsSource settingsSource) {
        this.enabled = settingsSource.getEnabled();
        this.weight = settingsSource.getWeight();
        this.limit = settingsSource.getLimit();
    }

    public ConfigData2() {
    }

    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(EncodedStrings32.encodedValue1, this.enabled);
            json.put(EncodedStrings32.encodedValue2, this.weight);
            // Putting a null value drops the key, so an unset limit is left out of the object.
            json.put(EncodedStrings32.encodedValue3, this.limit);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Only keys present with a non-null value overwrite a field; missing keys leave the current
     * value, including the 0.0 default of weight.
     */
    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(EncodedStrings32.encodedValue1)) {
                this.enabled = Boolean.valueOf(json.getBoolean(EncodedStrings32.encodedValue1));
            }
            if (!json.isNull(EncodedStrings32.encodedValue2)) {
                this.weight = json.getDouble(EncodedStrings32.encodedValue2);
            }
            if (!json.isNull(EncodedStrings32.encodedValue3)) {
                this.limit = Double.valueOf(json.getDouble(EncodedStrings32.encodedValue3));
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
