/*
 * Holds a motion sample (a nullable integer count, a nullable double score and a primitive double
 * ratio) and converts it to and from JSON. It is built either empty and filled by parseJson, or
 * from a MotionSample.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class SampleRecord implements SerializableMarker {
    public Integer count;
    public double ratio;
    public Double score;

    public SampleRecord() {
    }

    /**
     * Only keys that are present and not null are read, so for a fresh object count and score stay
     * null and ratio stays 0.0 when their keys are absent. A value of the wrong type throws
     * JSONException, which is rethrown as JsonParseException.
     */
    public void parseJson(JSONObject jSONObject) throws JsonParseException {
        String str = "Failed to parse json: ";
        try {
            if (!jSONObject.isNull(HeaderKeys.sessionKey)) {
                this.count = Integer.valueOf(jSONObject.getInt(HeaderKeys.sessionKey));
            }
            if (!jSONObject.isNull(HeaderKeys.deviceKey)) {
                this.score = Double.valueOf(jSONObject.getDouble(HeaderKeys.deviceKey));
            }
            if (!jSONObject.isNull(HeaderKeys.appKey)) {
                this.ratio = jSONObject.getDouble(HeaderKeys.appKey);
            }
        } catch (JSONException e) {
            throw new JsonParseException(str + e.getMessage(), e);
        }
    }

    public SampleRecord(MotionSample motionSample) {
        this.count = motionSample.getSampleCount();
        this.ratio = motionSample.getDistance();
        this.score = motionSample.getSpeed();
    }

    /**
     * count and score are passed as objects, so a null value makes JSONObject drop that key and
     * parseJson later leaves the field null. A NaN or infinite ratio makes put throw, which
     * surfaces as JsonParseException.
     */
    public JSONObject toJson() throws JsonParseException {
        String str = "Failed to parse json: ";
        try {
            JSONObject json = new JSONObject();
            json.put(HeaderKeys.sessionKey, this.count);
            json.put(HeaderKeys.deviceKey, this.score);
            json.put(HeaderKeys.appKey, this.ratio);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException(str + e.getMessage(), e);
        }
    }
}
