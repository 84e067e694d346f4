package com.alvotia.core;

import android.content.Context;

/**
 * Opens the preferences where the web SDK loader keeps when it last loaded the web SDK.
 */
public class WebSdkDbProvider {

    public WebSdkDbProvider(Context context) {
        CoreUtils.setApplicationContext(context);
    }

    public final PrefsManager.PrefsEditor getStorage() {
        String name = RegionStore.getInstance().isGlobal()
                ? "com.alvotia.core.websdk.WebSdkStorage"
                : "com.inlocomedia.android.core.websdk.WebSdkStorage";
        try {
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs(name);
        } catch (IllegalArgumentException e) {
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs(name);
        }
    }
}
