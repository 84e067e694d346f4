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
            EventBus2.getDeviceInfo().reportError(tag, throwable, sdkCategory);
        }

        @Override
        public void initialize(Context context, AlvotiaOptions options) {
            super.initialize(context, options);
        }

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            EventBus2.getDeviceInfo().reportError(tag, ex, sdkCategory);
        }

        @Override
        public boolean isEnabled() {
            return equals(sdkCategory) ? super.isEnabled() : super.isEnabled() && sdkCategory.isEnabled();
        }
    }

    public static final LogCategory mainCategory =
            new MainLogCategory("Common - Main", new LogCategory[]{});

    public static final LogCategory streamCategory =
            new LogCategory("Common - Stream", new LogCategory[]{mainCategory});

    public static final LogCategory remoteConfigCategory =
            new RemoteConfigLogCategory("Common - Remote Configuration", new LogCategory[]{mainCategory, streamCategory});

    public static final LogCategory configCategory =
            new ConfigLogCategory("Common - Configuration", new LogCategory[]{mainCategory, streamCategory, remoteConfigCategory});

    public static final LogCategory errorUploadCategory =
            new ErrorUploadLogCategory("Common - Error Upload", new LogCategory[]{mainCategory, streamCategory, configCategory});

    public static final LogCategory eventsCategory =
            new EventsLogCategory("Common - Events", new LogCategory[]{mainCategory, streamCategory, configCategory});

    public static final LogCategory sdkCategory =
            new SdkLogCategory("Common - Sdk", new LogCategory[]{mainCategory, streamCategory, remoteConfigCategory, configCategory, errorUploadCategory, eventsCategory});

    static {
        new ArrayList<>(Arrays.asList(new LogCategory[]{mainCategory, streamCategory, remoteConfigCategory, errorUploadCategory, eventsCategory, sdkCategory}));
    }
}
