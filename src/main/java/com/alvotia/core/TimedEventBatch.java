/*
 * Event pairing a collection of CellSignalSnapshot with a timestamp; equality and hashing use both
 * fields. Whether two batches match depends on the collection's own equals, so lists compare in
 * order while sets ignore it.
 */
package com.alvotia.core;

import java.util.Collection;

public class TimedEventBatch implements Event
{
    public Collection<CellSignalSnapshot> events;

    public long timestamp;

    public TimedEventBatch(Collection<CellSignalSnapshot> events,
            long timestamp)
    {
        this.events = events;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || TimedEventBatch.class != o.getClass()) return false;

        TimedEventBatch that = (TimedEventBatch) o;

        if (timestamp != that.timestamp) return false;
        return events != null ? events.equals(that.events) : that.events == null;

    }

    @Override
    public int hashCode()
    {
        int result = events != null ? events.hashCode() : 0;
        // Folds the long into an int the way Long.hashCode does; for example, timestamp 4294967301
        // XORed with its high half 1 gives 4294967300, whose low 32 bits are 4.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    @Override
    public String toString()
    {
        return super.toString();
    }
}
