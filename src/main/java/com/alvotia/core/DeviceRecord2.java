/*
 * Carries a sequence number, a millisecond timestamp and a name. It can be filled from a Battery,
 * converted to and from JSON, and turned into numbered maps. readFromJson and toJson use the same
 * three StringTable keys, so a record round-trips.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRecord2 implements SerializableMarker {
    public Integer sequence;

    public Long timestampMs;

    public String name;

    public DeviceRecord2() {
    }

    /**
     * Only keys present with a non-null value overwrite a field, so calling this on a filled
     * record merges rather than resets. A value of the wrong type raises JSONException, which is
     * rethrown as JsonParseException.
     */
    public void readFromJson(final JSONObject data) throws JsonParseException {
        final String SEQ_KEY = StringTable.tagA;

        final String TIMESTAMP_KEY = StringTable.tagB;

        final String NAME_KEY = StringTable.tagC;

        try {
            if (!data.isNull(SEQ_KEY)) {
                sequence = data.getInt(SEQ_KEY);
            }

            if (!data.isNull(TIMESTAMP_KEY)) {
                timestampMs = data.getLong(TIMESTAMP_KEY);
            }

            if (!data.isNull(NAME_KEY)) {
                name = data.getString(NAME_KEY);
            }
        } catch (final JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public DeviceRecord2(Battery d) {
        this.sequence = d.getSequence();
        this.timestampMs = d.getTimestampMs();
        this.name = d.getName();
    }

    /**
     * With org.json, putting a null value removes the key, so null fields are left out of the
     * output rather than written as JSON null.
     */
    public JSONObject toJson() throws JsonParseException {
        final String SEQ_KEY = StringTable.tagA;
        final String TIMESTAMP_KEY = StringTable.tagB;
        final String NAME_KEY = StringTable.tagC;
        try {
            JSONObject data = new JSONObject();

            data.put(SEQ_KEY, sequence);
            data.put(TIMESTAMP_KEY, timestampMs);
            data.put(NAME_KEY, name);

            return data;
        } catch (final JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Produces one map per list entry, in order, with keys 1, 2 and 3 for sequence, timestamp and
     * name. A null entry still yields an empty map, so positions stay aligned with the input.
     */
    public static ArrayList<Map<String, Serializable>> toMaps(final List<Battery> response) {
        final ArrayList<Map<String, Serializable>> values = new ArrayList<Map<String, Serializable>>();
        for (final Battery battery : response) {
            final Map<String, Serializable> value = new HashMap<String, Serializable>();
            if (battery != null) {
                value.put("1", battery.sequence);
                value.put("2", battery.timestampMs);
                value.put("3", battery.name);
            }
            values.add(value);
        }

        return values;
    }

}
