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
                .add("home_wifi")
                .add("work_wifi")
                .add("travelling")
                .add("home_work")
                .add("shopping_mall")
                .add("grocery_store")
                .save();
    }
}
