/*
 * Event carrying one boolean. Two instances are equal when their exact classes and enabled values
 * match, and hashCode maps true to 1 and false to 0, so equal events hash alike.
 */
package com.alvotia.core;

public class FlagEvent implements Event {

    public final boolean enabled;

    public FlagEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || FlagEvent.class != o.getClass()) return false;
        FlagEvent that = (FlagEvent) o;
        if (enabled != that.enabled) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return enabled ? 1 : 0;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
