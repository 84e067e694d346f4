/*
 * Runnable that has the PrefsManager for its context re-encode all stored preferences, ignoring
 * any failure of that call.
 */
package com.alvotia.core;

import android.content.Context;

public class StartupTask implements Runnable {
    public final Context context;

    public StartupTask(Context context) {
        this.context = context;
    }

    @Override public void run() {
        // getInstance runs outside the try, so a failure here still propagates.
        PrefsManager prefs = PrefsManager.getInstance(context);
        try {
            prefs.reencodeAll();
        } catch (Throwable e) {
            // failures are ignored
        }
    }
}
