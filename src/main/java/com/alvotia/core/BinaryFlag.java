/*
 * Wraps one immutable int and exposes the allowed values as a shared, unmodifiable set.
 */
package com.alvotia.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A binary flag; valid values are 0 and 1
 */
public class BinaryFlag {
    
    public final int value;

    public static final Set<Integer> validValues = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(0, 1)));

    /**
     * Stores the value unchanged; checking it against validValues is left to callers.
     */
    public BinaryFlag(int value) {
        this.value = value;
    }
}
