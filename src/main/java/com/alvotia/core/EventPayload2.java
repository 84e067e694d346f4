/*
 * Reads a JSON object into eleven public fields and converts them into a Snapshot4. fromJson reads
 * each field under its StorageKeys5 key only when that key is present and not JSON null, so absent
 * fields keep their current values. toModel copies every field into a Snapshot4.SnapshotBuilder,
 * mapping eventName to deviceId, typeName to model and versionCode to level.
 */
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
            String key = StorageKeys5.constant1;
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // skips the assignment instead of throwing.
            if (!json.isNull(key)) {
                eventName = json.getString(key);
            }

            key = StorageKeys5.constant2;
            if (!json.isNull(key)) {
                typeName = json.getString(key);
            }

            key = StorageKeys5.constant3;
            if (!json.isNull(key)) {
                // A value that is neither a number nor a numeric string makes getInt throw, which
                // ends parsing at this field.
                versionCode = json.getInt(key);
            }

            key = StorageKeys5.constant4;
            if (!json.isNull(key)) {
                startTime = json.getLong(key);
            }

            key = StorageKeys5.constant5;
            if (!json.isNull(key)) {
                endTime = json.getLong(key);
            }

            key = StorageKeys5.constant6;
            if (!json.isNull(key)) {
                label = json.getString(key);
            }

            key = StorageKeys5.constant7;
            if (!json.isNull(key)) {
                source = json.getString(key);
            }

            key = StorageKeys5.constant8;
            if (!json.isNull(key)) {
                count = json.getInt(key);
            }

            key = StorageKeys5.constant9;
            if (!json.isNull(key)) {
                rank = json.getInt(key);
            }

            key = StorageKeys5.constant10;
            if (!json.isNull(key)) {
                duration = json.getLong(key);
            }

            key = StorageKeys5.constant11;
            if (!json.isNull(key)) {
                active = json.getBoolean(key);
            }

        } catch (JSONException e) {
            // Fields read before the failing one keep their newly parsed values, because nothing
            // is rolled back when the exception is thrown.
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * If fromJson never ran, the copied fields hold Java defaults: null for strings, 0 for numbers
     * and false for active.
     */
    public Snapshot4 toModel() {
        Snapshot4.SnapshotBuilder snapshot = new Snapshot4.SnapshotBuilder();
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
        return new Snapshot4(snapshot);
    }
}
