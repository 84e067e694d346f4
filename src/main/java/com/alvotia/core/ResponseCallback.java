/*
 * Handles the outcome of a send by first telling each non-null listener in callbacks, then posting
 * follow-up work to the client's event worker. On success that work is a DeferredCallTask for this
 * callback. On error it is a task that may fail queued items and then calls
 * EventsApiClient.sendEvents with the same queue, tag and retry flag. When the worker is not
 * started, no follow-up work is posted.
 */
package com.alvotia.core;

import java.util.List;
import java.util.Queue;

public class ResponseCallback implements ResultCallback2<byte[]> {
    public final EventsApiClient client;
    public final List<ResultListener2> callbacks;
    public final String tag;
    public final Queue<TrackedItems> pending;
    public final boolean retryable;

    public ResponseCallback(
            final EventsApiClient client,
            final List<ResultListener2> callbacks,
            final String tag,
            final Queue<TrackedItems> pending,
            final boolean retryable) {
        this.client = client;
        this.callbacks = callbacks;
        this.tag = tag;
        this.pending = pending;
        this.retryable = retryable;
    }

    @Override
    public void onResult(byte[] results) {
        for (final ResultListener2 callback : callbacks) {
            if (null != callback) {
                callback.onComplete();
            }
        }
        final LooperHandler worker = client.eventWorker;
        final DeferredCallTask task = new DeferredCallTask(this);
        if (worker.started) {
            worker.handler.post(task);
        }
    }

    @Override
    public void onError(final SdkException exception) {
        for (final ResultListener2 callback : callbacks) {
            if (null != callback) {
                callback.onResult(exception);
            }
        }
        final LooperHandler worker = client.eventWorker;
        final Runnable sendTask = new Runnable() {
            @Override
            public void run() {
                // On a UrlException the queue is drained completely, so sendEvents then receives
                // an empty queue; items whose metadata listener is null are removed without being
                // notified.
                if (exception instanceof UrlException) {
                    // Fail every queued item with the same error
                    while (!pending.isEmpty()) {
                        final TrackedItems item = pending.poll();
                        if (item != null) {
                            final ResultListener2 listener = item.metadata;
                            if (listener != null) {
                                listener.onResult(exception);
                            }
                        }
                    }
                }
                // For any other SdkException the queue is passed on untouched.
                EventsApiClient.sendEvents(client, pending, tag, retryable);
            }
        };
        if (worker.started) {
            worker.handler.post(sendTask);
        }
    }
}
