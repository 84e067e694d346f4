/*
 * Runnable that clears stored irregularity state. It removes two keys from a preferences file
 * whose name depends on RegionStore's global flag. It then drops that file name from the
 * PrefsManager cache and from the manager's main preferences.
 */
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
        boolean global = RegionStore.getInstance().isGlobal();
        String dbName = "com.alvotia.core.core.security.IrregularityBitmapDb";
        prefsManager.openPrefs(global ? "com.alvotia.core.core.security.IrregularityBitmapDb"
                        : "com.inlocomedia.android.common.core.security.IrregularityBitmapDb")
                .remove2("last_irregularity_bitmap")
                .remove2("last_irregularity_timestamp")
                .commit();
        // Repeats the region check so that dbName matches the file name opened above.
        if (!RegionStore.getInstance().isGlobal()) {
            dbName = "com.inlocomedia.android.common.core.security.IrregularityBitmapDb";
        }
        // Both removals use the same name, and the main-preferences removal is committed through
        // commitEditor.
        prefsManager.cache.remove(dbName);
        PrefsManager.commitEditor(prefsManager.prefs.edit().remove(dbName));
    }
}
