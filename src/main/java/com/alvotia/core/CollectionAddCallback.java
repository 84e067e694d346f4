package com.alvotia.core;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The answer of {@link GeofenceModule} to the registration of geofences stored by {@link EventDispatcher2}: the
 * requester is told; fences that could not be registered are dropped from the store again.
 */
public class CollectionAddCallback extends WeakListener<ItemBatch> {
    public final EventDispatcher2 owner;
    public final Collection collection;
    public final ComponentSubscriber listener;

    public CollectionAddCallback(EventDispatcher2 owner, ErrorReportingBase b, Collection payload, ComponentSubscriber subscriber) {
        super(b);
        this.owner = owner;
        this.collection = payload;
        this.listener = subscriber;
    }

    @Override
    public void onEvent(ItemBatch event) {
        if (listener != null) {
            ScanBatch result = new ScanBatch(1, collection);
            List list = Collections.singletonList(listener);
            if (!owner.isStopped() || !owner.isStarted()) {
                owner.dispatcher.dispatchAll(result, list);
            }
        }
    }

    @Override
    public void onError(Status status) {
        owner.dispatch(collection, listener);
    }
}
