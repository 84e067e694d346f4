/*
 * Queues one item on the client's batchQueue. Unless a realtime send is already in flight, it
 * marks one in flight and sends the whole queue tagged "realtime". Items offered while a send is
 * in flight wait in the queue.
 */
package com.alvotia.core;

public class RealtimeTask implements Runnable {

    public final EventsApiClient owner;
    public final SingleItemRequest item;

    public RealtimeTask(EventsApiClient owner, SingleItemRequest item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        this.owner.batchQueue.offer(this.item);
        if (!this.owner.realtimeInFlight) {
            EventsApiClient.setRealtimeInFlight(this.owner, true);
            EventsApiClient.sendEvents(this.owner, this.owner.batchQueue, "realtime", true);
        }
    }
}
