/*
 * Persists a map of SizeRange statuses as one JSON string under "localizations_sending_status", in
 * a preferences file opened through PrefsManager. The constructor stores the application context
 * in CoreUtils, and storage() reads it from there. saveStatuses writes the map's values as a JSON
 * array, and loadStatuses rebuilds a map through SizeRangeMap. Each method clears the stored entry
 * when its conversion fails.
 */
package com.alvotia.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalizationsStatusStore {

    static {
        CoreUtils.buildTag(LocalizationsStatusStore.class);
    }

    public LocalizationsStatusStore(Context context) {
        CoreUtils.setApplicationContext(context);
    }

    /**
     * Returns null both when nothing is stored and when reading fails. Any Throwable during
     * parsing deletes the stored entry, so the next load does not fail on the same data.
     */
    public HashMap<String, SizeRange> loadStatuses() {
        try {
            if (storage().getString("localizations_sending_status") != null) {
                String json = storage().getString("localizations_sending_status");
                JSONObject jsonObj = new JSONObject(json);
                SizeRangeMap file = new SizeRangeMap();
                file.fromJson(jsonObj);
                return file.toMap();
            }
        } catch (Throwable t) {
            storage().remove2("localizations_sending_status").commit();
        }
        return null;
    }

    /**
     * If opening throws IllegalArgumentException, the identical call is tried once more; a second
     * failure propagates to the caller.
     */
    public final PrefsManager.PrefsEditor storage() {
        try {
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs("com.alvotia.core.visits.client.storage.SendingStatusDb");
        } catch (IllegalArgumentException e) {
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs("com.alvotia.core.visits.client.storage.SendingStatusDb");
        }
    }

    public void saveStatuses(HashMap<String, SizeRange> localizationSendingStatus) {
        if (localizationSendingStatus != null) {
            try {
                // Only the map's values are written; its keys are not stored.
                Collection<SizeRange> statuses = localizationSendingStatus.values();
                Collection<JsonRecord2> localizationStatusCollection = new ArrayList<JsonRecord2>();
                for (SizeRange status : statuses){
                    localizationStatusCollection.add(new JsonRecord2(status));
                }
                JSONObject jsonObj;
                try {
                    jsonObj = new JSONObject();
                    JSONArray array = new JSONArray();
                    for (JsonRecord2 record : localizationStatusCollection) {
                        if (record != null) {
                            array.put(record.toJson());
                        }
                    }
                    jsonObj.put(StatusJsonKeys.ASSET, array);
                } catch (JSONException e) {
                    // Wrapping the JSONException lets the outer catch remove the stored entry.
                    // Exceptions of other types are not caught in this method.
                    throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
                }
                String json = jsonObj.toString();
                storage().putString("localizations_sending_status", json).commit();
            } catch (JsonParseException ex) {
                storage().remove2("localizations_sending_status").commit();
            }
        }
    }
}
