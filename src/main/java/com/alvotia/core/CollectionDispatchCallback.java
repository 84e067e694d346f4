package com.alvotia.core;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CollectionDispatchCallback extends WeakListener {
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
    public void handleEvent(Event event) {
        if (listener != null) {
            CollectionEvent collectionEvent = new CollectionEvent(2, collection);
            List list = Collections.singletonList(listener);
            if (!owner.isStarted() || !owner.isReady()) {
                owner.dispatcher.dispatchTo(collectionEvent, list);
            }
        }
        if (collection != null) {
            owner.itemStore.save(collection);
        }
    }

    @Override
    public void handleFailure(Status forward) {
        if (listener != null) {
            Status status = Status.create();
            List list = Collections.singletonList(listener);
            if (!owner.isStarted() || !owner.isReady()) {
                owner.dispatcher.dispatchTo(status, list);
            }
        }
    }
}
