/*
 * Converts between CacheKey2 and a JSON string with three entries (session id, created time and
 * last-active time) using key names from SnapshotJsonParser. toJson writes a CacheKey2's name,
 * first and second values. fromJson parses the text, lets SnapshotJsonParser fill a UserSession,
 * then copies its three fields into a new CacheKey2.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSession implements SerializableMarker
{
    public String sessionId;
    public long createdAt;
    public long lastActive;

    public UserSession(JSONObject json) throws JsonParseException
    {
        SnapshotJsonParser.parseInto(this, json);
    }

    public static String toJson(CacheKey2 model) throws JsonParseException
    {
        String name = model.name;
        long start = model.first;
        long end = model.second;

        String keyName = SnapshotJsonParser.keySessionId;
        JSONObject json;

        try
        {
            json = new JSONObject();
            json.put(SnapshotJsonParser.keySessionId, name);
            json.put(SnapshotJsonParser.keyCreatedAt, start);
            json.put(SnapshotJsonParser.keyLastActive, end);
        }
        catch (JSONException e)
        {
            // A JSONException is wrapped, keeping the original as cause, so callers handle a
            // single exception type.
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }

        return json.toString();
    }

    public static CacheKey2 fromJson(String json) throws JsonParseException
    {
        JSONObject jsonObject;

        try
        {
            jsonObject = new JSONObject(json);
        }
        catch (JSONException e)
        {
            // Malformed text such as "{" is reported this way before any field is read.
            throw new JsonParseException("UserSessionAdapter has failed", e);
        }

        UserSession session = new UserSession(jsonObject);
        return new CacheKey2(session.sessionId, session.createdAt, session.lastActive);
    }
}
