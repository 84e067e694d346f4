package com.alvotia.core;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemMap implements JsonModel {

    public HashMap<String, ItemEntry> items;

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(StringConstants7.value)) {
                items = new HashMap<>();
                JSONObject jsonItems = json.optJSONObject(StringConstants7.value);

                if (jsonItems != null) {
                    Iterator<String> iterator = jsonItems.keys();

                    while (iterator.hasNext()) {
                        String itemKey = iterator.next();
                        ItemEntry itemEntry = new ItemEntry();
                        itemEntry.fromJson(jsonItems.getJSONObject(itemKey));

                        items.put(itemKey, itemEntry);
                    }
                }
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public Map<String, TimedEntry> toResults() {
        HashMap<String, TimedEntry> result = new HashMap<>();

        if (items != null) {
            for (Map.Entry<String, ItemEntry> item:items.entrySet()) {
                String key = item.getKey();
                ItemEntry value = item.getValue();
                DeviceRecord record = value.record;
                Class taskClass = null;
                TaskDefinition task = null;
                if (record != null) {
                    Map<String, Object> params = record.params;
                    ParamBundle bundle = params != null ? new ParamBundle(params) : null;
                    try {
                        taskClass = Class.forName(record.className);
                    } catch (ClassNotFoundException e) {
                        Log.e(DeviceRecord.TAG, "Could not find class " + record.className, e);
                    }
                    TaskDefinition.Builder builder = new TaskDefinition.Builder();
                    builder.name = record.name;
                    builder.label = record.label;
                    builder.category = record.category;
                    builder.tag = record.tag;
                    builder.taskClass = taskClass;
                    builder.interval = record.interval;
                    builder.delay = record.delay;
                    builder.params = bundle;
                    builder.flags = record.flags;
                    builder.mode = record.mode;
                    builder.priority = record.priority;
                    builder.limit = record.limit;
                    builder.retries = record.retries;
                    builder.version = record.version;
                    task = new TaskDefinition(builder);
                }
                TimedEntry timedEntry = new TimedEntry(task, value.start, value.end);
                result.put(key, timedEntry);
            }
        }

        return result;
    }

}
