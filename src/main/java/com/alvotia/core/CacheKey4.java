package com.alvotia.core;

public class CacheKey4 {
    public final int number;
    public final long sequence;

    public CacheKey4(int number, long sequence) {
        this.number = number;
        this.sequence = sequence;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || CacheKey4.class != o.getClass()) return false;

        CacheKey4 cacheKey4 = (CacheKey4) o;

        if (number != cacheKey4.number) return false;
        return sequence == cacheKey4.sequence;

    }

    @Override
    public int hashCode() {
        int result = number;
        result = 31 * result + (int) (sequence ^ (sequence >>> 32));
        return result;
    }

    public long getSequence() {
        return sequence;
    }

    public int getNumber() {
        return number;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
