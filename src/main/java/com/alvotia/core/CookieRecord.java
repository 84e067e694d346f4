/*
 * Carries a name and a value, filled from a SensorInfo's name and vendor or from JSON, and written
 * back to JSON. toMaps turns a SensorInfo list into attribute maps keyed "1" and "2".
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CookieRecord implements SerializableMarker
{
    public String name;

    public String value;

    public CookieRecord()
    {
        super();
    }

    public CookieRecord(final SensorInfo source)
    {
        this.name = source.getName();
        this.value = source.getVendor();
    }

    /**
     * Keys that are missing or JSON null leave the field as it was, so fromJson can overlay values
     * onto an already filled record. A value org.json rejects becomes JsonParseException.
     */
    public void fromJson(final JSONObject parser) throws JsonParseException
    {
        try {
            String KEY = CookieKeys.nameKey;
            if (!parser.isNull(KEY)) {
                this.name = parser.getString(KEY);
            }

            KEY = CookieKeys.valueKey;
            if (!parser.isNull(KEY)) {
                this.value = parser.getString(KEY);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Null fields are left out instead of written as JSON null, so fromJson on the result restores
     * the same fields into a fresh record.
     */
    public JSONObject toJson() throws JsonParseException
    {
        String KEY = CookieKeys.nameKey;

        try {
            final JSONObject parser = new JSONObject();
            if (this.name != null) {
                parser.put(KEY, this.name);
            }

            KEY = CookieKeys.valueKey;
            if (this.value != null) {
                parser.put(KEY, this.value);
            }

            return parser;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Produces one map per list element, in order, even for null elements, which yield an empty
     * map. Example: [a, null] gives two maps with the second empty. A null list throws
     * NullPointerException in the loop.
     */
    public static ArrayList<Map<String, Serializable>> toMaps(final List<SensorInfo> data)
    {
        ArrayList<Map<String, Serializable>> result = new ArrayList<Map<String, Serializable>>();
        Map<String, Serializable> map;
        for (SensorInfo entry : data) {
            map = new HashMap<String, Serializable>();

            if (entry != null) {
                AttributeMap.putIfNotNull(map, "1", entry.name);
                AttributeMap.putIfNotNull(map, "2", entry.vendor);
            }

            result.add(map);
        }

        return result;
    }
}
