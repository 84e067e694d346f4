/*
 * Immutable holder for one double, fixed at construction.
 */
package com.alvotia.core;

public class DoubleValue {

    public final double value;

    public DoubleValue(final double value) {
        this.value = value;
    }
}
