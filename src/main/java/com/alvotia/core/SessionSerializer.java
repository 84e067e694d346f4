package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores a user or screen session ({@link CacheKey2}: id, start, end) as a JSON string.
 */
public class SessionSerializer {

    public static final String KEY_ID = "id";
    public static final String KEY_START = "start";
    public static final String KEY_END = "end";

    public static String serialize(CacheKey2 session) throws SerializationException {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_ID, session.name);
            json.put(KEY_START, session.first);
            json.put(KEY_END, session.second);
            return json.toString();
        } catch (JSONException e) {
            throw new SerializationException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static CacheKey2 deserialize(String serialized) throws SerializationException {
        try {
            JSONObject json = new JSONObject(serialized);
            return new CacheKey2(json.getString(KEY_ID), json.getLong(KEY_START), json.getLong(KEY_END));
        } catch (JSONException e) {
            throw new SerializationException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
