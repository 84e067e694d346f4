package com.alvotia.core;

import android.content.Context;

public class ComponentEnabler implements Runnable {
    public final Context appContext;

    public ComponentEnabler(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void run() {
        PrefsManager prefs = PrefsManager.getInstance(appContext);
        prefs.removePrefs(StorageKeys3.withPrefix((RegionStore.getInstance().isGlobal() ? "com.alvotia.core.VYPMR7UMDYXOIDEUDJT3" : "com.inlocomedia.android.location.VYPMR7UMDYXOIDEUDJT3")));
    }
}
