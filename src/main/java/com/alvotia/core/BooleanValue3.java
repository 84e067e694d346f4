/*
 * Event carrying one boolean. Equality requires the exact same class and the same value, and
 * hashCode maps true to 1 and false to 0, which keeps it consistent with equals.
 */
package com.alvotia.core;

public class BooleanValue3 implements Event {

    public final boolean value;

    /**
     * The constructor unboxes the argument, so passing null throws NullPointerException.
     */
    public BooleanValue3(Boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || BooleanValue3.class != o.getClass()) {
            return false;
        }

        BooleanValue3 decorated = (BooleanValue3) o;

        return value == decorated.value;

    }

    @Override
    public int hashCode() {
        return value ? 1 : 0;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
