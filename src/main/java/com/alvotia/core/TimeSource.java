package com.alvotia.core;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/**
 * Holds the system accessibility manager, read for the installed and enabled accessibility services.
 */
public class TimeSource {
    public final AccessibilityManager accessibilityManager;

    public TimeSource(Context context) {
        AccessibilityManager systemManager;
        try {
            systemManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        } catch (Throwable ignored) {
            systemManager = null;
        }
        this.accessibilityManager = systemManager;
    }
}
