/*
 * Event carrying one ComponentSubscriber<TimedEventBatch>; two messages are equal when they are of
 * exactly this class and their payloads are equal or both null.
 */
package com.alvotia.core;

public class Message2 implements Event {
    public ComponentSubscriber<TimedEventBatch> payload;

    public Message2(ComponentSubscriber<TimedEventBatch> listener) {
        payload = listener;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Message2.class != o.getClass()) return false;
        Message2 event = (Message2) o;
        return this.payload != null ? this.payload.equals(event.payload) : event.payload == null;
    }

    @Override
    public int hashCode() {
        // A null payload hashes to 0, consistent with equals treating two null payloads as equal.
        return payload != null ? payload.hashCode() : 0;
    }

    @Override
    public String toString() {
        return super.toString();
    }

}
