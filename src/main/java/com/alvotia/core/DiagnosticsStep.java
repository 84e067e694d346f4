package com.alvotia.core;

import android.content.Context;

import com.alvotia.AlvotiaOptions;

public class DiagnosticsStep extends LocationCategories.Category {

    public DiagnosticsStep(String name, LocationCategories.Category... deps) {
        super(name, deps, null);
    }

    @Override
    public void onStart(Context context, AlvotiaOptions options) {
        ServiceLocator.getRiskService().onPreInit();
        ServiceLocator.getRiskService().onPostStart();
        ServiceLocator.getRiskService().onPostInit();
    }

    @Override
    public void onInit(Context context, AlvotiaOptions options) {
        Notifier notifier;
        try {
            notifier = ServiceLocator.getRegistry().getNotifier();
        } catch (NullPointerException e) {
            // Registry not available yet: look the notifier up by class instead
            notifier = ServiceLocator.get(Notifier.class);
        }
        notifier.onReady();
    }
}
