package com.alvotia.core;

import android.content.Context;

/**
 * Names in the SDK storage: where the running SDK version is kept, and the names of stored preferences.
 */
public class StorageKeys3 {

    public static final String SDK_VERSION_KEY = "sdk_version";

    public static String getVersionStoreName() {
        return RegionStore.getInstance().isGlobal()
                ? "com.alvotia.core.SdkVersionStorage"
                : "com.inlocomedia.android.core.SdkVersionStorage";
    }

    public static void saveSdkVersion(Context context, int version) {
        PrefsManager.PrefsEditor prefs;
        try {
            prefs = PrefsManager.getInstance(context).openPrefs(getVersionStoreName());
        } catch (IllegalArgumentException e) {
            prefs = PrefsManager.getInstance(context).openPrefs(getVersionStoreName());
        }
        if (prefs != null) {
            prefs.putInt(SDK_VERSION_KEY, version).commit();
        }
    }

    /**
     * The storage name of the preferences called {@code name}.
     */
    public static String withPrefix(String name) {
        return name;
    }
}
