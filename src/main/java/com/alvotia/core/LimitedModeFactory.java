/*
 * Opens a PrefsManager store whose name is one of two fully qualified class-name strings, chosen
 * by RegionStore.isGlobal(). The constructor sets the application context, which
 * createLimitedModeManager later reads through CoreUtils.appContext, so construction must come
 * first. If opening throws IllegalArgumentException, the error is logged under the location
 * category and the open is tried once more.
 */
package com.alvotia.core;

import android.content.Context;

public class LimitedModeFactory {

    public static final String TAG = CoreUtils.buildTag(LimitedModeFactory.class);
    private static final String LIMITED_MODE_MANAGER_CLASS_GLOBAL =
            "com.alvotia.core.privacy.LimitedModeManager";
    private static final String LIMITED_MODE_MANAGER_CLASS_OLD =
            "com.inlocomedia.android.location.privacy.LimitedModeManager";

    public final EventLogger logger;

    public LimitedModeFactory(Context context) {
        CoreUtils.setApplicationContext(context);
        logger = EventBus2.getDeviceInfo();
    }

    /**
     * Opens the preferences named after the LimitedModeManager class that
     * matches {@link RegionStore#isGlobal()}.
     *
     * @return the opened preferences
     */
    public final PrefsManager.PrefsEditor createLimitedModeManager() {
        try {
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs(RegionStore.getInstance()
                    .isGlobal() ? LIMITED_MODE_MANAGER_CLASS_GLOBAL : LIMITED_MODE_MANAGER_CLASS_OLD);
        } catch (IllegalArgumentException e) {
            logger.log(TAG, e, LocationCategories.location, false);
            // The negated condition with swapped branches picks the same name as the first try
            // whenever isGlobal returns the same value. An exception thrown here is not caught.
            return PrefsManager.getInstance(CoreUtils.appContext)
                    .openPrefs(!RegionStore.getInstance().isGlobal() ?
                            LIMITED_MODE_MANAGER_CLASS_OLD : LIMITED_MODE_MANAGER_CLASS_GLOBAL);
        }
    }
}
