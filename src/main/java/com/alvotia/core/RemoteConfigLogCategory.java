package com.alvotia.core;

import android.content.Context;

import com.alvotia.AlvotiaOptions;

/**
 * The "Common - Remote Configuration" module: wires the remote configuration components at init and fetches the
 * configuration at start.
 */
public class RemoteConfigLogCategory extends LogCategories.LogCategory {

    public RemoteConfigLogCategory(String name, LogCategories.LogCategory... dependencies) {
        super(name, dependencies);
    }

    @Override
    public void onInit(Context context, AlvotiaOptions options) {
        ReportSource reportSource;
        try {
            reportSource = EventBus2.getComponentRegistry().getPreferences();
        } catch (NullPointerException e) {
            reportSource = EventBus2.createStubProxy(ReportSource.class);
        }
        reportSource.start();

        Lifecycle tracker;
        try {
            tracker = EventBus2.getComponentRegistry().getAlarms();
        } catch (NullPointerException e) {
            tracker = EventBus2.createStubProxy(Lifecycle.class);
        }
        tracker.onStop();
    }

    @Override
    public void onStart(Context context, AlvotiaOptions options) {
        ReportSource reportSource;
        try {
            reportSource = EventBus2.getComponentRegistry().getPreferences();
        } catch (NullPointerException e) {
            reportSource = EventBus2.createStubProxy(ReportSource.class);
        }
        reportSource.reset();

        Lifecycle tracker;
        try {
            tracker = EventBus2.getComponentRegistry().getAlarms();
        } catch (NullPointerException e) {
            tracker = EventBus2.createStubProxy(Lifecycle.class);
        }
        tracker.onStart();
    }
}
