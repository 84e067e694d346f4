package com.alvotia.core;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

public class LocationSuccessListener implements OnSuccessListener<Location> {

    public final RequestCallback owner;

    public LocationSuccessListener(RequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Location location) {
        final LooperHandler handler = owner.worker;
        if (handler != null) {
            LocationNotifier notifier = new LocationNotifier(this, location);
            // Posted only while the handler is running; otherwise the location is dropped.
            if (handler.started) {
                handler.handler.post(notifier);
            }
        } else {
            RequestCallback.handleLocation(owner, location);
        }
    }
}
