package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/** The JSON form of one scanned network ({@link ConfigData}) inside a {@link LocationList}. */
public class MixedPayloadJson implements SerializableMarker {

    public String name;
    public String type;
    public int count;
    public int index;
    public boolean enabled;
    public boolean active;
    public Long timestamp;
    public String label;
    public String description;
    public Boolean flag;

    public MixedPayloadJson() {
    }

    /** The inverse of the {@link ConfigData.ConfigBuilder} mapping used when the report is read back. */
    public MixedPayloadJson(ConfigData item) {
        name = item.ssid;
        type = item.bssid;
        count = item.signalLevel;
        index = item.frequency;
        enabled = item.connected;
        active = item.capabilitiesMatch;
        timestamp = item.timestampMillis;
        label = item.channelWidth;
        description = item.venueName;
        flag = item.rttResponder;
    }

    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(PrefKeysPrimary.key0)) {
                name = json.getString(PrefKeysPrimary.key0);
            }
            if (!json.isNull(PrefKeysPrimary.key1)) {
                type = json.getString(PrefKeysPrimary.key1);
            }
            if (!json.isNull(PrefKeysPrimary.key2)) {
                count = json.getInt(PrefKeysPrimary.key2);
            }
            if (!json.isNull(PrefKeysPrimary.key3)) {
                index = json.getInt(PrefKeysPrimary.key3);
            }
            if (!json.isNull(PrefKeysPrimary.key4)) {
                timestamp = json.getLong(PrefKeysPrimary.key4);
            }
            if (!json.isNull(PrefKeysPrimary.key5)) {
                label = json.getString(PrefKeysPrimary.key5);
            }
            if (!json.isNull(PrefKeysPrimary.key6)) {
                enabled = json.getBoolean(PrefKeysPrimary.key6);
            }
            if (!json.isNull(PrefKeysPrimary.key7)) {
                active = json.getBoolean(PrefKeysPrimary.key7);
            }
            if (!json.isNull(PrefKeysPrimary.key8)) {
                description = json.getString(PrefKeysPrimary.key8);
            }
            if (!json.isNull(PrefKeysPrimary.key9)) {
                flag = json.getBoolean(PrefKeysPrimary.key9);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(PrefKeysPrimary.key0, name);
            json.put(PrefKeysPrimary.key1, type);
            json.put(PrefKeysPrimary.key2, count);
            json.put(PrefKeysPrimary.key3, index);
            json.put(PrefKeysPrimary.key4, timestamp);
            json.put(PrefKeysPrimary.key5, label);
            json.put(PrefKeysPrimary.key6, enabled);
            json.put(PrefKeysPrimary.key7, active);
            json.put(PrefKeysPrimary.key8, description);
            json.put(PrefKeysPrimary.key9, flag);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
