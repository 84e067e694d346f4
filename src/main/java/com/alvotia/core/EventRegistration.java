/*
 * Immutable triple binding an owning Module and a tag to a typed EventHandler, all fixed at
 * construction.
 */
package com.alvotia.core;

public class EventRegistration<EventType extends Event>
{
    public final Module owner;

    public final String tag;

    public final EventHandler<EventType> listener;

    public EventRegistration(Module owner, String tag, EventHandler<EventType> listener)
    {
        this.owner = owner;
        this.tag = tag;
        this.listener = listener;
    }
}
