/*
 * Event wrapper for one Payload, with equality and hash based only on that payload.
 */
package com.alvotia.core;

public class PayloadContainer extends EmptyEvent3 {

    public final Payload payload;

    public PayloadContainer(Payload payload) {
        this.payload = payload;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // An exact class match is required, so an instance of a subclass never equals a
        // PayloadContainer.
        if (obj == null || PayloadContainer.class != obj.getClass()) {
            return false;
        }

        PayloadContainer container = (PayloadContainer) obj;
        return payload != null ? payload.equals(container.payload) : container.payload == null;
    }

    @Override
    public int hashCode() {
        // A null payload hashes to 0, which matches equals treating two null payloads as equal.
        return payload != null ? payload.hashCode() : 0;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
