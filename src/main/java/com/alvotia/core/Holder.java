/*
 * Mutable single-slot box around an EventLogger; the public field can be reassigned after
 * construction.
 */
package com.alvotia.core;

public class Holder {
    public EventLogger item;

    public Holder(EventLogger item) {
        this.item = item;
    }
}
