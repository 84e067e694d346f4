/*
 * Event holding one nullable string. It equals another StringWrapper exactly when the strings
 * match, and null matches only null.
 */
package com.alvotia.core;

public class StringWrapper implements Event {
    public String value;

    public StringWrapper(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                // Requires exactly this class, so a subclass instance never compares equal.
                if (StringWrapper.class == o.getClass()) {
                    StringWrapper str = (StringWrapper) o;
                    String str1 = this.value;
                    String str2 = str.value;
                    if (str1 != null) {
                        return str1.equals(str2);
                    }
                    if (str2 == null) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the string's own hash, or 0 for null, which keeps it consistent with equals.
        String str = this.value;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }
}
