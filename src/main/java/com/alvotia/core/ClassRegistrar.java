package com.alvotia.core;

public class ClassRegistrar implements Notifier {

    public final EventDispatcher registry;
    public EventRegistration<MessageBase> dispatcher;

    public ClassRegistrar(final EventDispatcher registry, final EventFactoryBase factory) {
        this.registry = registry;

        this.dispatcher = new EventRegistration<>(LogCategories.DEFAULT_CATEGORY,
                "",
                new EventHandler<MessageBase>() {
                    @Override
                    public void handle(MessageBase topic) {
                        EventRequest event = factory.convert(topic);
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
        this.registry.subscribe(ForwardedEvent.class, this.dispatcher);
        this.registry.subscribe(FlagRecord.class, this.dispatcher);
        this.registry.subscribe(SnapshotData.class, this.dispatcher);
        this.registry.subscribe(ErrorReport.class, this.dispatcher);
        this.registry.subscribe(SessionEvent.class, this.dispatcher);
        this.registry.subscribe(DeviceInfo2.class, this.dispatcher);
        this.registry.subscribe(RelayedEvent.class, this.dispatcher);
        this.registry.subscribe(EventResult.class, this.dispatcher);
        this.registry.subscribe(RecordKey.class, this.dispatcher);
    }

}
