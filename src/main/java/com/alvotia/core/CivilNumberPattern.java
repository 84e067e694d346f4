package com.alvotia.core;

/**
 * The pattern of a civil registration number written with its separators, e.g. 123.456.789-09
 * (see {@link ApiLevels#checkStringArgument(String, String)}).
 */
public class CivilNumberPattern {

    @Override
    public String toString() {
        return "\\d{3}\\.\\d{3}\\.\\d{3}-\\d{2}";
    }
}
