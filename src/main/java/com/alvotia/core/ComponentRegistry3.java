/*
 * Builds four long-lived components from one Android Context at construction and exposes them
 * through final fields and getters, so repeated calls return the same instances. The scheduling
 * component receives an alarm manager and a JobScheduleManager. It gets the JobScheduleManager
 * only where ApiLevels reports job scheduler support; otherwise it receives null.
 */
package com.alvotia.core;

import android.content.Context;

public class ComponentRegistry3 implements ConfigProvider {
    public final ScaleCache eventQueue;
    public final StateCallback locationStore;
    public final PackageSource cache;
    public final KeyStoreHolder tracker;

    /**
     * componentConfig must be non-null, or reading its context throws a NullPointerException
     * before any field is set.
     */
    public ComponentRegistry3(ComponentConfig componentConfig) {
        JobScheduleManager jobSchedulerManager = ApiLevels.isJobSchedulerSupported()
            ? JobScheduleManager.getInstance(componentConfig.context)
            : null;
        locationStore = new ScheduleManager(
                componentConfig.context,
                jobSchedulerManager,
                Platform.getAlarmManager(componentConfig.context)
        );
        eventQueue = new ScaleCache(componentConfig.context);
        cache = new PackageInspector(
            componentConfig.context,
            SingletonHolder.getInstance()
        );
        tracker = new KeyStoreProvider(componentConfig.context);
    }

    public ScaleCache getEventQueue() {
        return eventQueue;
    }

    public StateCallback getLocationStore() {
        return locationStore;
    }

    public KeyStoreHolder getTracker() {
        return tracker;
    }

    public PackageSource getCache() {
        return cache;
    }

    /**
     * Mutable holder for the Context that the registry constructor reads once.
     */
    public static class ComponentConfig {
        public Context context;
    }

}
