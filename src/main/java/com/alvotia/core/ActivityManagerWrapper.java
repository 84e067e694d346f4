package com.alvotia.core;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ActivityManagerWrapper implements SystemInfoProvider {
    public final ActivityManager activityManager;

    public ActivityManagerWrapper(Context context) {
        CoreUtils.setApplicationContext(context);
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public ActivityManager.MemoryInfo getMemoryInfo() {
        ActivityManager.MemoryInfo memoryInfo = null;
        if (activityManager != null) {
            memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
        }

        return memoryInfo;
    }

    @Override
    public List<GeofenceEvent> getRunningProcesses() {
        List<GeofenceEvent> bugReports = null;
        if (activityManager != null && ApiLevels.isAtLeastR()) {
            String packageName = CoreUtils.appContext.getPackageName();
            List<ApplicationExitInfo> exitInfos = activityManager.getHistoricalProcessExitReasons(packageName, 0, 0);
            bugReports = new ArrayList<>();
            for (ApplicationExitInfo aei : exitInfos) {
                final GeofenceEvent.Builder report = new GeofenceEvent.Builder();

                report.geofenceId = aei.getDescription();
                report.listenerName = aei.getProcessName();
                report.latitudeBits = aei.getPss();
                report.longitudeBits = aei.getRss();
                report.transitionType = aei.getReason();
                report.initialTrigger = aei.getStatus();
                report.timeoutMillis = aei.getTimestamp();

                try {
                    String stackTrace;

                    InputStream traceInputStream = aei.getTraceInputStream();

                    if (traceInputStream != null) {
                        BufferedReader traceReader
                                = new BufferedReader(new InputStreamReader(traceInputStream));

                        // Keeps the main thread's stack only, at most 50 lines.
                        StringBuilder stringBuilder = new StringBuilder();
                        String line;
                        boolean trimFinished = false;
                        int numberOfLines = 0;
                        while ((line = traceReader.readLine()) != null) {
                            if (!trimFinished) {
                                if (line.startsWith("\"main\" prio")) {
                                    stringBuilder.append(line).append('\n');
                                    numberOfLines++;
                                    trimFinished = true;
                                }
                            } else {
                                if (line.equals("")) {
                                    break;
                                } else {
                                    stringBuilder.append(line).append('\n');
                                    numberOfLines++;
                                    if (numberOfLines == 50) {
                                        break;
                                    }
                                }
                            }
                        }
                        stackTrace = stringBuilder.toString();
                    } else {
                        stackTrace = null;
                    }

                    report.tag = stackTrace;
                } catch (IOException e) {
                    report.tag = null;
                }

                bugReports.add(new GeofenceEvent(report));
            }
        }

        return bugReports;
    }
}
