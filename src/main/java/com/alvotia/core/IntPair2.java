/*
 * Immutable pair of ints with value equality and an order-sensitive hash.
 */
package com.alvotia.core;

public class IntPair2 {

    public final int first;
    public final int second;

    public IntPair2(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || IntPair2.class != o.getClass()) return false;

        IntPair2 intPair = (IntPair2) o;

        if (first != intPair.first) return false;
        return second == intPair.second;

    }

    @Override
    public int hashCode() {
        // The hash is 31*first + second, so (2, 5) gives 67 while (5, 2) gives 157.
        int result = first;
        result = 31 * result + second;
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
