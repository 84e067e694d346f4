package com.alvotia.core;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A small record kept as JSON in the SDK preferences named after it ({@link #getName()}).
 */
public abstract class IdentifierBase {

    public static final String DATA_KEY = "data";

    public final int version;
    public final boolean inMemoryOnly;

    public IdentifierBase(int version, boolean inMemoryOnly) {
        this.version = version;
        this.inMemoryOnly = inMemoryOnly;
    }

    public abstract String getName();

    public abstract JSONObject toJson() throws JsonParseException;

    public abstract void fromJson(JSONObject json) throws JsonParseException;

    public final PrefsManager.PrefsEditor getPrefs(Context context) {
        String name = (RegionStore.getInstance().isGlobal() ? "com.alvotia.core." : "com.inlocomedia.android.location.")
                + getName();
        try {
            return PrefsManager.getInstance(context).openPrefs(name);
        } catch (IllegalArgumentException e) {
            return PrefsManager.getInstance(context).openPrefs(name);
        }
    }

    /**
     * Saves this record.
     */
    public synchronized void store(Context context) {
        if (inMemoryOnly) {
            return;
        }
        try {
            PrefsManager.PrefsEditor prefs = getPrefs(context);
            if (prefs != null) {
                prefs.putString(DATA_KEY, toJson().toString()).commit();
            }
        } catch (Throwable e) {
            CoreUtils.logWarningWithThrowable("Could not save " + getName(), e);
        }
    }

    /**
     * Loads the saved record, if any.
     */
    public synchronized void init(Context context) {
        if (inMemoryOnly) {
            return;
        }
        try {
            PrefsManager.PrefsEditor prefs = getPrefs(context);
            String json = prefs != null ? prefs.getString(DATA_KEY) : null;
            if (json != null) {
                fromJson(new JSONObject(json));
            }
        } catch (JSONException e) {
            CoreUtils.logWarningWithThrowable("Could not read " + getName(), e);
        } catch (Throwable e) {
            CoreUtils.logWarningWithThrowable("Could not read " + getName(), e);
        }
    }
}
