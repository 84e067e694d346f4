/*
 * Event with no fields, so instances differ only by identity.
 */
package com.alvotia.core;

public class EmptyEvent implements Event {
    public EmptyEvent() {
    }
}
