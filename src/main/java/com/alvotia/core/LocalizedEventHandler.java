package com.alvotia.core;

import java.util.concurrent.TimeUnit;

public class LocalizedEventHandler implements Listener {

    public static final long TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1);
    public final EventDispatcher dispatcher;
    public final EventLogger2 registry;
    public final KeyValueStore settings;

    static {
        CoreUtils.buildTag(LocalizedEventHandler.class);
    }

    public LocalizedEventHandler(Builder builder) {
        this.dispatcher = Builder.getDispatcher(builder);
        this.registry = Builder.getRegistry(builder);
        this.settings = Builder.getSettings(builder);
    }

    @Override
    public void onError(KeyValueSet event) {
        ReportSender request = new ReportSender(LocalizedEventHandler.this, event);
        long timeout = settings.getLong(SettingKeys.LOCALIZED_EVENT_TIMEOUT, TIMEOUT_MILLIS);
        registry.logEvent("localized_event", request, timeout);
    }

    @Override
    public void onResult(final ResultCallback callback) {
        long timeout = settings.getLong(SettingKeys.LOCALIZED_EVENT_TIMEOUT, TIMEOUT_MILLIS);
        registry.logEvent("localized_event", callback, timeout);
    }

    @Override
    public void onComplete() {
        dispatcher.dispatch(new TokenValue("localized_event"));
    }

    public static class Builder {

        public EventDispatcher dispatcher;
        public EventLogger2 registry;
        public KeyValueStore settings;

        public Builder setDispatcher(EventDispatcher dispatcher) {
            this.dispatcher = dispatcher;
            return this;
        }

        public Builder setRegistry(EventLogger2 registry) {
            this.registry = registry;
            return this;
        }

        public Builder setSettings(KeyValueStore settings) {
            this.settings = settings;
            return this;
        }

        public LocalizedEventHandler build() {
            return new LocalizedEventHandler(this);
        }

        public static EventDispatcher getDispatcher(Builder builder) {
            return builder.dispatcher;
        }

        public static EventLogger2 getRegistry(Builder builder) {
            return builder.registry;
        }

        public static KeyValueStore getSettings(Builder builder) {
            return builder.settings;
        }
    }
}
