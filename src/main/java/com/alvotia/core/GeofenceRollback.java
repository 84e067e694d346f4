/*
 * Failure listener for a geofence addition. On failure it schedules, through
 * GeofenceModule.postIfActive, removal of the subscriber from registeredGroups followed by
 * dispatchAddition with the same geofences and false. The removal happens before the dispatch, so
 * listeners never see the subscriber still registered.
 */
package com.alvotia.core;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.Collection;

public class GeofenceRollback implements OnFailureListener {
    public final GeofenceModule dispatcher;
    public final ComponentSubscriber subscriber;
    public final Collection geofences;

    public GeofenceRollback(GeofenceModule dispatcher, ComponentSubscriber subscriberId, Collection geofences) {
        this.dispatcher = dispatcher;
        this.subscriber = subscriberId;
        this.geofences = geofences;
    }

    @Override
    public void onFailure(Exception ex) {
        dispatcher.postIfActive(new Runnable() {
            @Override
            public void run() {
                dispatcher.registeredGroups.remove(subscriber);
                // The false argument marks this addition as failed for the same collection given
                // at construction.
                dispatcher.dispatchAddition(geofences, subscriber, false);
            }
        });
    }
}
