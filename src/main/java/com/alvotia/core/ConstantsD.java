/*
 * Holds two plain literal string keys. As compile-time constants, they are inlined into the
 * classes that use them.
 */
package com.alvotia.core;

public final class ConstantsD {
    public static final String keyOne =
            "events";
    public static final String keyTwo =
            "extras";
}
