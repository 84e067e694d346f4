package com.alvotia.core;

import android.content.Context;

/**
 * Migration 5 of the location SDK: removes the visits detection configuration the old versions kept in the visits
 * storage; the visits prediction mode is now kept by {@link PredictionStore}.
 */
public class VisitsDetectionMigrationTask implements Runnable {

    public final Context context;

    public VisitsDetectionMigrationTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        PrefsManager.PrefsEditor prefs = PrefsManager.getInstance(context)
                .openPrefs(SdkUtils.getVisitsStorageClassName());
        if (prefs != null) {
            prefs.remove2("visits_detection_config")
                    .remove2("visits_detection_mode")
                    .remove2("visits_prediction")
                    .commit();
        }
    }
}
