/*
 * On success of a Google Play services task, posts a DeliverTask built from this handler through
 * the geofence module's postIfActive. The handler holds the module, the geofence collection and
 * the subscriber in public fields the task can read.
 */
package com.alvotia.core;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Collection;

public class SuccessHandler implements OnSuccessListener<Void> {
    public final GeofenceModule geofenceModule;
    public final Collection geofences;
    public final ComponentSubscriber subscriber;

    public SuccessHandler(GeofenceModule geofenceModule, Collection geofences, ComponentSubscriber subscriber) {
        this.geofenceModule = geofenceModule;
        this.geofences = geofences;
        this.subscriber = subscriber;
    }

    @Override
    public void onSuccess(Void ignored) {
        geofenceModule.postIfActive(new DeliverTask(this));
    }

}
