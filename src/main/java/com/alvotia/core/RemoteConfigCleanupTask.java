/*
 * Deletes two class-name keys from PrefsManager, choosing each name by RegionStore's global flag.
 * Each key is removed from both the in-memory cache and the stored prefs through its own committed
 * edit, so the two removals do not depend on each other.
 */
package com.alvotia.core;

import android.content.Context;

public class RemoteConfigCleanupTask implements Runnable
{
    public final Context context;

    public RemoteConfigCleanupTask(Context context)
    {
        this.context = context;
    }

    @Override
    public void run()
    {
        PrefsManager prefsManager = PrefsManager.getInstance(context);
        String oldRemoteConfigFetcherKey = "";
        if (!RegionStore.getInstance().isGlobal()) {
            oldRemoteConfigFetcherKey =
                    "com.inlocomedia.android.common.core.remoteconfig.fetcher.RemoteConfigFetcherRegistry";
        } else {
            oldRemoteConfigFetcherKey =
                    "com.alvotia.core.core.remoteconfig.fetcher.RemoteConfigFetcherRegistry";
        }
        // Both the cache and the prefs drop the key so a later read through either no longer finds
        // it.
        prefsManager.cache.remove(oldRemoteConfigFetcherKey);
        PrefsManager.commitEditor(prefsManager.prefs.edit().remove(oldRemoteConfigFetcherKey));

        String oldCyclicReloader = "";
        if (!RegionStore.getInstance().isGlobal()) {
            oldCyclicReloader = "com.inlocomedia.android.core.config.CyclicReloader";
        } else {
            oldCyclicReloader = "com.alvotia.core.config.CyclicReloader";
        }
        prefsManager.cache.remove(oldCyclicReloader);
        PrefsManager.commitEditor(prefsManager.prefs.edit().remove(oldCyclicReloader));
    }
}
