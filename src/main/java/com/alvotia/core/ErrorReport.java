package com.alvotia.core;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;

public class ErrorReport extends Task2 {
    public final CrashReporter reporter;
    public final String category;
    public final Throwable error;
    public final Module listener;

    public ErrorReport(CrashReporter reporter, boolean swallow, String category, Throwable error, Module listener) {
        this.reporter = reporter;
        this.category = category;
        this.error = error;
        this.listener = listener;
    }

    @Override
    public void run() throws SdkException {
        if (!SdkModule.ERROR_UPLOAD.isEnabled()) {
            throw new SdkException("Invalid ERROR_UPLOAD module");
        }
        long timestamp = this.reporter.timestamp.now();
        CrashReporter reporter = this.reporter;
        String category = this.category;
        Module listener = this.listener;
        String errorName = SdkException.describe(this.error);
        Throwable error = this.error;
        StringWriter writer = new StringWriter();
        error.printStackTrace(new PrintWriter(writer));
        String stackTrace = writer.toString();

        HashMap map = new HashMap<>();
        map.put(ErrorKeys.KIND, ErrorKeys.KIND_VALUE);
        map.put(ErrorKeys.PACKAGE_NAME, CoreUtils.appContext.getPackageName());
        map.put(ErrorKeys.BUILD_NUMBER, 63401);
        map.put(ErrorKeys.DATE, CrashReporter.DATE_FORMAT.format(new Date(timestamp)));
        map.put(ErrorKeys.TIMESTAMP, timestamp);
        map.put(ErrorKeys.TIME_ZONE, reporter.timestamp.timeZone());
        map.put(ErrorKeys.CATEGORY, category.replace(' ', '_').replace('\t', '_'));
        map.put(ErrorKeys.ERROR_NAME, errorName);
        map.put(ErrorKeys.STACK_TRACE, stackTrace);
        map.put(ErrorKeys.LISTENER, String.valueOf(listener));
        map.put(ErrorKeys.ORIGIN, ErrorKeys.ORIGIN_VALUE);
        map.put(ErrorKeys.REPORTER_ID, reporter.reporterId);
        map.put(ErrorKeys.MANUFACTURER, DeviceInfo.manufacturer);
        map.put(ErrorKeys.SDK_INT, String.valueOf(DeviceInfo.sdkInt));
        map.put(ErrorKeys.MODEL, DeviceInfo.model);
        map.put(ErrorKeys.OS_VERSION, DeviceInfo.osVersion);
        map.put(ErrorKeys.APP_VERSION, DeviceInfo.appVersion(CoreUtils.appContext));
        if (reporter.policy.isDeviceIdAllowed()) {
            map.put(ErrorKeys.DEVICE_ID, DeviceInfo.deviceId(CoreUtils.appContext));
        }

        SessionInfo session = reporter.sessionProvider.current();
        String sessionId;
        Long sessionStart;
        if (session != null) {
            sessionId = session.id;
            sessionStart = session.startTime;
        } else {
            sessionId = null;
            sessionStart = null;
        }
        MapUtils.putIfPresent(map, CommonKeys.SESSION_ID, sessionId);
        MapUtils.putIfPresent(map, CommonKeys.SESSION_START, sessionStart);

        StoreOptions.Builder optionsBuilder = new StoreOptions.Builder();
        optionsBuilder.immediate = true;
        optionsBuilder.persistent = true;
        StoreOptions options = new StoreOptions(optionsBuilder);
        CrashReporter target = this.reporter;
        target.eventStore.save(target.recordFactory.create(Long.valueOf(timestamp), map, "error", Integer.MAX_VALUE), options);
    }
}
