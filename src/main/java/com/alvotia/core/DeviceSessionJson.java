/*
 * Mutable four-field record that converts between a JSONObject, a Map and a DeviceSessionRecord,
 * using ConfigKeys3 names as keys. Its fields map onto the record as name to device id, value to
 * session token, timestamp to timestamp and source to hash, in both toRecord and the record
 * constructor.
 */
package com.alvotia.core;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSessionJson implements SerializableMarker {
    public String name;
    public String value;
    public Long timestamp;
    public String source;

    public JSONObject toJson() throws JsonParseException {
        String tag = ConfigKeys3.keyPrimary;

        JSONObject json;

        try {
            // org.json removes a key whose put value is null, so null fields are absent from the
            // output.
            json = new JSONObject();
            json.put(ConfigKeys3.keyPrimary, this.name);
            json.put(ConfigKeys3.keySecondary, this.value);
            json.put(ConfigKeys3.keyTertiary, this.timestamp);
            json.put(ConfigKeys3.keyQuaternary, this.source);
        } catch (JSONException e) {
            // org.json failures surface as JsonParseException, keeping the original as cause and
            // its message in the text.
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }

        return json;
    }

    public void fromJson(JSONObject json) throws JsonParseException {
        String tag = ConfigKeys3.keyPrimary;

        try {
            // isNull is true for both a missing key and a JSON null, so such fields keep whatever
            // value this object already had.
            if (!json.isNull(ConfigKeys3.keyPrimary)) {
                this.name = json.getString(ConfigKeys3.keyPrimary);
            }
            if (!json.isNull(ConfigKeys3.keySecondary)) {
                this.value = json.getString(ConfigKeys3.keySecondary);
            }
            if (!json.isNull(ConfigKeys3.keyTertiary)) {
                this.timestamp = json.getLong(ConfigKeys3.keyTertiary);
            }
            if (!json.isNull(ConfigKeys3.keyQuaternary)) {
                this.source = json.getString(ConfigKeys3.keyQuaternary);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Builds a fresh HashMap with the same keys as toJson.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        AttributeMap.putIfNotNull(map, ConfigKeys3.keyPrimary, (Object) this.name);
        AttributeMap.putIfNotNull(map, ConfigKeys3.keySecondary, (Object) this.value);
        AttributeMap.putIfNotNull(map, ConfigKeys3.keyTertiary, (Object) this.timestamp);
        AttributeMap.putIfNotNull(map, ConfigKeys3.keyQuaternary, (Object) this.source);
        return map;
    }

    public DeviceSessionRecord toRecord() {
        DeviceSessionRecord.Builder builder = new DeviceSessionRecord.Builder();
        builder.deviceId = this.name;
        builder.sessionToken = this.value;
        builder.timestamp = this.timestamp;
        builder.hash = this.source;
        return new DeviceSessionRecord(builder);
    }

    public DeviceSessionJson() {
    }

    /**
     * Copies the record through its getters, the reverse of toRecord.
     */
    public DeviceSessionJson(DeviceSessionRecord device) {
        this.name = device.getDeviceId();
        this.value = device.getSessionToken();
        this.timestamp = device.getTimestamp();
        this.source = device.getHash();
    }
}
