/*
 * Holds three strings that can be copied from a ProfileInfo, read from JSON or written back to
 * JSON under the PrefKeysTertiary keys. Any JSONException is rethrown as JsonParseException.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParams implements SerializableMarker {

    public String firstValue, secondValue, thirdValue;

    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            // In org.json, isNull is true both for a missing key and for JSON null. Either case
            // leaves the field at its current value.
            if (!json.isNull(PrefKeysTertiary.key0)) {
                firstValue = json.getString(PrefKeysTertiary.key0);
            }
            if (!json.isNull(PrefKeysTertiary.key1)) {
                secondValue = json.getString(PrefKeysTertiary.key1);
            }
            if (!json.isNull(PrefKeysTertiary.key2)) {
                thirdValue = json.getString(PrefKeysTertiary.key2);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            // In org.json, put with a null value removes the key, so null fields are left out of
            // the output. Reading that JSON back in keeps those fields unset.
            json.put(PrefKeysTertiary.key0, firstValue);
            json.put(PrefKeysTertiary.key1, secondValue);
            json.put(PrefKeysTertiary.key2, thirdValue);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public JsonParams(ProfileInfo obj) {
        firstValue = obj.getFirst();
        secondValue = obj.getSecond();
        thirdValue = obj.getThird();
    }

    public JsonParams() {
    }
}
