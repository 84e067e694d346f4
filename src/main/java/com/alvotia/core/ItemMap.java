/*
 * Parses a JSON object of keyed item entries into a map. toResults then turns each entry into a
 * TimedEntry that pairs a TaskSpec, built from the entry's record, with the entry's start and end
 * values. fromJson must run first, because toResults only reads the items it fills.
 */
package com.alvotia.core;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemMap implements SerializableMarker {

    /**
     * Null until fromJson sees a non-null value under StringConstants7.value. It stays an empty
     * map when that value is not a JSON object.
     */
    public HashMap<String, ItemEntry> items;

    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            // A missing or null key leaves items as it was, which may be null or a map from an
            // earlier call.
            if (!json.isNull(StringConstants7.value)) {
                items = new HashMap<>();
                JSONObject jsonItems = json.optJSONObject(StringConstants7.value);

                if (jsonItems != null) {
                    Iterator<String> iterator = jsonItems.keys();

                    while (iterator.hasNext()) {
                        String itemKey = iterator.next();
                        ItemEntry itemEntry = new ItemEntry();
                        // getJSONObject throws when an item is not an object, so parsing stops
                        // with items only partly filled.
                        itemEntry.fromJson(jsonItems.getJSONObject(itemKey));

                        items.put(itemKey, itemEntry);
                    }
                }
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Always returns a new map, which is empty when items is null.
     */
    public Map<String, TimedEntry> toResults() {
        HashMap<String, TimedEntry> result = new HashMap<>();

        if (items != null) {
            for (Map.Entry<String, ItemEntry> item:items.entrySet()) {
                String key = item.getKey();
                ItemEntry value = item.getValue();
                ItemEntry.Record record = value.record;
                Class taskClass = null;
                TaskSpec task = null;
                if (record != null) {
                    Map<String, Object> params = record.params;
                    // Null params give a null policy rather than an empty ParamMap.
                    ParamMap bundle = params != null ? new ParamMap(params) : null;
                    try {
                        // An unknown class is only logged. The TaskSpec is still built, with a
                        // null targetClass.
                        taskClass = Class.forName(record.className);
                    } catch (ClassNotFoundException e) {
                        Log.e(DeviceRecord.TAG, "Could not find class " + record.className, e);
                    }
                    TaskSpec.Builder builder = new TaskSpec.Builder();
                    builder.name = record.name;
                    builder.label = record.label;
                    builder.maxRetries = record.maxRetries;
                    builder.windowMillis = record.windowMillis;
                    builder.targetClass = taskClass;
                    builder.intervalMillis = record.intervalMillis;
                    builder.delayMillis = record.delayMillis;
                    builder.policy = bundle;
                    builder.attempts = record.attempts;
                    builder.requiresNetwork = record.requiresNetwork;
                    builder.priority = record.priority;
                    builder.deadlineMillis = record.deadlineMillis;
                    builder.persistent = record.persistent;
                    builder.exclusive = record.exclusive;
                    task = new TaskSpec(builder);
                }
                // An entry without a record still yields a TimedEntry, with a null task.
                TimedEntry timedEntry = new TimedEntry(task, value.start, value.end);
                result.put(key, timedEntry);
            }
        }

        return result;
    }

}
