/*
 * Mutable transfer object that carries a FlagRecord and its ConsentState2 to and from JSON. The
 * FlagRecord constructor copies record values in, and toModel builds a new FlagRecord from them.
 * fromJson and toJson map each field to a JsonKeys name. Missing or null JSON values are left
 * unset on read, and null fields are left out on write, so nulls survive a JSON round trip.
 */
package com.alvotia.core;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigModel implements SerializableMarker {
    public String sessionId;
    public Boolean flagA;
    public Boolean flagB;
    public Boolean flagD;
    public Boolean flagC;
    public Set<DeviceSessionJson> devices;
    public Set<String> tags;
    public Long timestamp;
    public String label;

    public ConfigModel() {
    }

    /**
     * The flags cross over: flagA takes the record's flagC, flagB its flagA and flagC its flagB,
     * and toModel applies the inverse. Without a source, flagD, tags, timestamp, label and devices
     * stay null.
     */
    public ConfigModel(FlagRecord record) {
        this.sessionId = record.getName();
        this.flagA = record.getFlagC();
        this.flagB = record.getFlagA();
        this.flagC = record.getFlagB();

        final ConsentState2 source = record.getSource();
        if (source != null) {
            this.flagD = source.getGlobalConsent();
            this.tags = source.getGrantedTypes();
            this.timestamp = source.getLastUpdated();
            this.label = source.getLatestTimezone();

            this.devices = new HashSet<>();
            for (final DeviceSessionRecord d : source.getEntries()) {
                this.devices.add(new DeviceSessionJson(d));
            }
        }
    }

    /**
     * Only devices feed the rebuilt ConsentState2; flagD, tags, timestamp and label are not passed
     * to the new record. Null devices give a null source, while an empty set gives a ConsentState2
     * with no entries.
     */
    public FlagRecord toModel() {
        Set<DeviceSessionRecord> deviceSessionRecords = null;

        if (this.devices != null) {
            deviceSessionRecords = new HashSet<>();

            for (final DeviceSessionJson deviceSession : this.devices) {
                deviceSessionRecords.add(deviceSession.toRecord());
            }
        }

        ConsentState2 consentState = null;

        if (deviceSessionRecords != null) {
            consentState = new ConsentState2(deviceSessionRecords);
        }

        FlagRecord.Builder builder = new FlagRecord.Builder();
        builder.name = this.sessionId;
        builder.flagC = this.flagA;
        builder.source = consentState;
        builder.flagA = this.flagB;
        builder.flagB = this.flagC;
        return new FlagRecord(builder);
    }

    /**
     * Writes into this instance: a key that is missing or null leaves the field's existing value,
     * so a reused object keeps values from earlier input.
     */
    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(JsonKeys.SESSION_ID)) {
                this.sessionId = json.getString(JsonKeys.SESSION_ID);
            }

            if (!json.isNull(JsonKeys.FLAG_A)) {
                this.flagA = json.getBoolean(JsonKeys.FLAG_A);
            }

            if (!json.isNull(JsonKeys.FLAG_B)) {
                this.flagB = json.getBoolean(JsonKeys.FLAG_B);
            }

            if (!json.isNull(JsonKeys.FLAG_D)) {
                this.flagD = json.getBoolean(JsonKeys.FLAG_D);
            }

            if (!json.isNull(JsonKeys.FLAG_C)) {
                this.flagC = json.getBoolean(JsonKeys.FLAG_C);
            }

            // A present key whose value is not an array still resets devices to an empty set,
            // because optJSONArray then returns null.
            if (!json.isNull(JsonKeys.DEVICES)) {
                this.devices = new HashSet<>();
                final JSONArray jsonArray = json.optJSONArray(JsonKeys.DEVICES);

                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        DeviceSessionJson dto = new DeviceSessionJson();
                        // getJSONObject throws if an element is not an object, which aborts the
                        // parse after earlier fields have already been assigned.
                        dto.fromJson(jsonArray.getJSONObject(i));
                        this.devices.add(dto);
                    }
                }
            }

            if (!json.isNull(JsonKeys.TAGS)) {
                this.tags = new HashSet<>();
                final JSONArray jsonArray = json.optJSONArray(JsonKeys.TAGS);

                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        this.tags.add(jsonArray.getString(i));
                    }
                }
            }

            if (!json.isNull(JsonKeys.TIMESTAMP)) {
                this.timestamp = json.getLong(JsonKeys.TIMESTAMP);
            }

            if (!json.isNull(JsonKeys.LABEL)) {
                this.label = json.getString(JsonKeys.LABEL);
            }

        } catch (JSONException jsonException) {
            // JSONException covers type mismatches such as a non-boolean flag value; it is
            // rethrown as JsonParseException keeping the message and cause.
            throw new JsonParseException("Failed to parse json: " + jsonException.getMessage(), jsonException);
        }
    }

    /**
     * JSONObject.put with a null value removes the key, so null scalar fields are absent from the
     * output; null elements inside devices or tags are skipped.
     */
    public JSONObject toJson() throws JsonParseException {
        JSONObject json = null;

        try {
            json = new JSONObject();

            json.put(JsonKeys.SESSION_ID, sessionId);
            json.put(JsonKeys.FLAG_A, flagA);
            json.put(JsonKeys.FLAG_B, flagB);
            json.put(JsonKeys.FLAG_D, flagD);
            json.put(JsonKeys.FLAG_C, flagC);

            if (devices != null) {
                final JSONArray jsonArray = new JSONArray();
                for (DeviceSessionJson dto : devices) {
                    if (dto != null) {
                        jsonArray.put(dto.toJson());
                    }
                }

                json.put(JsonKeys.DEVICES, jsonArray);
            }

            if (tags != null) {
                final JSONArray jsonArray = new JSONArray();
                for (String tag : tags) {
                    if (tag != null) {
                        jsonArray.put(tag);
                    }
                }

                json.put(JsonKeys.TAGS, jsonArray);
            }

            json.put(JsonKeys.TIMESTAMP, timestamp);
            json.put(JsonKeys.LABEL, label);

        } catch (JSONException jsonException) {
            throw new JsonParseException("Failed to parse json: " + jsonException.getMessage(), jsonException);
        }

        return json;
    }
}
