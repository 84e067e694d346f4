/*
 * Queues one tracked item on the client's realtime queue. If no batch is in flight, it sets the
 * flag and sends the whole queue as a bulk request; otherwise the item is only queued.
 */
package com.alvotia.core;

public class QueueOfferTask implements Runnable {
    public final EventsApiClient manager;
    public final TrackedItems item;

    public QueueOfferTask(EventsApiClient manager, TrackedItems dataPoint) {
        this.manager = manager;
        this.item = dataPoint;
    }

    @Override
    public void run() {
        manager.realtimeQueue.offer(item);
        if (!manager.batchInFlight) {
            EventsApiClient.setBatchInFlight(manager, true);
            EventsApiClient.sendEvents(manager, manager.realtimeQueue, "bulk", false);
        }
    }
}
