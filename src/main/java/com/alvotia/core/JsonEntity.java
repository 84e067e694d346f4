/*
 * Maps a name, a value and an enabled flag to and from a JSON object under the ConfigKeys2 keys,
 * and can also be filled from a Token. toMaps separately flattens Tokens into serializable maps
 * under the ServiceKeys keys.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonEntity implements SerializableMarker {

    public String name;
    public String value;
    public Boolean enabled;

    public JsonEntity() {
    }

    /**
     * Missing or null keys leave the matching field unchanged. Calling this on a filled object
     * therefore only overwrites what the JSON holds.
     */
    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(ConfigKeys2.keyPrimary)) {
                name = json.getString(ConfigKeys2.keyPrimary);
            }

            if (!json.isNull(ConfigKeys2.keySecondary)) {
                value = json.getString(ConfigKeys2.keySecondary);
            }

            if (!json.isNull(ConfigKeys2.keyTertiary)) {
                // A value that cannot be read as a boolean makes the whole parse fail with
                // JsonParseException, and the fields already set keep their new values.
                enabled = json.getBoolean(ConfigKeys2.keyTertiary);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public JsonEntity(Token token) {
        this.name = token.getValue();
        this.value = token.getLabel();
        this.enabled = token.getFlag();
    }

    /**
     * A null field is left out of the result, because JSONObject.put with a null value removes the
     * key.
     */
    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(ConfigKeys2.keyPrimary, this.name);
            json.put(ConfigKeys2.keySecondary, this.value);
            json.put(ConfigKeys2.keyTertiary, this.enabled);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * A null token still adds an empty map, so the result keeps one map per input position. A null
     * list throws.
     */
    public static ArrayList<Map<String, Serializable>> toMaps(List<Token> tokens) {
        ArrayList<Map<String, Serializable>> result = new ArrayList<>();

        for (Token token : tokens) {
            HashMap<String, Serializable> map = new HashMap<>();

            if (token != null) {
                map.put(ServiceKeys.key0, token.value);
                map.put(ServiceKeys.key2, token.flag);
                map.put(ServiceKeys.key1, token.label);
            }

            result.add(map);
        }

        return result;
    }

}
