/*
 * Turns an error response into an SdkException carrying the first message of the array stored
 * under ConfigKeys15.configKeyA. It returns null when that key is absent or the array is empty.
 */
package com.alvotia.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseErrorParser {

    public SdkException parseRequestError(JSONObject responseJson) throws JSONException {
        SdkException requestError = null;

        if (responseJson.has(ConfigKeys15.configKeyA)) {
            // Throws JSONException if the value under the key is not an array.
            JSONArray messages = responseJson.getJSONArray(ConfigKeys15.configKeyA);

            if (messages.length() > 0) {
                requestError = new SdkException("Request error: " + messages.getString(0));
            }
        }

        return requestError;
    }


}
