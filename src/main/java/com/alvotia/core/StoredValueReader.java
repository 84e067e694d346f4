/*
 * Reads the value stored under Constants.STORED_VALUE_KEY through the context's PrefsManager.
 */
package com.alvotia.core;

import android.content.Context;

public class StoredValueReader
{
    public final PrefsManager prefsManager;

    public StoredValueReader(Context context)
    {
        prefsManager = PrefsManager.getInstance(context);
    }

    public String getStoredValue()
    {
        PrefsManager.PrefsEditor prefsEditor = prefsManager.openPrefs("");
        // Returns null when the preferences cannot be opened or the key is absent, so callers must
        // handle a missing value.
        if(prefsEditor != null && prefsEditor.containsKey(Constants.STORED_VALUE_KEY))
            return prefsEditor.getString(Constants.STORED_VALUE_KEY);
        else
            return null;
    }

    static 
    {
        CoreUtils.buildTag(StoredValueReader.class);
    }
}
