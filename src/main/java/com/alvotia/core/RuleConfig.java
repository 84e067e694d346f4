package com.alvotia.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON form of a {@link TrackedEvent} in a stored configuration ({@link ProfileRecord}, read back by
 * {@link JsonConfigParser}).
 */
public class RuleConfig implements SerializableMarker {

    public static final String KEY_CLASS_NAME = "class_name";
    public static final String KEY_PARAMS = "params";
    public static final String KEY_COUNT = "count";
    public static final String KEY_START_TIME = "start_time";
    public static final String KEY_END_TIME = "end_time";
    public static final String KEY_NAME = "name";
    public static final String KEY_TAG = "tag";
    public static final String KEY_FLAGS = "flags";

    public String className;
    public Map<String, Object> params;
    public int count;
    public Long startTime;
    public Long endTime;
    public String name;
    public String tag;
    public int flags;

    public RuleConfig() {
    }

    public RuleConfig(TrackedEvent event) {
        this.className = event.type != null ? event.type.getName() : null;
        this.params = event.details != null ? new HashMap<String, Object>(event.details.params) : null;
        this.count = event.count;
        this.startTime = event.startTime;
        this.endTime = event.endTime;
        this.name = event.name;
        this.tag = event.tag;
        this.flags = event.flags;
    }

    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            className = json.isNull(KEY_CLASS_NAME) ? null : json.getString(KEY_CLASS_NAME);
            if (!json.isNull(KEY_PARAMS)) {
                JSONObject paramsJson = json.getJSONObject(KEY_PARAMS);
                params = new HashMap<String, Object>();
                Iterator<String> keys = paramsJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    params.put(key, paramsJson.get(key));
                }
            }
            count = json.optInt(KEY_COUNT, 0);
            startTime = json.isNull(KEY_START_TIME) ? null : json.getLong(KEY_START_TIME);
            endTime = json.isNull(KEY_END_TIME) ? null : json.getLong(KEY_END_TIME);
            name = json.isNull(KEY_NAME) ? null : json.getString(KEY_NAME);
            tag = json.isNull(KEY_TAG) ? null : json.getString(KEY_TAG);
            flags = json.optInt(KEY_FLAGS, 0);
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.putOpt(KEY_CLASS_NAME, className);
            if (params != null) {
                JSONObject paramsJson = new JSONObject();
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    paramsJson.putOpt(entry.getKey(), entry.getValue());
                }
                json.put(KEY_PARAMS, paramsJson);
            }
            json.put(KEY_COUNT, count);
            json.putOpt(KEY_START_TIME, startTime);
            json.putOpt(KEY_END_TIME, endTime);
            json.putOpt(KEY_NAME, name);
            json.putOpt(KEY_TAG, tag);
            json.put(KEY_FLAGS, flags);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
