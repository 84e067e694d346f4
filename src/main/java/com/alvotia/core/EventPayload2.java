package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class EventPayload2 implements SerializableMarker {

    public String eventName;
    public String typeName;
    public int versionCode;
    public long startTime;
    public long endTime;
    public String label;
    public String source;
    public int count;
    public int rank;
    public long duration;
    public boolean active;

    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            String key = StorageKeys5.EVENT_NAME;
            if (!json.isNull(key)) {
                eventName = json.getString(key);
            }

            key = StorageKeys5.TYPE_NAME;
            if (!json.isNull(key)) {
                typeName = json.getString(key);
            }

            key = StorageKeys5.VERSION_CODE;
            if (!json.isNull(key)) {
                versionCode = json.getInt(key);
            }

            key = StorageKeys5.START_TIME;
            if (!json.isNull(key)) {
                startTime = json.getLong(key);
            }

            key = StorageKeys5.END_TIME;
            if (!json.isNull(key)) {
                endTime = json.getLong(key);
            }

            key = StorageKeys5.LABEL;
            if (!json.isNull(key)) {
                label = json.getString(key);
            }

            key = StorageKeys5.SOURCE;
            if (!json.isNull(key)) {
                source = json.getString(key);
            }

            key = StorageKeys5.COUNT;
            if (!json.isNull(key)) {
                count = json.getInt(key);
            }

            key = StorageKeys5.RANK;
            if (!json.isNull(key)) {
                rank = json.getInt(key);
            }

            key = StorageKeys5.DURATION;
            if (!json.isNull(key)) {
                duration = json.getLong(key);
            }

            key = StorageKeys5.ACTIVE;
            if (!json.isNull(key)) {
                active = json.getBoolean(key);
            }

        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public Snapshot toModel() {
        Snapshot.SnapshotBuilder snapshot = new Snapshot.SnapshotBuilder();
        snapshot.deviceId = eventName;
        snapshot.model = typeName;
        snapshot.level = versionCode;
        snapshot.startTime = startTime;
        snapshot.endTime = endTime;
        snapshot.label = label;
        snapshot.source = source;
        snapshot.count = count;
        snapshot.rank = rank;
        snapshot.duration = duration;
        snapshot.active = active;
        return new Snapshot(snapshot);
    }
}
