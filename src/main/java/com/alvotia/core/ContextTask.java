/*
 * As a Runnable, makes an edit on the preferences PrefsManager opens for the given context, then
 * commits it.
 */
package com.alvotia.core;

import android.content.Context;

public class ContextTask implements Runnable {

    public final Context context;

    public ContextTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        PrefsManager.PrefsEditor prefs = PrefsManager.getInstance(context)
                .openPrefs("")
                .remove2("");

        prefs.commit();
    }
}
