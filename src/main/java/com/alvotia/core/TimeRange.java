package com.alvotia.core;

public class TimeRange {

    public final long start;

    public final long end;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TimeRange.class != o.getClass()) {
            return false;
        }
        TimeRange timeRange = (TimeRange) o;
        return this.start == timeRange.start && this.end == timeRange.end;
    }

    @Override
    public int hashCode() {
        long start = this.start;
        long end = this.end;
        return (((int) (start ^ (start >>> 32))) * 31) + ((int) (end ^ (end >>> 32)));
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
