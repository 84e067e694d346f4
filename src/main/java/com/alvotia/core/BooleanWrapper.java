/*
 * Wraps a possibly null Boolean so that two wrappers are equal and hash alike when their values
 * match, with null treated as a value of its own.
 */
package com.alvotia.core;

public class BooleanWrapper {
    public final java.lang.Boolean value;

    public BooleanWrapper(java.lang.Boolean flag) {
        this.value = flag;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Needs an exact class match rather than instanceof, so a subclass instance never equals a
        // BooleanWrapper; two null values count as equal.
        if (o != null && BooleanWrapper.class == o.getClass()) {
            BooleanWrapper other = (BooleanWrapper) o;
            java.lang.Boolean bool = this.value;
            if (bool != null) {
                return bool.equals(other.value);
            }
            return other.value == null;
        }
        return false;
    }

    public int hashCode() {
        java.lang.Boolean bool = this.value;
        // Null hashes to 0, which keeps hashing consistent with equals treating two nulls as
        // equal.
        return bool != null ? bool.hashCode() : 0;
    }

    public String toString() {
        return super.toString();
    }
}
