/*
 * Wraps one mutable string as an Event whose equality and hash follow that string, with null equal
 * only to null. The value must not change while an instance sits in a hash-based collection.
 */
package com.alvotia.core;

public class StringKey implements Event {
    public String value;

    public StringKey(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Returns Object's default text, not the wrapped value.
        return super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || StringKey.class != o.getClass()) return false;

        StringKey stringKey = (StringKey) o;

        return value != null ? value.equals(stringKey.value) : stringKey.value == null;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }
}
