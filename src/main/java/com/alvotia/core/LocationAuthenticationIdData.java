/*
 * Holds one authentication id string, which IdentifierBase stores and loads under the name
 * LocationAuthenticationId. toJson and fromJson map the id to and from the single key
 * ConstantsHolder.value. The two-argument constructor sets the id and calls store, while the
 * one-argument constructor calls the base init under this object's lock.
 */
package com.alvotia.core;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationAuthenticationIdData extends IdentifierBase {

    public String authenticationId;

    public JSONObject toJson() throws JsonParseException {
        final String key = ConstantsHolder.value;
        try {
            JSONObject json = new JSONObject();
            json.put(key, authenticationId);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public void fromJson(JSONObject json) throws JsonParseException {
        final String key = ConstantsHolder.value;
        try {
            // A null or missing key leaves authenticationId unchanged instead of clearing it.
            if (!json.isNull(key)) {
                authenticationId = json.getString(key);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public LocationAuthenticationIdData(Context context, String authenticationId) {
        super(0, false);
        this.authenticationId = authenticationId;
        store(context);
    }

    public LocationAuthenticationIdData(Context context) {
        super(0, false);
        synchronized (this) {
            super.init(context);
        }
    }

    @Override
    public String getName() {
        return "LocationAuthenticationId";
    }
}
