/*
 * A startup category whose start hook calls the risk service's onStart, onStop and onPause in that
 * order, and whose init hook tells a Notifier it is ready.
 */
package com.alvotia.core;

import android.content.Context;

import com.alvotia.AlvotiaOptions;

public class DiagnosticsStep extends LocationCategories.Category {

    public DiagnosticsStep(String name, LocationCategories.Category... deps) {
        super(name, deps);
    }

    @Override
    public void onStart(Context context, AlvotiaOptions options) {
        ServiceLocator.getRiskService().onStart();
        ServiceLocator.getRiskService().onStop();
        ServiceLocator.getRiskService().onPause();
    }

    @Override
    public void onInit(Context context, AlvotiaOptions options) {
        Notifier notifier;
        try {
            // If getting the engine or its notifier throws NullPointerException, the proxy stands
            // in, so onReady still runs.
            notifier = ServiceLocator.getEngine().getNotifier();
        } catch (NullPointerException e) {
            // Registry not available yet: look the notifier up by class instead
            notifier = ServiceLocator.createUninitializedProxy(Notifier.class);
        }
        notifier.onReady();
    }
}
