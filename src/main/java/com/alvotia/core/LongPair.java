package com.alvotia.core;

public class LongPair {
    public final Long first;
    public final Long second;

    public LongPair(Long first, Long second) {
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LongPair.class != o.getClass()) {
            return false;
        }
        LongPair that = (LongPair) o;
        Long l = this.first;
        if (l != null) {
            if (!l.equals(that.first)) {
                return false;
            }
        } else if (that.first != null) {
            return false;
        }
        Long l2 = this.second;
        if (l2 != null) {
            return l2.equals(that.second);
        }
        if (that.second == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Long l = this.first;
        int i = 0;
        int result = (l != null ? l.hashCode() : 0) * 31;
        Long l2 = this.second;
        if (l2 != null) {
            i = l2.hashCode();
        }
        return result + i;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
