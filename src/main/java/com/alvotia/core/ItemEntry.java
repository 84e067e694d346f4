package com.alvotia.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** The JSON form of a scheduled job ({@link TimedEntry}: its {@link TaskSpec} and its time window). */
public class ItemEntry implements SerializableMarker {

    public static final String KEY_RECORD = "job";
    public static final String KEY_START = "start";
    public static final String KEY_END = "end";

    public Record record;
    public long start;
    public long end;

    public ItemEntry() {
    }

    public ItemEntry(TimedEntry entry) {
        record = entry.owner != null ? new Record(entry.owner) : null;
        start = entry.start;
        end = entry.end;
    }

    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(KEY_RECORD)) {
                record = new Record();
                record.fromJson(json.getJSONObject(KEY_RECORD));
            }
            if (!json.isNull(KEY_START)) {
                start = json.getLong(KEY_START);
            }
            if (!json.isNull(KEY_END)) {
                end = json.getLong(KEY_END);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            if (record != null) {
                json.put(KEY_RECORD, record.toJson());
            }
            json.put(KEY_START, start);
            json.put(KEY_END, end);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /** The JSON form of a {@link TaskSpec}. */
    public static class Record implements SerializableMarker {
        public int maxRetries;
        public long intervalMillis;
        public long delayMillis;
        public long windowMillis;
        public String name;
        public String label;
        public Map<String, Object> params;
        public int priority;
        public int attempts;
        public boolean requiresNetwork;
        public Long deadlineMillis;
        public boolean persistent;
        public boolean exclusive;
        public String className;

        public Record() {
        }

        public Record(TaskSpec task) {
            maxRetries = task.maxRetries;
            intervalMillis = task.intervalMillis;
            delayMillis = task.delayMillis;
            windowMillis = task.windowMillis;
            name = task.name;
            label = task.label;
            params = task.policy != null ? task.policy.params : null;
            priority = task.priority;
            attempts = task.attempts;
            requiresNetwork = task.requiresNetwork;
            deadlineMillis = task.deadlineMillis;
            persistent = task.persistent;
            exclusive = task.exclusive;
            className = task.targetClass != null ? task.targetClass.getName() : null;
        }

        public void fromJson(JSONObject json) throws JSONException {
            maxRetries = json.optInt("max_retries");
            intervalMillis = json.optLong("interval_millis");
            delayMillis = json.optLong("delay_millis");
            windowMillis = json.optLong("window_millis");
            name = json.isNull("name") ? null : json.getString("name");
            label = json.isNull("label") ? null : json.getString("label");
            if (!json.isNull("params")) {
                params = new HashMap<>();
                JSONObject object = json.getJSONObject("params");
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    params.put(key, object.get(key));
                }
            }
            priority = json.optInt("priority");
            attempts = json.optInt("attempts");
            requiresNetwork = json.optBoolean("requires_network");
            deadlineMillis = json.isNull("deadline_millis") ? null : json.getLong("deadline_millis");
            persistent = json.optBoolean("persistent");
            exclusive = json.optBoolean("exclusive");
            className = json.isNull("class_name") ? null : json.getString("class_name");
        }

        public JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("max_retries", maxRetries);
            json.put("interval_millis", intervalMillis);
            json.put("delay_millis", delayMillis);
            json.put("window_millis", windowMillis);
            json.putOpt("name", name);
            json.putOpt("label", label);
            if (params != null) {
                json.put("params", new JSONObject(params));
            }
            json.put("priority", priority);
            json.put("attempts", attempts);
            json.put("requires_network", requiresNetwork);
            json.putOpt("deadline_millis", deadlineMillis);
            json.put("persistent", persistent);
            json.put("exclusive", exclusive);
            json.putOpt("class_name", className);
            return json;
        }
    }
}
