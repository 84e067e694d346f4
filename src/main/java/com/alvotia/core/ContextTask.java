package com.alvotia.core;

import android.content.Context;

public class ContextTask implements Runnable {

    public final Context context;

    public ContextTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        PrefsManager prefs = PrefsManager.getInstance(context)
                .openPrefs("")
                .withKey("");

        prefs.commit();
    }
}
