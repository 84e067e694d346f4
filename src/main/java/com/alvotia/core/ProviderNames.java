/*
 * Shared static list of the four SourceKeys values in order; being an ArrayList, callers may
 * change it.
 */
package com.alvotia.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProviderNames {

    public static final List<String> SOURCE_NAMES = new ArrayList<>(Arrays.asList(
            SourceKeys.valueOne,
            SourceKeys.valueTwo,
            SourceKeys.valueThree,
            SourceKeys.valueFour
    ));
}
