package com.alvotia.core;

/**
 * An event wrapping one TimedData, with equality and hash based only on that value; a null value
 * equals only another null value and hashes to 0.
 */
public class KeyWrapper implements Event {

    public TimedData value;

    public KeyWrapper(TimedData value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o)
            return true;
        // The exact class comparison means a subclass instance never equals a KeyWrapper.
        if (o == null || KeyWrapper.class != o.getClass())
            return false;
        KeyWrapper that = (KeyWrapper) o;
        return this.value != null ? this.value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {

        if (this.value != null)
            return this.value.hashCode();
        return 0;
    }
}
