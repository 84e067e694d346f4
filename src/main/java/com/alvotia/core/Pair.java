/*
 * Immutable holder of two IntRange references, stored exactly as given with no null checks.
 */
package com.alvotia.core;

public class Pair
{
    public final IntRange first;
    public final IntRange second;

    public Pair( IntRange intRangeFirst, IntRange intRangeSecond )
    {
        this.first = intRangeFirst;
        this.second = intRangeSecond;
    }
}
