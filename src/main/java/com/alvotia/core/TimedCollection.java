/*
 * Pairs a collection of network snapshots with a timestamp; equality and hashing depend on both.
 */
package com.alvotia.core;

import java.util.Collection;

public class TimedCollection {

    public final Collection<NetworkSnapshot> items;
    public final long timestamp;

    public TimedCollection(Collection<NetworkSnapshot> items, long timestamp) {
        this.items = items;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (obj == null || getClass() != obj.getClass()) { return false; }

        TimedCollection that = (TimedCollection) obj;
        // items must be non-null, because equals and hashCode call methods on it directly.
        return timestamp == that.timestamp && items.equals(that.items);
    }

    @Override
    public int hashCode() {
        int result = items.hashCode();
        // Folds the 64-bit timestamp to 32 bits by XOR-ing its high and low halves; for example,
        // 2^32 + 5 gives 1 ^ 5, which is 4.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Collection<NetworkSnapshot> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
