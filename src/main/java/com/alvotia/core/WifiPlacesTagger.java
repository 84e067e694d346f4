/*
 * Deletes the home_wifi, work_wifi, travelling, home_work, shopping_mall and grocery_store entries
 * from the preferences file named by PrefsFileNames.getPlaceTagsFile(), with one commit after all
 * six removals.
 */
package com.alvotia.core;

import android.content.Context;

public class WifiPlacesTagger implements Runnable {

    public final Context context;

    public WifiPlacesTagger(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        PrefsManager.getInstance(context)
                .openPrefs(PrefsFileNames.getPlaceTagsFile())
                .remove2("home_wifi")
                .remove2("work_wifi")
                .remove2("travelling")
                .remove2("home_work")
                .remove2("shopping_mall")
                .remove2("grocery_store")
                .commit();
    }
}
