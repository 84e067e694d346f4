/*
 * JSON form of a batch of cell signal events plus a timestamp. It can be filled from an
 * EventBatch2, which turns each non-null snapshot into a CellSignalJson, or from a JSONObject via
 * fromJson. toJson writes the reverse shape. JSON errors are rethrown as JsonParseException with
 * the original as cause.
 */
package com.alvotia.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventBatch3 implements SerializableMarker {

    public Collection<CellSignalJson> events;
    public long timestamp;

    public EventBatch3() {
    }

    public EventBatch3(EventBatch2 eventBatch) {
        events = new ArrayList<>();

        for (CellSignalSnapshot event : eventBatch.getEvents()) {
            if (event == null) continue;
            events.add(new CellSignalJson(event));
        }

        timestamp = eventBatch.getTimestamp();
    }

    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(ServerKeys.KEY_ALPHA)) {
                // A non-null KEY_ALPHA replaces events with a new empty Vector even when the value
                // is not an array; optJSONArray then gives null and the list stays empty. A
                // missing or null key leaves events as they were.
                this.events = new Vector<>();
                JSONArray signalArray = json.optJSONArray(ServerKeys.KEY_ALPHA);
                if (signalArray != null) {
                    for (int i = 0; i < signalArray.length(); i++) {
                        CellSignalJson signal = new CellSignalJson();
                        signal.fromJson(signalArray.getJSONObject(i));
                        this.events.add(signal);
                    }
                }
            }
            if (!json.isNull(ServerKeys.KEY_BETA)) {
                // Throws when the value cannot be read as a number, and that surfaces as
                // JsonParseException.
                this.timestamp = json.getLong(ServerKeys.KEY_BETA);
            }
        } catch (JSONException ex) {
            throw new JsonParseException("Failed to parse json: " + ex.getMessage(), ex);
        }
    }

    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject json = new JSONObject();

            // When events is null the array key is left out. The timestamp is always written, and
            // it is 0 if it was never set.
            if (events != null) {
                JSONArray signalArray = new JSONArray();
                for (CellSignalJson signal : this.events) {
                    if (signal != null) {
                        signalArray.put(signal.toJson());
                    }
                }
                json.put(ServerKeys.KEY_ALPHA, signalArray);
            }
            json.put(ServerKeys.KEY_BETA, this.timestamp);

            return json;
        } catch (JSONException ex) {
            throw new JsonParseException("Failed to parse json: " + ex.getMessage(), ex);
        }
    }

}
