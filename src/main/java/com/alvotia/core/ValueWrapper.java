/*
 * Event wrapping one subscriber, equal to another ValueWrapper exactly when their sources are
 * equal or both null. Unlike ParamHolder, the source field is not final. Reassigning it after the
 * wrapper is stored in a hash set or map leaves the wrapper filed under its old hash, where
 * lookups no longer find it.
 */
package com.alvotia.core;

public class ValueWrapper implements Event {
    public ComponentSubscriber<AdTimedKey> source;

    public ValueWrapper(ComponentSubscriber<AdTimedKey> source) {
        this.source = source;
    }

    @Override
    public boolean equals(Object param1) {
        if (this == param1) {
            return true;
        }
        if (param1 != null && ValueWrapper.class == param1.getClass()) {
            ValueWrapper that = (ValueWrapper)param1;
            if (this.source != null) {
                return this.source.equals(that.source);
            } else {
                return that.source == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.source != null ? this.source.hashCode() : 0;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
