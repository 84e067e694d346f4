package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRecord2 implements SerializableMarker {

    public String deviceId;
    public String sessionId;
    public int flags;
    public int version;

    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(EncodedStrings4.DEVICE_ID)) {
                deviceId = json.getString(EncodedStrings4.DEVICE_ID);
            }
            if (!json.isNull(EncodedStrings4.SESSION_ID)) {
                sessionId = json.getString(EncodedStrings4.SESSION_ID);
            }
            if (!json.isNull(EncodedStrings4.FLAGS)) {
                flags = json.getInt(EncodedStrings4.FLAGS);
            }
            if (!json.isNull(EncodedStrings4.VERSION)) {
                version = json.getInt(EncodedStrings4.VERSION);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public JsonRecord2(SizeRange config) {
         CompositeKey identifiers = config.getConfig();
         if(identifiers != null) {
             deviceId = identifiers.getFirst();
             sessionId = identifiers.getSecond();
         }
         flags = config.getMinValue();
         version = config.getMaxValue();
    }

    public JsonRecord2() {
    }

    public JSONObject toJson() throws JsonParseException {

        try {
            JSONObject json = new JSONObject();
            json.put(EncodedStrings4.DEVICE_ID, deviceId);
            json.put(EncodedStrings4.SESSION_ID, sessionId);
            json.put(EncodedStrings4.FLAGS, flags);
            json.put(EncodedStrings4.VERSION, version);
            return json;
        } catch(JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
