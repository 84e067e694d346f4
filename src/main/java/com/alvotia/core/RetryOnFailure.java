/*
 * Failure listener for a Play services Task. On any failure it queues, through the module's
 * postIfActive, a call to dispatchRemoval with the stored items, the stored callbacks and false.
 * The exception is not inspected, and no new attempt starts here.
 */
package com.alvotia.core;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.Collection;

public class RetryOnFailure implements OnFailureListener {
    public final GeofenceModule executor;
    public final ComponentSubscriber callbacks;
    public final Collection items;

    public RetryOnFailure(GeofenceModule executor, Collection items, ComponentSubscriber callbacks) {
        this.executor = executor;
        this.items = items;
        this.callbacks = callbacks;
    }

    @Override
    public void onFailure(Exception e) {
        executor.postIfActive(new Runnable() {
            @Override
            public void run() {
                executor.dispatchRemoval(items, callbacks, false);
            }
        });
    }
}
