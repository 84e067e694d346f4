/*
 * Event holding a collection of NetworkSnapshot records and a timestamp. Both fields are public
 * and mutable, and getRecords returns the field's own collection reference.
 */
package com.alvotia.core;

import java.util.Collection;

public class RecordBatch implements Event {

    public Collection<NetworkSnapshot> records;
    public long timestamp;

    public RecordBatch(Collection<NetworkSnapshot> records, long timestamp) {
        this.records = records;
        this.timestamp = timestamp;
    }

    public Collection<NetworkSnapshot> getRecords() {
        return records;
    }
}
