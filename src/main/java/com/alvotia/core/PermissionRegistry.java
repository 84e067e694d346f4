/*
 * Constructing it stores the app context in CoreUtils; lifecycleRegistry later opens a fixed-name
 * preferences store through PrefsManager using that shared context.
 */
package com.alvotia.core;

import android.content.Context;

public class PermissionRegistry {
    public PermissionRegistry(Context appContext) {
        CoreUtils.setApplicationContext(appContext);
    }

    public final PrefsManager.PrefsEditor lifecycleRegistry() {
        return PrefsManager.getInstance(CoreUtils.appContext).openPrefs("com.alvotia.core.location.lifecycle.CallStatePermissionLifecycleRegistry");
    }
}
