/*
 * Opens the preferences store named by SdkUtils.getTimeProviderClassName through PrefsManager,
 * using the application context that the constructor installs in CoreUtils.
 */
package com.alvotia.core;

import android.content.Context;

/**
 * Provides access to shared prefs entities.
 *
 **/
public class PreferencesProvider {

    public PreferencesProvider(Context context) {
        CoreUtils.setApplicationContext(context);
    }

    public final PrefsManager.PrefsEditor getPreferences() {
        try {
            // An IllegalArgumentException on the first open causes one retry; a second one
            // propagates to the caller.
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs(SdkUtils.getTimeProviderClassName());
        } catch (IllegalArgumentException e) {
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs(SdkUtils.getTimeProviderClassName());
        }
    }
}
