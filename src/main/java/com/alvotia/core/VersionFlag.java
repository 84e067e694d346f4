package com.alvotia.core;

import android.content.Context;

/**
 * The migration version already applied by a migration manager, kept in the preferences named after it
 * (see {@link MigrationRunner}).
 */
public class VersionFlag implements Flag2 {

    public static final String VERSION_KEY = "last_migration_version";

    public final String storeName;

    public VersionFlag(Context context, String storeName) {
        CoreUtils.setApplicationContext(context);
        this.storeName = storeName;
    }

    public int getVersion() {
        PrefsManager.PrefsEditor prefs;
        try {
            prefs = PrefsManager.getInstance(CoreUtils.appContext).openPrefs(storeName);
        } catch (IllegalArgumentException e) {
            prefs = PrefsManager.getInstance(CoreUtils.appContext).openPrefs(storeName);
        }
        if (prefs == null) {
            return 0;
        }
        try {
            return prefs.getInt(VERSION_KEY, 0);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
