package com.alvotia.core;

import android.content.Context;

import com.alvotia.AlvotiaOptions;

/**
 * The "Common - Error Upload" module: starts the error reporter (it listens for critical errors) and schedules the
 * upload of the stored ones.
 */
public class ErrorUploadLogCategory extends LogCategories.LogCategory {

    public ErrorUploadLogCategory(String name, LogCategories.LogCategory... dependencies) {
        super(name, dependencies);
    }

    @Override
    public void onStart(Context context, AlvotiaOptions options) {
        EventBus2.getDeviceInfo().close();
        EventBus2.getDeviceInfo().flush();
    }
}
