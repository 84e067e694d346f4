/*
 * Defines four named Category constants linked by peer arrays, each listing the ones declared
 * before it: main has none, eventsProducer has main, location has both, and sdk has all three.
 * Category adds an app-id check at initialization, logs errors through EventBus2's device info,
 * and ties whether it is enabled to LogCategories.sdkCategory and the sdk constant.
 */
package com.alvotia.core;

import android.content.Context;

import com.alvotia.AlvotiaOptions;

import java.util.ArrayList;
import java.util.Arrays;

public class LocationCategories {

    public static final String tag = CoreUtils.buildTag(LocationCategories.class);
    public static final Category main = new SdkInitializer("Location - Main", new Category[0]);
    public static final Category eventsProducer = new DiagnosticsStep("Location - Events Producer", new Category[]{main});
    public static final Category location = new StartupTask2("Location - Location", new Category[]{main, eventsProducer});
    public static final Category sdk = new VisitsTrackingSdk("Location - Sdk", new Category[]{main, eventsProducer, location});

    static {
        new ArrayList<>(Arrays.asList(main, eventsProducer, location, sdk));
    }

    public static class Category extends Module implements Thread.UncaughtExceptionHandler {
        public Category(String id, Category... peers) {
            super(id, peers);
        }

        @Override
        public void initialize(Context context, AlvotiaOptions options) {
            // Without an app id, initialization stops after logging an error and the parent
            // initialize is not called.
            if (ApiLevels.isNullOrEmpty(options.getAppId())) {
                CoreUtils.logError("Error: Alvotia.init called without any app id");
            } else {
                super.initialize(context, options);
            }
        }

        @Override
        public void logInitError(Throwable e) {
            super.logInitError(e);
            EventBus2.getDeviceInfo().log(LocationCategories.tag, e, sdk);
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            EventBus2.getDeviceInfo().log(moduleName, throwable, this);
        }

        @Override
        public boolean isEnabled() {
            if (LogCategories.sdkCategory.isEnabled()) {
                // Once sdkCategory is enabled, sdk depends only on its own state while any other
                // Category also needs sdk enabled; under this method location with sdk disabled
                // reports false.
                if (equals(sdk)) {
                    return super.isEnabled();
                } else {
                    return super.isEnabled() && sdk.isEnabled();
                }
            }
            return false;
        }
    }
}
