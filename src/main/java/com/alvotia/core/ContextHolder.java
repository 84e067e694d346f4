/*
 * Stores the application context through CoreUtils when constructed, then opens the preference
 * store whose name SdkUtils supplies.
 */
package com.alvotia.core;

import android.content.Context;

public class ContextHolder
{
    public ContextHolder(Context context)
    {
        CoreUtils.setApplicationContext(context);
    }

    public final PrefsManager.PrefsEditor loadRecord()
    {
        PrefsManager.PrefsEditor editor;

        try
        {
            editor = PrefsManager.getInstance(CoreUtils.appContext).openPrefs(SdkUtils.getStandbyBucketRegistryClassName());
        }
        catch (IllegalArgumentException unused_ex)
        {
            // An IllegalArgumentException from the first open leads to one identical retry; a
            // second failure reaches the caller.
            editor = PrefsManager.getInstance(CoreUtils.appContext).openPrefs(SdkUtils.getStandbyBucketRegistryClassName());
        }

        return editor;
    }
}
