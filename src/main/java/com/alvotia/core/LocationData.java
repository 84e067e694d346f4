/*
 * Converts a location record, made of a type name and a timestamp, to and from JSON. A record can
 * also be built from a SlotKey, whose slot number becomes the type name and whose sequence becomes
 * the timestamp. typeFromString and typeToString map between names and slot numbers 0, 1 and 2.
 * JSON errors are rethrown as JsonParseException.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationData implements SerializableMarker {
    public String type;
    public long timestamp;

    public LocationData() {
    }


    /**
     * Only keys that are present and non-null are read, so on a new instance an absent type stays
     * null and an absent timestamp stays 0.
     */
    public void fromJson(JSONObject jsonObject) throws JsonParseException {
        try {
            if (!jsonObject.isNull(ErrorMessages.TYPE_KEY)) {
                type = jsonObject.getString(ErrorMessages.TYPE_KEY);
            }
            if (!jsonObject.isNull(ErrorMessages.TIMESTAMP_KEY)) {
                // A value that cannot be read as a long raises JSONException, which is wrapped
                // below.
                timestamp = jsonObject.getLong(ErrorMessages.TIMESTAMP_KEY);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * For example, a key with slot 2 gets the second ConfigKeys12 name, and its sequence number
     * becomes the timestamp.
     */
    public LocationData(SlotKey key) {
        this.type = typeToString(key.getSlot());
        this.timestamp = key.getSequence();
    }

    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject jsonObject = new JSONObject();
            // org.json removes a key when put is given null, so a null type is left out of the
            // output.
            jsonObject.put(ErrorMessages.TYPE_KEY, type);
            jsonObject.put(ErrorMessages.TIMESTAMP_KEY, timestamp);
            return jsonObject;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    // Maps a type name to its slot: indoor is 1, outdoor is 2, anything else is 0.
    public static int typeFromString(String type) {
        if (type != null) {
            switch (type) {
                case "indoor":
                    return 1;
                case "outdoor":
                    return 2;
                case "unknown":
                    return 0;
            }
        }
        return 0;
    }

    /**
     * Slots 1 and 2 get their own names; 0, negative values and any other number all fall through
     * to KEY_THREE.
     */
    public static String typeToString(int type) {
        switch (type) {
            case 1:
                return ConfigKeys12.KEY_ONE;
            case 2:
                return ConfigKeys12.KEY_TWO;
        }
        return ConfigKeys12.KEY_THREE;
    }
}
