/*
 * Serializable scan record holding a timestamp, a duration and two sets of
 * ActivityTransitionRecord, convertible to and from JSON and into a Payload. fromJson and toJson
 * use the same four TokenKeys, and a null field is written as an absent key, so a round trip keeps
 * the difference between null and empty sets. fromSettings builds a Payload from stored settings
 * without touching any instance.
 */
package com.alvotia.core;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanRecord implements SerializableMarker {

    public Long timestamp;
    public Long duration;
    public Set<ActivityTransitionRecord> primaryItems;
    public Set<ActivityTransitionRecord> secondaryItems;

    public Payload toModel() {
        // Null sets stay null in the Payload and empty sets stay empty; each record is converted
        // with toActivityTransition, and results that compare equal merge into one entry.
        final Set<IntPair3> primaryEventRecords = primaryItems != null ? new HashSet<IntPair3>() : null;
        final Set<IntPair3> secondaryEventRecords = secondaryItems != null ? new HashSet<IntPair3>() : null;

        if (primaryItems != null) {
            for (ActivityTransitionRecord event : primaryItems) {
                primaryEventRecords.add(event.toActivityTransition());
            }
        }

        if (secondaryItems != null) {
            for (ActivityTransitionRecord event : secondaryItems) {
                secondaryEventRecords.add(event.toActivityTransition());
            }
        }

        Payload.Builder recordBuilder = new Payload.Builder();
        recordBuilder.timestamp = this.timestamp;
        recordBuilder.duration = this.duration;
        recordBuilder.primaryItems = primaryEventRecords;
        recordBuilder.secondaryItems = secondaryEventRecords;
        return new Payload(recordBuilder);
    }

    public void fromJson(final JSONObject json) throws JsonParseException {
        try {
            // isNull is true for both a missing key and JSON null; in either case the field keeps
            // whatever value it already had, so fromJson only overwrites keys that are present.
            if (!json.isNull(TokenKeys.KEY_ONE)) {
                // getLong throws JSONException when the value cannot be read as a number, which
                // the catch wraps in JsonParseException.
                this.timestamp = json.getLong(TokenKeys.KEY_ONE);
            }
            if (!json.isNull(TokenKeys.KEY_TWO)) {
                this.duration = json.getLong(TokenKeys.KEY_TWO);
            }
            if (!json.isNull(TokenKeys.KEY_THREE)) {
                this.primaryItems = new HashSet<>();
                // A key holding a non-array value gives null here, leaving an empty set rather
                // than null.
                final JSONArray primaryActivitiesArray = json.optJSONArray(TokenKeys.KEY_THREE);
                if (primaryActivitiesArray != null) {
                    for (int i = 0; i < primaryActivitiesArray.length(); i++) {
                        ActivityTransitionRecord activity = new ActivityTransitionRecord();
                        // A non-object element throws JSONException; records parsed before it stay
                        // in the set, since the set was assigned before the loop.
                        activity.fromJson(primaryActivitiesArray.getJSONObject(i));
                        this.primaryItems.add(activity);
                    }
                }
            }
            if (!json.isNull(TokenKeys.KEY_FOUR)) {
                this.secondaryItems = new HashSet<>();
                final JSONArray secondaryActivityRecordArray = json.optJSONArray(TokenKeys.KEY_FOUR);
                if (secondaryActivityRecordArray != null) {
                    for (int i = 0; i < secondaryActivityRecordArray.length(); i++) {
                        ActivityTransitionRecord activity = new ActivityTransitionRecord();
                        activity.fromJson(secondaryActivityRecordArray.getJSONObject(i));
                        this.secondaryItems.add(activity);
                    }
                }
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            // put with a null Long removes the key, so a fresh ScanRecord read back from this JSON
            // keeps null.
            json.put(TokenKeys.KEY_ONE, this.timestamp);
            json.put(TokenKeys.KEY_TWO, this.duration);
            if (this.primaryItems != null) {
                final JSONArray locationRecordArray = new JSONArray();
                for (final ActivityTransitionRecord record : this.primaryItems) {
                    // Null records are skipped, so the written array can be shorter than the set.
                    if (record != null) {
                        locationRecordArray.put(record.toJson());
                    }
                }
                // An empty set is still written as an empty array, which fromJson reads back as an
                // empty set.
                json.put(TokenKeys.KEY_THREE, locationRecordArray);
            }
            if (this.secondaryItems != null) {
                final JSONArray bleRecordArray = new JSONArray();
                for (final ActivityTransitionRecord record : this.secondaryItems) {
                    if (record != null) {
                        bleRecordArray.put(record.toJson());
                    }
                }
                json.put(TokenKeys.KEY_FOUR, bleRecordArray);
            }
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Reads four stored settings, each falling back to the matching Payload default when unset;
     * ScanRecord fields are not used.
     */
    public static Payload fromSettings(final KeyValueStore settings) {
        Payload.Builder builder = new Payload.Builder();
        builder.timestamp = settings.getLong(StringConstants10.stringConstant165, Payload.DEFAULT_TIMESTAMP);
        builder.duration = settings.getLong(StringConstants10.stringConstant166, Payload.DEFAULT_DURATION);
        builder.primaryItems = settings.getObjectSet(StringConstants10.stringConstant177, Payload.DEFAULT_PRIMARY_ITEMS);
        builder.secondaryItems = settings.getObjectSet(StringConstants10.stringConstant178, Payload.DEFAULT_SECONDARY_ITEMS);
        return new Payload(builder);
    }
}
