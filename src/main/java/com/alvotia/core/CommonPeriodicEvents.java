package com.alvotia.core;

import java.util.concurrent.TimeUnit;

/**
 * Checks whether any periodic event (like {@link GeneralDataEvent}) is due and dispatches it.
 */
public class CommonPeriodicEvents
        implements Refreshable {

    public static final long period = TimeUnit.DAYS.toMillis(1);

    public long lastDependenciesEvent;

    public long lastGeneralEvent;

    public final EventDispatcher eventDispatcher;

    public final TokenSource tokenSource;

    public final Clock clock;

    public CommonPeriodicEvents(Builder builder) {
        tokenSource = Builder.getSessionProvider(builder);
        eventDispatcher = Builder.getDispatcher(builder);
        clock = Builder.getHelper(builder);
    }

    @Override
    public void refresh() {
        if (LogCategories.eventsCategory.isEnabled()) {
            lastGeneralEvent = getEventsManager().getLong("last_general_data_event", 0);
            lastDependenciesEvent = getEventsManager().getLong("last_dependencies_info_event", 0);
            if (isDue(lastGeneralEvent)) {
                GeneralDataEvent event = new GeneralDataEvent(tokenSource.loadToken());
                eventDispatcher.dispatch(event);
                getEventsManager().putLong("last_general_data_event", clock.now()).commit();
            }
            if (isDue(lastDependenciesEvent)) {
                KeyWrapper2 event = new KeyWrapper2(tokenSource.getConfig());
                eventDispatcher.dispatch(event);
                getEventsManager().putLong("last_dependencies_info_event", clock.now()).commit();
            }
        }
    }

    public final PrefsManager.PrefsEditor getEventsManager() {
        try {
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs(RegionStore.getInstance().isGlobal()
                    ? "com.alvotia.core.core.events.CommonPeriodicEventsManager"
                    : "com.inlocomedia.android.common.core.events.CommonPeriodicEventsManager");
        } catch (IllegalArgumentException e) {
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs(!RegionStore.getInstance().isGlobal()
                    ? "com.inlocomedia.android.common.core.events.CommonPeriodicEventsManager"
                    : "com.alvotia.core.core.events.CommonPeriodicEventsManager");
        }
    }

    public final boolean isDue(long timestamp) {
        return AttributeMap.isOlderThan(timestamp, clock.now(), period)
                || AttributeMap.isBefore(timestamp, clock.now());
    }

    //<editor-fold desc="Builder">

    /**
     * A Builder for {@link CommonPeriodicEvents}.
     */
    public static class Builder {

        public TokenSource sessionProvider;

        public EventDispatcher dispatcher;

        public Clock helper;

        public Builder() {
            // Intentionally empty.
        }

        public Builder setSessionProvider(TokenSource sessionProvider) {
            this.sessionProvider = sessionProvider;
            return this;
        }

        public Builder setDispatcher(EventDispatcher dispatcher) {
            this.dispatcher = dispatcher;
            return this;
        }

        public Builder setHelper(Clock helper) {
            this.helper = helper;
            return this;
        }

        public CommonPeriodicEvents build() {
            ApiLevels.checkNotNull(sessionProvider);
            ApiLevels.checkNotNull(dispatcher);
            ApiLevels.checkNotNull(helper);
            return new CommonPeriodicEvents(this);
        }

        public static TokenSource getSessionProvider(Builder builder) {
            return builder.sessionProvider;
        }

        public static EventDispatcher getDispatcher(Builder builder) {
            return builder.dispatcher;
        }

        public static Clock getHelper(Builder builder) {
            return builder.helper;
        }
    }
    //</editor-fold>
}
