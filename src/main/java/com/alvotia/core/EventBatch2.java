/*
 * Immutable pair of a CellSignalSnapshot collection and a long timestamp, with value equality over
 * both fields.
 */
package com.alvotia.core;

import java.util.Collection;

/**
 * Batch of events together with a timestamp.
 */
public class EventBatch2 {

    public final long timestamp;
    /**
     * The collection is stored by reference, so later changes made through the caller's reference
     * show through getEvents and alter equals and hashCode.
     */
    public final Collection<CellSignalSnapshot> events;

    public EventBatch2(Collection<CellSignalSnapshot> events, long timestamp) {
        this.events = events;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Collection<CellSignalSnapshot> getEvents() {
        return events;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || EventBatch2.class != o.getClass()) return false;

        EventBatch2 that = (EventBatch2) o;

        if (timestamp != that.timestamp) return false;
        return events != null ? events.equals(that.events) : that.events == null;

    }

    @Override
    public int hashCode() {
        int result = events != null ? events.hashCode() : 0;
        // Folds the 64-bit timestamp into an int by XORing its high and low halves; e.g. 2^32+1
        // becomes 0x100000000 after the XOR, which casts to 0.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Uses Object.toString, so the output shows the class name and hash rather than the
        // fields.
        return super.toString();
    }
}
