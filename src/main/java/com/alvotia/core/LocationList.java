/*
 * Converts a list of MixedPayloadJson items, together with a timestamp and an enabled flag, to and
 * from JSON. A list can also be built from a LocationSnapshot2 by wrapping each non-null
 * ConfigData it holds. fromJson turns each array element into a new MixedPayloadJson. toJson
 * writes the JSON of each non-null item into an array. JSON errors are rethrown as
 * JsonParseException.
 */
package com.alvotia.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationList implements SerializableMarker {

    /**
     * Null after the default constructor or when the key is absent. fromJson fills it with a
     * Vector and the snapshot constructor with an ArrayList.
     */
    public Collection<MixedPayloadJson> items;
    public long timestamp;
    /**
     * Boxed, so it can be null; toJson then drops the key, because org.json removes a key put with
     * null.
     */
    public Boolean enabled;

    public LocationList() {
    }

    public void fromJson(JSONObject jsonObject) throws JsonParseException {
        try {
            if (!jsonObject.isNull(LogTags.ITEMS_KEY)) {
                items = new Vector<>();
                // If the key holds something other than an array, optJSONArray returns null and
                // items stays an empty Vector instead of raising an error.
                JSONArray jsonArray = jsonObject.optJSONArray(LogTags.ITEMS_KEY);
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // A non-object element throws here and aborts the parse, leaving items
                        // holding only the elements added before it.
                        JSONObject object = jsonArray.getJSONObject(i);
                        MixedPayloadJson required = new MixedPayloadJson();
                        required.fromJson(object);
                        items.add(required);
                    }
                }
            }
            if (!jsonObject.isNull(LogTags.TIMESTAMP_KEY)) {
                timestamp = jsonObject.getLong(LogTags.TIMESTAMP_KEY);
            }
            if (!jsonObject.isNull(LogTags.ENABLED_KEY)) {
                enabled = jsonObject.getBoolean(LogTags.ENABLED_KEY);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public LocationList(LocationSnapshot2 snapshot) {
        items = new ArrayList<>();
        for (ConfigData item : snapshot.getConfigs()) {
            // Null configs are skipped, so the list can be shorter than the snapshot's collection.
            if (item != null) {
                items.add(new MixedPayloadJson(item));
            }
        }
        timestamp = snapshot.getTimestamp();
        enabled = snapshot.getEnabled();
    }

    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject jsonObject = new JSONObject();
            if (items != null) {
                JSONArray array = new JSONArray();
                for (MixedPayloadJson item : items) {
                    // Null items are skipped; for example, three items with one null produce an
                    // array of two.
                    if (item != null) {
                        JSONObject json = item.toJson();
                        array.put(json);
                    }
                }
                jsonObject.put(LogTags.ITEMS_KEY, array);
            }
            // Always written, as 0 when never set.
            jsonObject.put(LogTags.TIMESTAMP_KEY, timestamp);
            jsonObject.put(LogTags.ENABLED_KEY, enabled);
            return jsonObject;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
