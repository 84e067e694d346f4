/*
 * Keeps a current visit Payload and persists it in visitStorage with an integer type and a
 * SystemClock.elapsedRealtime time. When the visit changes, it is dispatched wrapped in a
 * PayloadContainer. Location, sensor and state events go through dispatchEvent, which runs every
 * collector in the CollectorRegistry and keeps the first non-null result. Lifecycle calls drive
 * the rest. onCreate registers the four listeners and starts. pause restores the visit from
 * storage, or rebuilds it from settings when it is stale. onIdle sends the visit once and rechecks
 * settings, and onRelease sends it when enabled.
 */
package com.alvotia.core;

import android.content.Context;
import android.os.SystemClock;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class VisitTracker extends ErrorReportingBase {

    public static final long MAX_VISIT_AGE_MS;

    static {
        CoreUtils.buildTag(VisitTracker.class);
        // Four hours, that is 14,400,000 ms; pause treats a stored visit older than this as stale.
        MAX_VISIT_AGE_MS = TimeUnit.HOURS.toMillis(4L);
    }

    public final ChannelState visitStorage;
    public final KeyValueStore settings;
    public final ConsentManager2 permissionChecker;

    public CollectorRegistry pipeline;
    public Payload currentVisit;
    public ComponentSubscriber<PredictedGeofenceEvent> sensorListener;
    public ComponentSubscriber<EventBatch> locationListener;
    public ComponentSubscriber<IntKey> stateListener;
    public ComponentSubscriber<SourceKey> visitListener;
    /**
     * Set by sendVisitEvent and cleared in onCreate, so onIdle's send happens at most once after
     * each onCreate.
     */
    public boolean visitSent;

    public static class Dependencies {

        public final Context context;
        public final EventDispatcher provider;
        public ConsentManager2 permissionChecker;
        public ChannelState visitStorage;
        public KeyValueStore settings;

        public Dependencies(Context context, EventDispatcher provider) {
            this.context = context;
            this.provider = provider;
        }

        public static ConsentManager2 getPermissionChecker(Dependencies dependencies) {
            return dependencies.permissionChecker;
        }

        public static Context getContext(Dependencies dependencies) {
            return dependencies.context;
        }

        public static EventDispatcher getProvider(Dependencies dependencies) {
            return dependencies.provider;
        }

        public static ChannelState getVisitStorage(Dependencies dependencies) {
            return dependencies.visitStorage;
        }

        public static KeyValueStore getSettings(Dependencies dependencies) {
            return dependencies.settings;
        }
    }

    public VisitTracker(Dependencies dependencies) {
        super(Dependencies.getProvider(dependencies));
        CoreUtils.setApplicationContext(Dependencies.getContext(dependencies));
        permissionChecker = Dependencies.getPermissionChecker(dependencies);
        visitStorage = Dependencies.getVisitStorage(dependencies);
        settings = Dependencies.getSettings(dependencies);

        pipeline = new CollectorRegistry.Builder()
                .setStorage(Dependencies.getSettings(dependencies))
                .setContext(Dependencies.getContext(dependencies))
                .setConfig(visitStorage)
                .build();

        // Loads the visit from settings, so currentVisit is already set before onCreate registers
        // the listeners.
        refreshCurrentVisit();

        visitListener = new ComponentSubscriber<>(new BaseHandler<SourceKey>(this) {
            @Override
            public void onEvent(SourceKey event) {
                SourceKey visitInfo = event;
                VisitTracker tracker = VisitTracker.this;
                ComponentSubscriber listener = visitInfo.delegate;
                PayloadContainer container = new PayloadContainer(tracker.currentVisit);
                // Answers only the requesting subscriber carried in the event, not all
                // subscribers. The dispatch is skipped only when isStopped and isStarted both
                // return true.
                if (!tracker.isStopped() || !tracker.isStarted()) tracker.dispatcher.dispatchAll(container, Collections.singleton(listener));
            }
        });

        locationListener = new ComponentSubscriber<>(new BaseHandler<EventBatch>(this) {
            @Override
            public void onEvent(EventBatch event) {
                EventBatch location = event;
                // The last argument is the type stored with an accepted visit: 2 for location, 4
                // for sensor and 5 for state events. Visits rebuilt from settings use 1.
                if (location != null) dispatchEvent(VisitTracker.this, location, 2);
            }
        });

        sensorListener = new ComponentSubscriber<>(new BaseHandler<PredictedGeofenceEvent>(this) {
            @Override
            public void onEvent(PredictedGeofenceEvent event) {
                PredictedGeofenceEvent state = event;
                if (state != null) dispatchEvent(VisitTracker.this, state, 4);
            }
        });

        stateListener = new ComponentSubscriber<>(new BaseHandler<IntKey>(this) {
            @Override
            public void onEvent(IntKey event) {
                IntKey start = event;
                if (start != null) dispatchEvent(VisitTracker.this, start, 5);
            }
        });
    }

    /**
     * Reuses the registry's single PayloadIndex for every event. Its owner is therefore reset to
     * the current visit and its old entries cleared first; without the clear, a result left from
     * an earlier event could win.
     */
    public static void dispatchEvent(VisitTracker tracker, Event event, int idx) {
        CollectorRegistry pipeline = tracker.pipeline;
        Payload latest = tracker.currentVisit;
        PayloadIndex toCheck = pipeline.registryClient;
        toCheck.owner = latest;
        toCheck.entries.clear();

        for (ResultCallback3 collector : pipeline.collectors) {
            collector.onResult(event, pipeline.registryClient);
        }

        // the first non-null collector result wins, otherwise the index owner is used
        PayloadIndex results = tracker.pipeline.registryClient;
        // Which result counts as first depends on the iteration order of the entries map. With no
        // non-null result, the chosen visit is the current one itself, so isNewVisit rejects it
        // and the event changes nothing.
        Iterator<Map.Entry<Integer, Payload>> iterator = results.entries.entrySet().iterator();
        Payload visit = results.owner;
        while (iterator.hasNext()) {
            Payload candidate = iterator.next().getValue();
            if (candidate != null) {
                visit = candidate;
                break;
            }
        }

        // An accepted visit becomes current before it is saved and dispatched, so the container
        // and later isNewVisit calls both see the new visit.
        if (tracker.isNewVisit(visit, idx)) {
            tracker.currentVisit = visit;
            tracker.saveVisit(visit, idx, SystemClock.elapsedRealtime());
            PayloadContainer container = new PayloadContainer(tracker.currentVisit);
            if (!tracker.isStopped() || !tracker.isStarted()) tracker.dispatcher.dispatch(container);
        }
    }

    @Override
    public void onCreate() {
        // These four registrations pair with the subscribe calls in stopListening, which pause and
        // onIdle make when tracking is enabled.
        dispatcher.register(SourceKey.class, visitListener);
        dispatcher.register(EventBatch.class, locationListener);
        dispatcher.register(PredictedGeofenceEvent.class, sensorListener);
        dispatcher.register(IntKey.class, stateListener);
        visitSent = false;
        start();
    }

    public final void stopListening() {
        dispatcher.subscribe(SourceKey.class, visitListener);
        dispatcher.subscribe(EventBatch.class, locationListener);
        dispatcher.subscribe(PredictedGeofenceEvent.class, sensorListener);
        dispatcher.subscribe(IntKey.class, stateListener);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onRelease() {
        if (isEnabled()) {
            sendVisitEvent();
        }
    }

    public final boolean isEnabled() {
        // A missing setting counts as enabled, and permissionChecker.isRequired must also return
        // true.
        return settings.getBoolean(SettingsKeys.VISIT_TRACKING_ENABLED, true) && permissionChecker.isRequired();
    }

    public final void refreshCurrentVisit() {
        currentVisit = ScanRecord.fromSettings(settings);
    }

    public final void sendVisitEvent() {
        PayloadContainer container = new PayloadContainer(currentVisit);
        if (!isStopped() || !isStarted()) dispatcher.dispatch(container);
        // Marked as sent even when the dispatch is skipped.
        visitSent = true;
    }

    @Override
    public void onIdle() {
        if (isEnabled()) {
            if (!visitSent) {
                stopListening();
                sendVisitEvent();
            }

            // Rebuilds the visit from settings. When isNewVisit accepts it, it is saved as type 1
            // with the same three writes that saveVisit makes.
            Payload visit = ScanRecord.fromSettings(settings);
            if (isNewVisit(visit, 1)) {
                currentVisit = visit;
                long time = SystemClock.elapsedRealtime();
                visitStorage.setFilter(visit);
                visitStorage.setIndex(1);
                visitStorage.setDeadline(time);
                PayloadContainer container = new PayloadContainer(currentVisit);
                if (!isStopped() || !isStarted()) dispatcher.dispatch(container);
            }
        }
    }

    @Override
    public void pause() {
        super.pause();

        currentVisit = visitStorage.getFilter();
        long oldTime = visitStorage.getElapsedTime();
        long now = SystemClock.elapsedRealtime();

        // The stored visit is stale when either AttributeMap check on the saved time, now and the
        // four-hour limit holds. A stale or missing visit is rebuilt from settings and saved as
        // type 1 with the current time.
        boolean staleVisit = AttributeMap.isOlderThan(oldTime, now, MAX_VISIT_AGE_MS) ||
                AttributeMap.isBefore(oldTime, now);

        if (currentVisit == null || staleVisit) {
            currentVisit = ScanRecord.fromSettings(settings);
            saveVisit(currentVisit, 1, now);
        }

        if (isEnabled()) {
            stopListening();
        }
    }

    /**
     * Writes the visit, its type and the time, in that order. Callers pass 1 for visits from
     * settings and the event type otherwise.
     */
    public final void saveVisit(Payload visit, int type, long time) {
        visitStorage.setFilter(visit);
        visitStorage.setIndex(type);
        visitStorage.setDeadline(time);
    }

    /**
     * Rejects null snapshots, and accepts any snapshot while no visit is current. Otherwise the
     * snapshot must differ from the current visit, and a type-1 snapshot also needs the stored
     * revision to be 1. For example, state 1 with revision 4 is rejected, while state 4 passes
     * whatever the revision.
     */
    public final boolean isNewVisit(Payload snapshot, int state) {
        int lastState = visitStorage.getRevision();
        boolean isSameState = state != 1 || lastState == 1;
        return snapshot != null && (currentVisit == null || isSameState && !currentVisit.equals(snapshot));
    }
}
