/*
 * Event pairing an int code with a long timestamp; it equals only another IntLongKey with both
 * fields the same.
 */
package com.alvotia.core;

public class IntLongKey implements Event {

    public final int code;
    public final long timestamp;

    public IntLongKey(int code, long timestamp) {
        this.code = code;
        this.timestamp = timestamp;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || IntLongKey.class != o.getClass()) return false;
        IntLongKey sessionErrorParams = (IntLongKey) o;
        return code == sessionErrorParams.code &&
                timestamp == sessionErrorParams.timestamp;
    }

    @Override public int hashCode() {
        int result = code;
        // Folds the 64-bit timestamp into 32 bits by XORing its halves. For example, code 1 and
        // timestamp 5 give 31*1 + 5 = 36.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    @Override public String toString() {
        return super.toString();
    }
}
