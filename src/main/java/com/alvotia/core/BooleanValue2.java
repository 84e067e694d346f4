package com.alvotia.core;

/** Sent when the user's opt-out state changes, so that the location modules re-check what they may do. */
public class BooleanValue2 implements Event {
    public final boolean value;

    public BooleanValue2(boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o != null && BooleanValue2.class == o.getClass() && value == ((BooleanValue2) o).value;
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
