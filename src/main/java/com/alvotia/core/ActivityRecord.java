/*
 * Holds one activity reading (a name, an integer confidence and a long timestamp) and converts it
 * to and from JSON. It is built either empty and then filled by parseJson, or from a Limits
 * object, and toJson writes the same three fields under the same three keys that parseJson reads.
 * activityNameFromType and activityTypeFromName map between integer codes and names; the name side
 * returns StringTable2 entries.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityRecord implements SerializableMarker {
    public String activityName;
    public int confidence;
    public long timestamp;

    public ActivityRecord() {
    }

    /**
     * Each key is read only when it is present and not JSON null, so a missing key leaves its
     * field at its current value (null, 0 or 0L for a fresh object). A value of the wrong type
     * makes the JSON library throw JSONException, which is rethrown as JsonParseException with the
     * original as cause.
     */
    public void parseJson(JSONObject jSONObject) throws JsonParseException {
        String str = "Failed to parse json: ";
        try {
            if (!jSONObject.isNull(PrefKeys3.nameKey)) {
                this.activityName = jSONObject.getString(PrefKeys3.nameKey);
            }
            if (!jSONObject.isNull(PrefKeys3.tagKey)) {
                this.confidence = jSONObject.getInt(PrefKeys3.tagKey);
            }
            if (!jSONObject.isNull(PrefKeys3.valueKey)) {
                this.timestamp = jSONObject.getLong(PrefKeys3.valueKey);
            }
        } catch (JSONException e) {
            throw new JsonParseException(str + e.getMessage(), e);
        }
    }

    /**
     * The min-samples value is treated as an activity type code and turned into a name,
     * max-samples becomes confidence, and the window length becomes timestamp.
     */
    public ActivityRecord(Limits limits) {
        this.activityName = activityNameFromType(limits.getMinSamples());
        this.confidence = limits.getMaxSamples();
        this.timestamp = limits.getWindowMillis();
    }

    public JSONObject toJson() throws JsonParseException {
        String str = "Failed to parse json: ";
        try {
            JSONObject json = new JSONObject();
            json.put(PrefKeys3.nameKey, this.activityName);
            json.put(PrefKeys3.tagKey, this.confidence);
            json.put(PrefKeys3.valueKey, this.timestamp);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException(str + e.getMessage(), e);
        }
    }

    /**
     * Codes 0, 1, 2, 3, 5, 7 and 8 each have their own entry, and every other code, including 4
     * and negatives, falls to keyOctonary. For example, 6 fails each equality test and then passes
     * 6 != 8, so it returns keyOctonary.
     */
    public static String activityNameFromType(int i) {
        if (i == 0) {
            return StringTable2.keyQuaternary;
        }
        if (i == 1) {
            return StringTable2.keyQuinary;
        }
        if (i == 2) {
            return StringTable2.keySenary;
        }
        if (i == 3) {
            return StringTable2.keySeptenary;
        }
        if (i == 5) {
            return StringTable2.keyNonary;
        }
        if (i == 7) {
            return StringTable2.keyDenary;
        }
        if (i != 8) {
            return StringTable2.keyOctonary;
        }
        return StringTable2.keyUndenary;
    }

    /**
     * Null, "unknown" and any unlisted string all return 4, and matching is case-sensitive, so
     * "Walking" also gives 4; no input yields 6.
     */
    public static int activityTypeFromName(String str) {
        if (str != null) {
            switch (str) {
                case "in_vehicle":
                    return 0;
                case "on_bicycle":
                    return 1;
                case "on_foot":
                    return 2;
                case "still":
                    return 3;
                case "tilting":
                    return 5;
                case "walking":
                    return 7;
                case "running":
                    return 8;
                case "unknown":
                default:
                    break;
            }
        }
        return 4;
    }
}
