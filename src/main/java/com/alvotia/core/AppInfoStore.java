/*
 * Reads the cached current-app record from a named preferences store and turns its JSON, via
 * AdConfig, into a ScanSnapshot. A record that fails to parse is deleted, so later reads return
 * null instead of failing again.
 */
package com.alvotia.core;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoStore {
    public AppInfoStore(Context context) {
        CoreUtils.setApplicationContext(context);
    }

    public final PrefsManager.PrefsEditor getStorage() {
        try {
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs("com.alvotia.core.core.device.info.app.AppInfoDb");
        } catch (IllegalArgumentException e) {
            // retry once
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs("com.alvotia.core.core.device.info.app.AppInfoDb");
        }
    }

    public ScanSnapshot getCurrentAppInfo() {
        try {
            String json = getStorage().getString("curr_app_info");
            if (json != null) {
                JSONObject jsonObject = new JSONObject(json);
                AdConfig adConfig = new AdConfig();
                adConfig.parseJson(jsonObject);
                return adConfig.toModel();
            }
        } catch (JsonParseException | JSONException e) {
            // commit() writes the removal at once, so the next call finds no key and returns null.
            getStorage().remove2("curr_app_info").commit();
        }

        return null;
    }
}
