/*
 * Declares one conversion, from an Event to an EventPayload4.
 */
package com.alvotia.core;

public interface Converter2 {

    public EventPayload4 convert(Event evt);

}
