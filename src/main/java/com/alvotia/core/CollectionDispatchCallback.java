package com.alvotia.core;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CollectionDispatchCallback extends WeakListener<ItemBatch> {
    public final EventDispatcher2 owner;
    public final Collection collection;
    public final ComponentSubscriber listener;

    public CollectionDispatchCallback(EventDispatcher2 owner, ErrorReportingBase b, Collection payload, ComponentSubscriber subscriber) {
        super(b);
        this.owner = owner;
        this.collection = payload;
        this.listener = subscriber;
    }

    @Override
    public void onEvent(ItemBatch event) {
        if (listener != null) {
            ScanBatch collectionEvent = new ScanBatch(2, collection);
            List list = Collections.singletonList(listener);
            if (!owner.isStopped() || !owner.isStarted()) {
                owner.dispatcher.dispatchAll(collectionEvent, list);
            }
        }
        if (collection != null) {
            owner.eventDb.deleteGeofences(collection);
        }
    }

    @Override
    public void onError(Status forward) {
        if (listener != null) {
            Status status = new Status();
            List list = Collections.singletonList(listener);
            if (!owner.isStopped() || !owner.isStarted()) {
                owner.dispatcher.dispatchBatch(status, list);
            }
        }
    }
}
