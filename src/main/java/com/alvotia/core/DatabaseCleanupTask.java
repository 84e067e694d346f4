/*
 * Deletes two entries keyed by class-name strings from PrefsManager, picking each name by
 * RegionStore's global flag. For each key, both the in-memory cache entry and the stored prefs
 * entry are removed, and each removal is committed on its own edit.
 */
package com.alvotia.core;

import android.content.Context;

public class DatabaseCleanupTask implements Runnable
{
    public final Context context;

    public DatabaseCleanupTask(Context context)
    {
        this.context = context;
    }

    @Override
    public void run()
    {
        PrefsManager prefsManager = PrefsManager.getInstance(context);
        String oldPovClassName = "com.alvotia.core.core.pov.PovDb";
        // The global name is the default and is replaced only outside the global region.
        if (!RegionStore.getInstance().isGlobal()) {
            oldPovClassName = "com" + "." + "inlocomedia" + "." + "android" + "." + "common" + "." +
                    "core" + "." + "pov" + "." + "PovDb";
        }
        // Dropping the cache entry along with the prefs entry keeps the two from disagreeing about
        // this key.
        prefsManager.cache.remove(oldPovClassName);
        PrefsManager.commitEditor(prefsManager.prefs.edit().remove(oldPovClassName));

        String oldHealthDbClassName = "";
        if (RegionStore.getInstance().isGlobal()) {
            oldHealthDbClassName = "com" + "." + "alvotia" + "." + "core" + "." + "health" + "." +
                    "HealthDb";
        } else {
            oldHealthDbClassName = "com" + "." + "inlocomedia" + "." + "android" + "." +
                    "location" + "." + "health" + "." + "HealthDb";
        }
        prefsManager.cache.remove(oldHealthDbClassName);
        PrefsManager.commitEditor(prefsManager.prefs.edit().remove(oldHealthDbClassName));
    }
}
