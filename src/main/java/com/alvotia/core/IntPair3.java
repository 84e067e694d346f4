/*
 * A value type whose equality and hash code depend on both ints. Because the fields are public and
 * mutable, changing them changes the hash.
 */
package com.alvotia.core;

/** A pair of ints. */
public class IntPair3 {

    public int first;
    public int second;

    /**
     * Constructor.
     *
     * @param first  the first int
     * @param second the second int
     */
    public IntPair3(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class comparison is exact, so an instance of a subclass never equals an IntPair3.
        if (o == null || IntPair3.class != o.getClass()) return false;

        IntPair3 intPair = (IntPair3) o;

        if (first != intPair.first) return false;
        return second == intPair.second;
    }

    @Override
    public int hashCode() {
        int result = first;
        // For example, (1, 2) hashes to 31 * 1 + 2 = 33.
        result = 31 * result + second;
        return result;
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

    @Override
    public String toString() {
        return super.toString();
    }

}
