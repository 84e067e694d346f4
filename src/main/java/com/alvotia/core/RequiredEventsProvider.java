/*
 * Stores the application context on construction and opens the RequiredEventsDb preferences file.
 * On IllegalArgumentException the open is retried once with the same name, and a second failure
 * propagates.
 */
package com.alvotia.core;

import android.content.Context;

public class RequiredEventsProvider implements Marker16 {
    public RequiredEventsProvider(Context context) {
        CoreUtils.setApplicationContext(context);
    }

    public PrefsManager.PrefsEditor getEventsDb() {
        try {
            return PrefsManager.getInstance(CoreUtils.appContext)
                    .openPrefs("com.alvotia.core.requirements.RequiredEventsDb");
        } catch (IllegalArgumentException e) {
            return PrefsManager.getInstance(CoreUtils.appContext)
                    .openPrefs("com.alvotia.core.requirements.RequiredEventsDb");
        }
    }
}
