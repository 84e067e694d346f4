/*
 * Bridges events from LocationCategories.eventsProducer into an EventDispatcher. The constructor
 * builds a single registration whose handler converts each Event into an EventPayload4 and
 * dispatches it. onReady then subscribes that one registration to fourteen event classes. The
 * registration is not attached to the router until onReady runs.
 */
package com.alvotia.core;

import java.util.Arrays;
import java.util.List;

public class EventRouter implements Notifier{
    public final EventDispatcher router;
    public EventRegistration<Event> listener;

    public EventRouter(EventDispatcher router, final Converter2 converter) {
        this.router = router;
        this.listener =
                new EventRegistration<>(LocationCategories.eventsProducer, "",
                        new EventHandler<Event>() {
                            @Override
                            public void handle(Event event) {
                                EventPayload4 request = converter.convert(event);
                                // A null from the converter means the event has no request form.
                                // The event is dropped instead of being dispatched.
                                if (request != null) {
                                    EventRouter.this.router.dispatch(request);
                                }
                            }
                        });
    }

    @Override
    public void onReady() {
        List<Class> types = Arrays.<Class>asList(
                AdTimedKey.class,
                ListOrError.class,
                EmptyKey.class,
                RecordBatch.class,
                SensorData.class,
                DeviceProfile2.class,
                TaggedRequest.class,
                TimedEventBatch.class,
                SettingsConfig.class,
                StringSetWrapper.class,
                EventPair.class,
                ScoreKey.class,
                StringSetPayload.class,
                EventBatch.class
        );
        // One shared listener serves every listed type. Events of all fourteen classes therefore
        // pass through the same convert call, and the converter must handle each of them.
        for (Class type : types) {
            router.subscribe(type, listener);
        }
    }
}
