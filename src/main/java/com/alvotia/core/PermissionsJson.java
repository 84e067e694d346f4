/*
 * Converts a FlagPair to and from a JSON object with two boolean keys from HeaderKeys2. The first
 * value goes under KEY_ONE and the second under KEY_TWO. Both directions wrap JSONException in
 * JsonParseException.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class PermissionsJson implements SerializableMarker {

    public static FlagPair parseFlags(JSONObject json) throws JsonParseException {
        boolean locationGranted;
        boolean backgroundLocationRequired;

        try {
            // A missing or JSON-null key reads as false, so an empty object parses to (false,
            // false). A present value that is neither a boolean nor its string form still throws.
            if (!json.isNull(HeaderKeys2.KEY_ONE)) {
                locationGranted = json.getBoolean(HeaderKeys2.KEY_ONE);
            } else {
                locationGranted = false;
            }
            if (!json.isNull(HeaderKeys2.KEY_TWO)) {
                backgroundLocationRequired = json.getBoolean(HeaderKeys2.KEY_TWO);
            } else {
                backgroundLocationRequired = false;
            }
        } catch (JSONException ex) {
            throw new JsonParseException("Failed to parse json: " + ex.getMessage(), ex);
        }

        return new FlagPair(locationGranted, backgroundLocationRequired);
    }

    /**
     * Both keys are always written, so parseFlags on the output returns the same pair.
     */
    public static JSONObject toJson(FlagPair pair) throws JsonParseException {
        boolean locationGranted = pair.first;
        boolean backgroundLocationRequired = pair.second;

        try {
            JSONObject json = new JSONObject();
            json.put(HeaderKeys2.KEY_ONE, locationGranted);
            json.put(HeaderKeys2.KEY_TWO, backgroundLocationRequired);

            return json;
        } catch (JSONException ex) {
            throw new JsonParseException("Failed to parse json: " + ex.getMessage(), ex);
        }
    }

}
