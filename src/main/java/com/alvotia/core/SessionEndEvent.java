package com.alvotia.core;

/** Sent when the component keeping the location session alive stops (the mirror of {@link EmptyPayload}). */
public class SessionEndEvent implements Event {

    public SessionEndEvent() {
    }
}
