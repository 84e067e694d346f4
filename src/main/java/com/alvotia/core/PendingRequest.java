/*
 * Mutable record of a ResultCallback together with a start time and a timeout, compared by value.
 * equals and hashCode use all three fields, so changing any field while the object sits in a
 * hash-based collection leaves it under the wrong bucket. A null callback is allowed and equals
 * only another null callback.
 */
package com.alvotia.core;

public class PendingRequest {
    public ResultCallback callback;
    public long startTime;
    public long timeout;

    public PendingRequest(ResultCallback callback, long startTime, long timeout) {
        this.callback = callback;
        this.startTime = startTime;
        this.timeout = timeout;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PendingRequest.class != o.getClass()) {
            return false;
        }

        PendingRequest that = (PendingRequest) o;

        if (startTime != that.startTime) {
            return false;
        }
        if (timeout != that.timeout) {
            return false;
        }
        // Delegates to the callback's own equals, so two requests match only if their callbacks
        // do.
        return callback != null ? callback.equals(that.callback) : that.callback == null;
    }

    @Override
    public int hashCode() {
        int result = callback != null ? callback.hashCode() : 0;
        // Each long is folded to an int by XOR of its halves; for example, startTime 7 and timeout
        // 0 add 7 and then 0 after each multiplication by 31.
        result = 31 * result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (timeout ^ (timeout >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
