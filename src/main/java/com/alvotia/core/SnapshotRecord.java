package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/** The JSON form of the geofence trigger ({@link Snapshot2}) that explains a visit event. */
public class SnapshotRecord implements SerializableMarker {

    public static final String KEY_NAME = "name";
    public static final String KEY_TIMESTAMP = "timestamp";
    public static final String KEY_LEVEL = "level";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_TRANSITION = "transition";
    public static final String KEY_STATUS = "activity";

    public String name;
    public Long timestamp;
    public String level;
    public String description;
    public String transition;
    public String status;

    public SnapshotRecord() {
    }

    public SnapshotRecord(Snapshot2 trigger) {
        this.name = trigger.name;
        this.timestamp = trigger.timestamp;
        this.level = trigger.level == 1 ? "high" : trigger.level == -1 ? "" : "normal";
        this.description = trigger.description;
        if (trigger.code != null) {
            switch (trigger.code) {
                case 1:
                    this.transition = "enter";
                    break;
                case 2:
                    this.transition = "exit";
                    break;
                case 4:
                    this.transition = "dwell";
                    break;
                default:
                    break;
            }
        }
        this.status = trigger.status != null ? ActivityRecord.activityNameFromType(trigger.status) : null;
    }

    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            name = json.isNull(KEY_NAME) ? null : json.getString(KEY_NAME);
            timestamp = json.isNull(KEY_TIMESTAMP) ? null : json.getLong(KEY_TIMESTAMP);
            level = json.isNull(KEY_LEVEL) ? null : json.getString(KEY_LEVEL);
            description = json.isNull(KEY_DESCRIPTION) ? null : json.getString(KEY_DESCRIPTION);
            transition = json.isNull(KEY_TRANSITION) ? null : json.getString(KEY_TRANSITION);
            status = json.isNull(KEY_STATUS) ? null : json.getString(KEY_STATUS);
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.putOpt(KEY_NAME, name);
            json.putOpt(KEY_TIMESTAMP, timestamp);
            json.putOpt(KEY_LEVEL, level);
            json.putOpt(KEY_DESCRIPTION, description);
            json.putOpt(KEY_TRANSITION, transition);
            json.putOpt(KEY_STATUS, status);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
