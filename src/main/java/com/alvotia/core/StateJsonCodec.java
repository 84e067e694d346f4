/*
 * Maps a StateKey to and from a JSONObject with three boolean keys named in EndpointKeys.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class StateJsonCodec
implements SerializableMarker {
    /**
     * Missing or null keys read as false, and the path flag becomes 1 or 0. Example: endpointUrl
     * true, endpointPath true, headerName false gives StateKey(1, false); with endpointUrl false
     * or absent the first argument is -1, whatever endpointPath holds.
     */
    public static StateKey fromJson(JSONObject result) throws JsonParseException {
        String endpointKey = EndpointKeys.endpointUrl;
        boolean valid;
        int path;
        boolean ref;
        try {
            String urlKey = EndpointKeys.endpointUrl;
            valid = !result.isNull(urlKey) ? result.getBoolean(urlKey) : false;
            String pathKey = EndpointKeys.endpointPath;
            path = !result.isNull(pathKey) ? (result.getBoolean(pathKey) ? 1 : 0) : 0;
            String headerKey = EndpointKeys.headerName;
            ref = !result.isNull(headerKey) ? result.getBoolean(headerKey) : false;
        }
        catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
        Integer n = valid ? Integer.valueOf(path) : Integer.valueOf(-1);
        return new StateKey(n, ref);
    }

    /**
     * Writes isValid, isOne and isFlagSet under the same three keys fromJson reads, so fromJson
     * can parse this output back.
     */
    public static JSONObject toJson(StateKey ed) throws JsonParseException {
        boolean valid = Boolean.valueOf(ed.isValid());
        boolean one = Boolean.valueOf(ed.isOne());
        boolean flag = ed.isFlagSet();
        String endpointKey = EndpointKeys.endpointUrl;
        try {
            JSONObject result = new JSONObject();
            result.put(EndpointKeys.endpointUrl, valid);
            result.put(EndpointKeys.endpointPath, one);
            result.put(EndpointKeys.headerName, flag);
            return result;
        }
        catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
