/*
 * Event carrying a HashSet of strings, with equality and hash code defined by the set's contents
 * and null treated as its own value.
 */
package com.alvotia.core;

import java.util.HashSet;

public class StringSetWrapper implements Event {
    public HashSet<String> values;

    /**
     * Keeps the caller's set itself, so later changes to it change equals and hashCode, which
     * matters if the wrapper sits in a hash-based collection.
     */
    public StringSetWrapper(HashSet<String> values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if ((object == null) || (StringSetWrapper.class != object.getClass())) {
            return false;
        }

        StringSetWrapper wrap = (StringSetWrapper) object;

        if (this.values != null) {
            return this.values.equals(wrap.values);
        } else return wrap.values == null;
    }

    @Override
    public int hashCode() {
        if (this.values != null) {
            return this.values.hashCode();
        } else {
            return 0;
        }
    }

    @Override
    public String toString() {
        // Yields Object's class-name-and-hash form, not the set's contents.
        return super.toString();
    }
}
