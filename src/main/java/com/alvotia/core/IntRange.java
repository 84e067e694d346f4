/*
 * Mutable integer range with inclusive bounds, value equality on min and max, and a containment
 * test.
 */
package com.alvotia.core;

public class IntRange {

    public int min;
    public int max;

    public IntRange(final int min, final int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match, so a subclass instance never equals an IntRange.
        if (obj == null || IntRange.class != obj.getClass()) {
            return false;
        }

        final IntRange that = (IntRange) obj;

        if (min != that.min) {
            return false;
        }
        if (max != that.max) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = min;
        result = 31 * result + max;
        return result;
    }

    public boolean contains(final int value) {
        // Both ends are inclusive: (1, 5) contains 1 and 5; if min exceeds max, no value matches.
        return value >= min && value <= max;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
