package com.alvotia.core;

import android.content.Context;

public class WakeUpDbCleaner implements Runnable {

    public final Context context;


    public WakeUpDbCleaner(Context context) {
        this.context = context;
    }

    @Override public void run() {

        PrefsManager prefsManager = PrefsManager.getInstance(this.context);
        String key = RegionStore.getInstance().isGlobal() ? "com.alvotia.core.util.wakeup.WakeUpDb" : "com.inlocomedia.android.core.util.wakeup.WakeUpDb";
        prefsManager.cache.remove(key);
        PrefsManager.commitEditor(prefsManager.prefs.edit().remove(key));
    }
}
