package com.alvotia.core;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The JSON form of the beacons seen in one BLE scan ({@link TimedCollection}). */
public class WifiScanBatch implements SerializableMarker {

    public static final String KEY_ITEMS = "items";
    public static final String KEY_TIMESTAMP = "timestamp";

    public Collection<JsonRecord> items;
    public long timestamp;

    public WifiScanBatch() {
    }

    public WifiScanBatch(TimedCollection collection) {
        this.items = new ArrayList<>();
        if (collection.getItems() != null) {
            for (NetworkSnapshot item : collection.getItems()) {
                if (item != null) {
                    this.items.add(new JsonRecord(item));
                }
            }
        }
        this.timestamp = collection.getTimestamp();
    }

    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(KEY_ITEMS)) {
                items = new ArrayList<>();
                JSONArray array = json.getJSONArray(KEY_ITEMS);
                for (int i = 0; i < array.length(); i++) {
                    JsonRecord record = new JsonRecord();
                    record.readFromJson(array.getJSONObject(i));
                    items.add(record);
                }
            }
            if (!json.isNull(KEY_TIMESTAMP)) {
                timestamp = json.getLong(KEY_TIMESTAMP);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            if (items != null) {
                JSONArray array = new JSONArray();
                for (JsonRecord record : items) {
                    if (record != null) {
                        array.put(record.toJson());
                    }
                }
                json.put(KEY_ITEMS, array);
            }
            json.put(KEY_TIMESTAMP, timestamp);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
