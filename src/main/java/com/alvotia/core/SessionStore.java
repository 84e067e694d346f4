package com.alvotia.core;

import android.content.Context;

public class SessionStore {

    static {
        CoreUtils.buildTag(SessionStore.class);
    }

    public SessionStore(Context context) {
        CoreUtils.setApplicationContext(context);
    }

    public final PrefsManager.PrefsEditor getStore() {
        PrefsManager dbClient;

        // Retries once if opening the store fails.
        try {
            dbClient = PrefsManager.getInstance(CoreUtils.appContext);
            return dbClient.openPrefs(SdkUtils.getUserSessionDbClassName());
        } catch (IllegalArgumentException e) {
            dbClient = PrefsManager.getInstance(CoreUtils.appContext);
            return dbClient.openPrefs(SdkUtils.getUserSessionDbClassName());
        }
    }

    public void clearUserSession() {
        getStore()
                .remove2("KEY_LAST_USER_SESSION")
                .commit();
    }

    public void clearScreenSession() {
        getStore()
                .remove2("KEY_LAST_SCREEN_SESSION")
                .commit();
    }

}
