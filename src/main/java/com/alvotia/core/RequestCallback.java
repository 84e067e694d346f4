package com.alvotia.core;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.tasks.CancellationTokenSource;

/**
 * The fused-location side of {@link LocationTracker}: holds the Play Services client and the pending current-location
 * request, and hands its outcome (a location, or a {@link Status} error) to the {@link Observer} on the worker thread.
 */
public class RequestCallback {

    /** Receives the outcome of a current-location request. */
    public interface Observer {
        void onLocation(Location location);

        void onStatus(Status status);
    }

    public final KeyValueStore settings;
    public boolean enabled;
    public LocationProvider2 fusedClient;
    public CancellationTokenSource cancellationSource;
    public LooperHandler worker;
    public Observer observer;

    public RequestCallback(Context context, KeyValueStore settings) {
        CoreUtils.setApplicationContext(context);
        this.settings = settings;
    }

    /** Reports a failure, on the worker thread when there is one. */
    public void deliverStatus(final Status status) {
        if (worker != null) {
            worker.post(new Runnable() {
                @Override
                public void run() {
                    onError(status);
                }
            });
        } else {
            onError(status);
        }
    }

    public void onError(Status status) {
        cancellationSource = null;
        if (observer != null) {
            observer.onStatus(status);
        }
    }

    /** A current location came back (null when Play Services had none). */
    public static void handleLocation(RequestCallback callback, Location location) {
        deliver(callback, location);
    }

    public static void deliver(RequestCallback callback, Location location) {
        callback.cancellationSource = null;
        if (callback.observer == null) {
            return;
        }
        if (location != null) {
            callback.observer.onLocation(location);
        } else {
            callback.observer.onStatus(Status.ofCount(8));
        }
    }
}
