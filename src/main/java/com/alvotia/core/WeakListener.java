package com.alvotia.core;

import java.lang.ref.WeakReference;

public abstract class WeakListener<T extends Event> implements EventResultListener<T, Marker17> {

    public WeakReference<ErrorReportingBase> reference;

    public WeakListener(ErrorReportingBase tracker) {
        this.reference = new WeakReference<>(tracker);
    }

    @Override
    public void onResult(Marker17 result) {
        Status error = (Status) result;
        ErrorReportingBase tracker = reference.get();
        if (tracker != null && tracker.isActive()) {
            onError(error);
        }
    }

    @Override
    public void handle(T event) {
        ErrorReportingBase tracker = reference.get();
        // An inactive tracker still gets NoOpListener2 events while its state is 1.
        if (tracker != null &&
                (tracker.isActive() || (tracker.status == 1 && event instanceof NoOpListener2))) {
            onEvent(event);
        }
    }

    public abstract void onEvent(T event);

    public abstract void onError(Status error);
}
