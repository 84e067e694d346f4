package com.alvotia.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The stored sending status of the localizations (see {@link LocalizationsStatusStore}): one record per
 * localization, read back into the map {@link StateTracker} keeps.
 */
public class SizeRangeMap {

    public final List<JsonRecord2> records = new ArrayList<>();

    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            records.clear();
            JSONArray array = json.isNull(StatusJsonKeys.ASSET) ? null : json.getJSONArray(StatusJsonKeys.ASSET);
            if (array == null) {
                return;
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.optJSONObject(i);
                if (entry != null) {
                    JsonRecord2 record = new JsonRecord2();
                    record.fromJson(entry);
                    records.add(record);
                }
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public HashMap<String, SizeRange> toMap() {
        HashMap<String, SizeRange> statuses = new HashMap<>();
        for (JsonRecord2 record : records) {
            SizeRange.Builder builder = new SizeRange.Builder();
            builder.config = new CompositeKey(record.deviceId, record.sessionId);
            builder.minValue = record.flags;
            builder.maxValue = record.version;
            statuses.put(builder.config.toDashString(), new SizeRange(builder));
        }
        return statuses;
    }
}
