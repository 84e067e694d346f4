package com.alvotia.core;

import android.content.Context;

import com.alvotia.AlvotiaOptions;

/**
 * Starts and tears down the common SDK module (see {@link DefaultSettings} for the location module).
 */
public class CommonSdkSettings implements SdkInitializer2 {

    static {
        CoreUtils.buildTag(CommonSdkSettings.class);
    }

    @Override
    public void startWithOptions(Context context, AlvotiaOptions options) {
        LogCategories.sdkCategory.initialize(context, options);
    }

    @Override
    public void start(Context context) {
        try {
            new JobAlarmCleaner(context).run();
        } catch (Throwable ignored) {
        }
        // the root module: every module of both graphs stands down with it
        LogCategories.ERROR.disable();
    }
}
