package com.alvotia.core;

public class ClassRegistrar implements Notifier {

    public final EventDispatcher registry;
    public EventRegistration<Event> dispatcher;

    public ClassRegistrar(final EventDispatcher registry, final Converter2 factory) {
        this.registry = registry;

        this.dispatcher = new EventRegistration<>(LogCategories.DEFAULT_CATEGORY,
                "",
                new EventHandler<Event>() {
                    @Override
                    public void handle(Event topic) {
                        EventPayload4 event = factory.convert(topic);
                        if (event != null) {
                            ClassRegistrar.this.registry.dispatch(event);
                        }
                    }
                });
    }

    @Override
    public void onReady() {
        this.registry.subscribe(StateSnapshot.class, this.dispatcher);
        this.registry.subscribe(KeyValueSet.class, this.dispatcher);
        this.registry.subscribe(KeyWrapper2.class, this.dispatcher);
        this.registry.subscribe(GeofenceEvent.class, this.dispatcher);
        this.registry.subscribe(NullEvent.class, this.dispatcher);
        this.registry.subscribe(GeneralDataEvent.class, this.dispatcher);
        this.registry.subscribe(FlagRecord.class, this.dispatcher);
        this.registry.subscribe(SnapshotData.class, this.dispatcher);
        this.registry.subscribe(CollectedData.class, this.dispatcher);
        this.registry.subscribe(SessionEvent.class, this.dispatcher);
        this.registry.subscribe(Pair2.class, this.dispatcher);
        this.registry.subscribe(ParamsEvent.class, this.dispatcher);
        this.registry.subscribe(QxWrapper.class, this.dispatcher);
        this.registry.subscribe(RecordKey.class, this.dispatcher);
    }

}
