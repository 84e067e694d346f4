/*
 * A JSON-serializable record of a device RuleConfig plus two long values, createdAt and updatedAt.
 * fromJson sets only the fields whose keys are present and non-null, and keeps the current values
 * for the rest. The TimedEntry2 constructor maps source to device, priority to createdAt and ttl
 * to updatedAt. toJson writes device only when it is non-null, but always writes both longs.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileRecord implements SerializableMarker {
    public RuleConfig device;
    public long createdAt;
    public long updatedAt;

    public ProfileRecord() {
    }

    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(ProfileKeys.deviceKey)) {
                device = new RuleConfig();
                device.fromJson(json.getJSONObject(ProfileKeys.deviceKey));
            }
            if (!json.isNull(ProfileKeys.createdAtKey)) {
                createdAt = json.getLong(ProfileKeys.createdAtKey);
            }
            if (!json.isNull(ProfileKeys.updatedAtKey)) {
                updatedAt = json.getLong(ProfileKeys.updatedAtKey);
            }
        } catch (JSONException e) {
            // A JSONException, such as from a value of the wrong type, is rethrown as
            // JsonParseException with the cause kept.
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public ProfileRecord(TimedEntry2 kv2) {
        device = new RuleConfig(kv2.getSource());
        createdAt = kv2.getPriority();
        updatedAt = kv2.getTtl();
    }

    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            if (device != null) {
                json.put(ProfileKeys.deviceKey, device.toJson());
            }
            json.put(ProfileKeys.createdAtKey, createdAt);
            json.put(ProfileKeys.updatedAtKey, updatedAt);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
