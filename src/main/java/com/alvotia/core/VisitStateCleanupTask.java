/*
 * Removes three visit-state keys from the prefs named by SdkUtils.getVisitsStorageClassName() and
 * applies all three with a single commit.
 */
package com.alvotia.core;

import android.content.Context;

public class VisitStateCleanupTask implements Runnable
{
    public final Context context;

    public VisitStateCleanupTask(Context context)
    {
        this.context = context;
    }

    @Override
    public void run()
    {
        PrefsManager.getInstance(context)
                .openPrefs(SdkUtils.getVisitsStorageClassName())
                .remove2("last_visit_id")
                .remove2("environment_state")
                .remove2("last_visit_exit")
                .commit();
    }
}
