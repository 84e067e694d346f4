package com.alvotia.core;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Collection;

public class TaskSuccessListener implements OnSuccessListener {

    public final GeofenceModule client;
    public final ComponentSubscriber callback;
    public final Collection pending;

    public TaskSuccessListener(GeofenceModule http, ComponentSubscriber callback, Collection pendingSends) {
        this.client = http;
        this.callback = callback;
        this.pending = pendingSends;
    }

    @Override
    public void onSuccess(Object task) {
        Void ignored = (Void) task;
        final CounterDecrementTask readTask = new CounterDecrementTask(this);
        client.postIfActive(readTask);
    }
}
