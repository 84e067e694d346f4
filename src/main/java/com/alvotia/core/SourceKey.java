/*
 * Event keyed by a ComponentSubscriber. Two keys are equal when their delegates are equal or both
 * null. The hash is the delegate's hash, or 0 for null, so equal keys hash alike.
 */
package com.alvotia.core;

public class SourceKey implements Event {
    public final ComponentSubscriber<EmptyEvent3> delegate;

    public SourceKey(ComponentSubscriber<EmptyEvent3> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SourceKey.class != obj.getClass()) {
            return false;
        }
        SourceKey that = (SourceKey) obj;
        if (this.delegate != null) {
            return this.delegate.equals(that.delegate);
        }
        return that.delegate == null;
    }

    @Override
    public int hashCode() {
        if (this.delegate != null) {
            return this.delegate.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
