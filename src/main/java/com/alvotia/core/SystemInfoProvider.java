/*
 * Supplies ActivityManager memory info and a list of GeofenceEvent values from
 * getRunningProcesses.
 */
package com.alvotia.core;

import android.app.ActivityManager;

import java.util.List;

public interface SystemInfoProvider {
    ActivityManager.MemoryInfo getMemoryInfo();
    List<GeofenceEvent> getRunningProcesses();
}
