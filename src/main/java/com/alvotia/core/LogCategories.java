package com.alvotia.core;

import android.content.Context;

import com.alvotia.AlvotiaOptions;

import java.util.ArrayList;
import java.util.Arrays;

public class LogCategories {

    public static final String tag = CoreUtils.buildTag(LogCategories.class);

    public static class LogCategory extends Module implements Thread.UncaughtExceptionHandler {

        public LogCategory(String name, LogCategory... parents) {
            super(name, parents);
        }

        @Override
        public void logInitError(Throwable throwable) {
            super.logInitError(throwable);
            EventBus2.getDeviceInfo().log(tag, throwable, sdkCategory);
        }

        @Override
        public void initialize(Context context, AlvotiaOptions options) {
            super.initialize(context, options);
        }

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            EventBus2.getDeviceInfo().log(tag, ex, sdkCategory);
        }

        @Override
        public boolean isEnabled() {
            return equals(sdkCategory) ? super.isEnabled() : super.isEnabled() && sdkCategory.isEnabled();
        }
    }

    public static final LogCategory mainCategory =
            new SdkInitializer3("Common - Main", new LogCategory[]{});

    public static final LogCategory streamCategory =
            new LogCategory("Common - Stream", new LogCategory[]{mainCategory});

    public static final LogCategory remoteConfigCategory =
            new RemoteConfigLogCategory("Common - Remote Configuration", new LogCategory[]{mainCategory, streamCategory});

    public static final LogCategory configCategory =
            new ConfigLogCategory("Common - Configuration", new LogCategory[]{mainCategory, streamCategory, remoteConfigCategory});

    public static final LogCategory errorUploadCategory =
            new ErrorUploadLogCategory("Common - Error Upload", new LogCategory[]{mainCategory, streamCategory, configCategory});

    public static final LogCategory eventsCategory =
            new CoreModule("Common - Events", new LogCategory[]{mainCategory, streamCategory, configCategory});

    public static final LogCategory sdkCategory =
            new ScreenTimeTracker("Common - Sdk", new LogCategory[]{mainCategory, streamCategory, remoteConfigCategory, configCategory, errorUploadCategory, eventsCategory});

    static {
        new ArrayList<>(Arrays.asList(new LogCategory[]{mainCategory, streamCategory, remoteConfigCategory, errorUploadCategory, eventsCategory, sdkCategory}));
    }

    // The names the components use for the module they run under (errors they report, uncaught handlers,
    // event registrations).
    public static final LogCategory ERROR = sdkCategory;
    public static final LogCategory category = sdkCategory;
    public static final LogCategory MAIN = mainCategory;
    public static final LogCategory trackerCategory = remoteConfigCategory;
    public static final LogCategory DEFAULT = remoteConfigCategory;
    public static final LogCategory NETWORK = remoteConfigCategory;
    public static final LogCategory CONSENT = remoteConfigCategory;
    public static final LogCategory CORE = configCategory;
    public static final LogCategory sessionCategory = errorUploadCategory;
    public static final LogCategory errorCategory = errorUploadCategory;
    public static final LogCategory defaultCategory = eventsCategory;
    public static final LogCategory DEFAULT_CATEGORY = eventsCategory;
    public static final LogCategory requestCategory = eventsCategory;
    public static final LogCategory DIAGNOSTIC = eventsCategory;
}
