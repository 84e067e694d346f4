package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSessionJson implements SerializableMarker {
    public String name;
    public String value;
    public Long timestamp;
    public String source;

    public JSONObject toJson() throws JsonParseException {
        String tag = DeviceSessionJsonKeys.keyPrimary;

        JSONObject json;

        try {
            json = new JSONObject();
            json.put(DeviceSessionJsonKeys.keyPrimary, this.name);
            json.put(DeviceSessionJsonKeys.keySecondary, this.value);
            json.put(DeviceSessionJsonKeys.keyTertiary, this.timestamp);
            json.put(DeviceSessionJsonKeys.keyQuaternary, this.source);
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }

        return json;
    }

    public void fromJson(JSONObject json) throws JsonParseException {
        String tag = DeviceSessionJsonKeys.keyPrimary;

        try {
            if (!json.isNull(DeviceSessionJsonKeys.keyPrimary)) {
                this.name = json.getString(DeviceSessionJsonKeys.keyPrimary);
            }
            if (!json.isNull(DeviceSessionJsonKeys.keySecondary)) {
                this.value = json.getString(DeviceSessionJsonKeys.keySecondary);
            }
            if (!json.isNull(DeviceSessionJsonKeys.keyTertiary)) {
                this.timestamp = json.getLong(DeviceSessionJsonKeys.keyTertiary);
            }
            if (!json.isNull(DeviceSessionJsonKeys.keyQuaternary)) {
                this.source = json.getString(DeviceSessionJsonKeys.keyQuaternary);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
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

    public DeviceSessionJson(DeviceSessionRecord device) {
        this.name = device.getDeviceId();
        this.value = device.getSessionToken();
        this.timestamp = device.getTimestamp();
        this.source = device.getHash();
    }
}
