/*
 * Builds an error report as a map of exception, app, device and session fields and hands it to the
 * crash reporter's collection manager as an "error" record. Running the task first checks that the
 * error-upload category is enabled and throws SdkException if it is not. One timestamp from the
 * reporter's bluetoothHelper clock is written both as a formatted date and as a raw number, and it
 * also stamps the record itself.
 */
package com.alvotia.core;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;

public class ErrorReport extends AbstractVoidTask {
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
        // The check comes before any field is read, so a disabled category produces no record.
        if (!LogCategories.errorUploadCategory.isEnabled()) {
            throw new SdkException("Invalid ERROR_UPLOAD module");
        }
        long timestamp = this.reporter.bluetoothHelper.now();
        CrashReporter reporter = this.reporter;
        String category = this.category;
        Module listener = this.listener;
        String errorName = SdkException.describe(this.error);
        Throwable error = this.error;
        StringWriter writer = new StringWriter();
        // The full stack trace, including the causes that printStackTrace writes, is captured as
        // text for the map.
        error.printStackTrace(new PrintWriter(writer));
        String stackTrace = writer.toString();

        HashMap map = new HashMap<>();
        map.put(ErrorKeys.KIND, ErrorKeys.KIND_VALUE);
        map.put(ErrorKeys.PACKAGE_NAME, CoreUtils.appContext.getPackageName());
        map.put(ErrorKeys.BUILD_NUMBER, 63401);
        map.put(ErrorKeys.DATE, CrashReporter.ISO_FORMAT.format(new Date(timestamp)));
        map.put(ErrorKeys.TIMESTAMP, timestamp);
        map.put(ErrorKeys.TIME_ZONE, reporter.bluetoothHelper.describe());
        // Spaces and tabs become underscores, e.g. "network error" is stored as "network_error".
        map.put(ErrorKeys.CATEGORY, category.replace(' ', '_').replace('\t', '_'));
        map.put(ErrorKeys.ERROR_NAME, errorName);
        map.put(ErrorKeys.STACK_TRACE, stackTrace);
        map.put(ErrorKeys.LISTENER, String.valueOf(listener));
        map.put(ErrorKeys.ORIGIN, ErrorKeys.ORIGIN_VALUE);
        map.put(ErrorKeys.REPORTER_ID, reporter.appKey);
        map.put(ErrorKeys.MANUFACTURER, StringUtils.DEVICE_SALT);
        map.put(ErrorKeys.SDK_INT, String.valueOf(StringUtils.SDK_VERSION));
        map.put(ErrorKeys.MODEL, StringUtils.DEVICE_TOKEN);
        map.put(ErrorKeys.OS_VERSION, StringUtils.OS_VERSION);
        map.put(ErrorKeys.APP_VERSION, StringUtils.appVersion(CoreUtils.appContext));
        // The hashed device id is added only when consentManager.isRequired() returns true.
        if (reporter.consentManager.isRequired()) {
            map.put(ErrorKeys.DEVICE_ID, StringUtils.getHashedDeviceId(CoreUtils.appContext));
        }

        String sessionId = SessionInfo.sessionId;
        Long sessionStart = null;
        AttributeMap.putIfNotNull(map, CommonKeys.SESSION_ID, sessionId);
        AttributeMap.putIfNotNull(map, CommonKeys.SESSION_START, sessionStart);

        // Both flags of the collection options are switched on for this record.
        KeyedFlags.Builder optionsBuilder = new KeyedFlags.Builder();
        optionsBuilder.flagA = true;
        optionsBuilder.flagB = true;
        KeyedFlags options = new KeyedFlags(optionsBuilder);
        CrashReporter target = this.reporter;
        // The record uses the same timestamp as the map, the type name "error" and
        // Integer.MAX_VALUE as its last argument.
        target.collectionManager.scheduleCollect(target.eventRecordFactory.buildRecord(Long.valueOf(timestamp), map, "error", Integer.MAX_VALUE), options);
    }
}
