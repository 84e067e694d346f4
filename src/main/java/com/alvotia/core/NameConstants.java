/*
 * Three string constants holding the names timestamp, duration and data.
 */
package com.alvotia.core;

public final class NameConstants {
    public static final String fieldA = "timestamp";

    public static final String fieldB = "duration";

    public static final String fieldC = "data";
}
