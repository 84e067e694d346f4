/*
 * Opens a named preferences store through PrefsManager using the application context registered by
 * the constructor, and retries the open once if the first attempt throws IllegalArgumentException.
 */
package com.alvotia.core;

import android.content.Context;

public class BiometryInfoDbLocator
{
    static
    {
        CoreUtils.buildTag(BiometryInfoDbLocator.class);
    }

    public BiometryInfoDbLocator(final Context context) {
        CoreUtils.setApplicationContext(context);
    }

    public final PrefsManager.PrefsEditor getBiometryInfoDb()
    {
        try
        {
            // A second IllegalArgumentException from the retry is not caught and reaches the
            // caller.
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs("com.alvotia.core.core.device.biometry.BiometryInfoDb");
        }
        catch (IllegalArgumentException exc)
        {
            // retry once
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs("com.alvotia.core.core.device.biometry.BiometryInfoDb");
        }
    }
}
