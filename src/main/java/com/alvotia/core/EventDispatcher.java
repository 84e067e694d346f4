package com.alvotia.core;

import java.util.Collection;

/**
 * Contract for routing Event objects to EventRegistration handlers. Handlers are registered or
 * subscribed per event class and unregistered by name. Events are dispatched singly, to a given
 * set of handlers, or as a batch.
 */
public interface EventDispatcher
{
    void dispatchAll(Event event, Collection<? extends EventRegistration> payload);
    void dispatchBatch(Marker17 batch, Collection<? extends EventRegistration> configuration);
    void dispatch(Event event);
    void register(Class<? extends Event> eventType, EventRegistration errorReporter);
    void unregister(String eventName);
    LooperHandler getChannel(String channelName);
    void schedule(String entryUuid, Module componentInitializer, Runnable runnable);
    void subscribe(Class<? extends Event> eventType, EventRegistration subscription);
    void flush();
}
