package com.alvotia.core;

/**
 * The pattern of an e-mail address (see {@link ApiLevels#checkStringArgument(String, String)}).
 */
public class EmailPattern {

    @Override
    public String toString() {
        return "[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}";
    }
}
