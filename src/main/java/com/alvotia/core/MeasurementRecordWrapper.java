/*
 * Wraps a MeasurementRecord as an Event whose equality and hash code follow the wrapped record, so
 * wrappers of equal records are equal; both objects must be exactly this class, and two null
 * records also count as equal.
 */
package com.alvotia.core;

public class MeasurementRecordWrapper implements Event {

    public MeasurementRecord key;

    public MeasurementRecordWrapper(MeasurementRecord key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MeasurementRecordWrapper.class != o.getClass()) return false;
        MeasurementRecordWrapper wrapper = (MeasurementRecordWrapper) o;
        return key != null ? key.equals(wrapper.key) : wrapper.key == null;
    }

    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
