/*
 * Time source offering the current time, elapsed time and an adjustable offset; the classes here
 * read now().
 */
package com.alvotia.core;

public interface Clock {

    long now();

    long elapsedMillis();

    long adjust(long millis);

    boolean isBetween(long startTimeNanos, long endTimeNanos);

    Long offsetMillis();

    void setOffsetMillis(long offsetMillis);

    void reset();

    String describe();

}
