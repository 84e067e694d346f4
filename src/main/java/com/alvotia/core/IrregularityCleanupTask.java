package com.alvotia.core;

import android.content.Context;

public class IrregularityCleanupTask implements Runnable {

    public final Context context;

    public IrregularityCleanupTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        PrefsManager prefsManager = PrefsManager.getInstance(this.context);
        boolean global = BuildFlavors.getInstance().isGlobal();
        String dbName = "com.alvotia.core.core.security.IrregularityBitmapDb";
        prefsManager.edit(global ? "com.alvotia.core.core.security.IrregularityBitmapDb"
                        : "com.inlocomedia.android.common.core.security.IrregularityBitmapDb")
                .remove("last_irregularity_bitmap")
                .remove("last_irregularity_timestamp")
                .apply();
        if (!BuildFlavors.getInstance().isGlobal()) {
            dbName = "com.inlocomedia.android.common.core.security.IrregularityBitmapDb";
        }
        prefsManager.cache.remove(dbName);
        PrefsManager.applyEdit(prefsManager.preferences.edit().remove(dbName));
    }
}
