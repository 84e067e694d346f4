package com.alvotia.core;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * Subscribes to {@link StringKey} events and, for each one received, schedules a
 * {@link CallStatePermissionCheck} on this class's channel after 500 ms.
 */
public class EventSubscriber implements Action {
    public static final String CLASS_NAME;

    // Dependencies
    public final EventDispatcher eventBus;
    public final Collector scheduler;
    public final PermissionRegistry config;
    public final FeatureFlags2 storage;

    public EventRegistration<StringKey> subscription;

    static {
        CoreUtils.buildTag(EventSubscriber.class);
        CLASS_NAME = EventSubscriber.class.getName();
    }

    public EventSubscriber(SubscriberBuilder builder) {
        CoreUtils.setApplicationContext(SubscriberBuilder.getContext(builder));
        eventBus = SubscriberBuilder.getEventBus(builder);
        scheduler = SubscriberBuilder.getScheduler(builder);
        config = SubscriberBuilder.getConfig(builder);
        storage = SubscriberBuilder.getStorage(builder);

        subscription = new EventRegistration<>(LocationCategories.location, CLASS_NAME,
            new EventHandler() {
                @Override
                public void handle(Event message) {
                    StringKey event = (StringKey) message;

                    eventBus
                            .getChannel(CLASS_NAME)
                            .postDelayed(
                                    new CallStatePermissionCheck(EventSubscriber.this),
                                    500, TimeUnit.MILLISECONDS);
                }
            });
    }

    @Override
    public void execute() {
        eventBus.subscribe(StringKey.class, subscription);
    }

    public static class SubscriberBuilder {

        public Context context;
        public EventDispatcher eventBus;
        public Collector scheduler;
        public PermissionRegistry config;
        public FeatureFlags2 storage;

        public static Collector getScheduler(SubscriberBuilder builder) {
            return builder.scheduler;
        }

        public static EventDispatcher getEventBus(SubscriberBuilder builder) {
            return builder.eventBus;
        }

        public static Context getContext(SubscriberBuilder builder) {
            return builder.context;
        }

        public static PermissionRegistry getConfig(SubscriberBuilder builder) {
            return builder.config;
        }

        public static FeatureFlags2 getStorage(SubscriberBuilder builder) {
            return builder.storage;
        }

        public SubscriberBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public SubscriberBuilder setEventBus(EventDispatcher eventBus) {
            this.eventBus = eventBus;
            return this;
        }

        public SubscriberBuilder setScheduler(Collector scheduler) {
            this.scheduler = scheduler;
            return this;
        }

        public SubscriberBuilder setConfig(PermissionRegistry config) {
            this.config = config;
            return this;
        }

        public SubscriberBuilder setStorage(FeatureFlags2 storage) {
            this.storage = storage;
            return this;
        }

        public EventSubscriber build() {
            return new EventSubscriber(this);
        }
    }
}
