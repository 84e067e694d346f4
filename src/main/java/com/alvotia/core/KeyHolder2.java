/*
 * Event that wraps one subscriber; two holders are equal, and hash alike, exactly when their
 * subscribers are equal or both null.
 */
package com.alvotia.core;

public class KeyHolder2 implements Event {
    /**
     * Not final, so reassigning it while a holder sits in a hash-based set or map changes its hash
     * code there.
     */
    public ComponentSubscriber<EventBatch> value;

    public KeyHolder2(ComponentSubscriber<EventBatch> value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (KeyHolder2.class != o.getClass())) return false;

        final com.alvotia.core.KeyHolder2 that = (com.alvotia.core.KeyHolder2) o;

        return (value != null) ? value.equals(that.value) : (that.value == null);
    }

    @Override
    public int hashCode() {
        return (value != null) ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
