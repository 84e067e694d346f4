/*
 * Immutable pairing of a timestamp with a DeviceSignals payload, used as an Event; equality and
 * hashing use both, and the payload may be null.
 */
package com.alvotia.core;

public class TimestampedRecord implements Event {
    public final DeviceSignals payload;
    public final long timestamp;

    public TimestampedRecord(long timestamp, DeviceSignals payload) {
        this.timestamp = timestamp;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The check requires the exact class, so subclass instances never compare equal.
        if (o == null || TimestampedRecord.class != o.getClass()) {
            return false;
        }
        TimestampedRecord that = (TimestampedRecord) o;
        if (this.timestamp != that.timestamp) {
            return false;
        }
        if (this.payload != null) {
            return this.payload.equals(that.payload);
        }
        if (that.payload == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, timestamp 1 with a null payload gives 1*31+0 = 31.
        return (((int) (this.timestamp ^ (this.timestamp >>> 32))) * 31) + (this.payload != null ? this.payload.hashCode() : 0);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
