/*
 * Sends one event to the dispatcher service as a KeyValueSet built from its owner's event name and
 * properties.
 */
package com.alvotia;

import com.alvotia.core.AbstractVoidTask;
import com.alvotia.core.EventBus2;
import com.alvotia.core.KeyValueSet;

public class TrackEventTask extends AbstractVoidTask {
    public final TrackEventCallback owner;

    public TrackEventTask(TrackEventCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Missing properties are sent as a null map rather than as an empty one.
        EventBus2.getDispatcherService().dispatch(new KeyValueSet(owner.eventName,
                (owner.properties != null)
                        ? owner.properties.toMap()
                        : null)
        );
    }
}
