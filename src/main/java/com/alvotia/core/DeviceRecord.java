/*
 * Holds one record of scalar fields plus a string-keyed extras map, and converts it to and from a
 * JSONObject using keys from EncodedStrings5. It can be filled from a TaskSpec, filled from JSON
 * through readJson, or left at field defaults by the empty constructor. toJson writes the fields
 * back under the same keys. JSON errors in either direction surface as JsonParseException carrying
 * the original exception.
 */
package com.alvotia.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRecord implements SerializableMarker
{
    public static final String TAG = CoreUtils.buildTag(DeviceRecord.class);

    public int versionCode;
    public long firstSeenMillis;
    public long lastSeenMillis;
    public long collectedAtMillis;
    public String className;
    public String model;
    public String osName;
    public Map<String, Object> extras;

    public int screenDensity;
    public int orientation;
    public boolean charging;
    public Long uptimeMillis;
    public boolean rooted;
    public boolean emulator;

    public DeviceRecord()
    {}

    /**
     * Only keys that are present and not JSON null overwrite a field; any other key leaves the
     * field at its current value, so a fresh record keeps Java defaults such as 0, false or null.
     * A value that cannot be coerced, such as non-numeric text under an integer key, makes the
     * getter throw and ends the read, with earlier fields already overwritten.
     */
    public void readJson(JSONObject json) throws JsonParseException
    {
        try
        {
            if (!json.isNull(EncodedStrings5.encodedStringA))
                versionCode = json.getInt(EncodedStrings5.encodedStringA);
            if (!json.isNull(EncodedStrings5.encodedStringB))
                firstSeenMillis = json.getLong(EncodedStrings5.encodedStringB);
            if (!json.isNull(EncodedStrings5.encodedStringC))
                lastSeenMillis = json.getLong(EncodedStrings5.encodedStringC);
            if (!json.isNull(EncodedStrings5.encodedStringD))
                collectedAtMillis = json.getLong(EncodedStrings5.encodedStringD);
            if (!json.isNull(EncodedStrings5.encodedStringE))
                className = json.getString(EncodedStrings5.encodedStringE);
            if (!json.isNull(EncodedStrings5.encodedStringF))
                model = json.getString(EncodedStrings5.encodedStringF);
            if (!json.isNull(EncodedStrings5.encodedStringG))
                osName = json.getString(EncodedStrings5.encodedStringG);
            if (!json.isNull(EncodedStrings5.encodedStringH))
            {
                // A present extras key always replaces the map with a new one. If its value is not
                // a JSON object, optJSONObject gives null and the new map stays empty.
                extras = new HashMap<>();
                JSONObject object = json.optJSONObject(EncodedStrings5.encodedStringH);

                if (object != null)
                {
                    Iterator<String> keyIterator = object.keys();

                    while (keyIterator.hasNext())
                    {
                        String key = keyIterator.next();
                        // Values are kept as org.json returns them, so nested objects stay
                        // JSONObject or JSONArray instances.
                        Object value = object.get(key);
                        extras.put(key, value);
                    }
                }
            }
            if (!json.isNull(EncodedStrings5.encodedStringI))
                screenDensity = json.getInt(EncodedStrings5.encodedStringI);
            if (!json.isNull(EncodedStrings5.encodedStringJ))
                orientation = json.getInt(EncodedStrings5.encodedStringJ);
            if (!json.isNull(EncodedStrings5.encodedStringK))
                charging = json.getBoolean(EncodedStrings5.encodedStringK);
            // getLong returns a primitive, which is boxed into the Long field.
            if (!json.isNull(EncodedStrings5.encodedStringL))
                uptimeMillis = json.getLong(EncodedStrings5.encodedStringL);
            if (!json.isNull(EncodedStrings5.encodedStringM))
                rooted = json.getBoolean(EncodedStrings5.encodedStringM);
            if (!json.isNull(EncodedStrings5.encodedStringN))
                emulator = json.getBoolean(EncodedStrings5.encodedStringN);
        }
        catch (JSONException e)
        {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Copies each TaskSpec value into the field listed beside it. className takes the canonical
     * name of the target class, and extras refers to the policy's params map itself rather than a
     * copy. Either stays null when its source is null.
     */
    public DeviceRecord(TaskSpec description)
    {
        this.versionCode = description.getMaxRetries();
        this.firstSeenMillis = description.getIntervalMillis();
        this.lastSeenMillis = description.getDelayMillis();
        this.collectedAtMillis = description.getWindowMillis();
        this.className = description.getTargetClass() != null ? description.getTargetClass().getCanonicalName() : null;
        this.model = description.getName();
        this.osName = description.getLabel();
        this.extras = description.getPolicy() != null ? description.getPolicy().params : null;

        this.screenDensity = description.getPriority();
        this.orientation = description.getAttempts();
        this.charging = description.isRequiresNetwork();
        this.uptimeMillis = description.getDeadlineMillis();
        this.rooted = description.isPersistent();
        this.emulator = description.isExclusive();
    }

    /**
     * org.json removes a key when put is given a null object, so a null className, model, osName
     * or uptimeMillis leaves its key out. A later readJson then keeps that field's existing value.
     */
    public JSONObject toJson() throws JsonParseException
    {
        try
        {
            JSONObject json = new JSONObject();
            json.put(EncodedStrings5.encodedStringA, versionCode);
            json.put(EncodedStrings5.encodedStringB, firstSeenMillis);
            json.put(EncodedStrings5.encodedStringC, lastSeenMillis);
            json.put(EncodedStrings5.encodedStringD, collectedAtMillis);
            json.put(EncodedStrings5.encodedStringE, className);
            json.put(EncodedStrings5.encodedStringF, model);
            json.put(EncodedStrings5.encodedStringG, osName);
            if (extras != null)
            {
                JSONObject extrasJson = new JSONObject();
                for (Map.Entry<String, Object> entry : extras.entrySet())
                {
                    // Entries with null values are skipped. extras is written only when the map
                    // exists, so a record with no map reads back with that field unchanged rather
                    // than empty.
                    if (entry.getValue() != null)
                    {
                        extrasJson.put(entry.getKey(), entry.getValue());
                    }
                }
                json.put(EncodedStrings5.encodedStringH, extrasJson);
            }
            json.put(EncodedStrings5.encodedStringI, screenDensity);
            json.put(EncodedStrings5.encodedStringJ, orientation);
            json.put(EncodedStrings5.encodedStringK, charging);
            json.put(EncodedStrings5.encodedStringL, uptimeMillis);
            json.put(EncodedStrings5.encodedStringM, rooted);
            json.put(EncodedStrings5.encodedStringN, emulator);

            return json;
        }
        catch (JSONException e)
        {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
