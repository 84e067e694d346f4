/*
 * Abstract event base reporting "common" as its event type unless a subclass overrides it.
 */
package com.alvotia.core;

public abstract class BasePayload extends BaseEvent2 {

    public BasePayload(final BaseEventBuilder builder) {
        super(builder);
    }

    @Override
    public String getEventType() {
        return "common";
    }
}
