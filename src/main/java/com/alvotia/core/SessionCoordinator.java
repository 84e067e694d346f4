/*
 * Sets up a session when feature flags arrive. The constructor stores the application context,
 * builds the limited-mode preference factory and creates a subscription. The first FeatureFlags3
 * event carrying settings, while no session is held, becomes the session and starts a TaskRunner
 * chain of evaluator, error and final steps on the GLOBAL executor. pendingCount counts running
 * chains, and finishPending schedules a ResetTask when it reaches zero. onCreate clears the
 * session and registers the subscription. pause subscribes again and reloads the limited_mode
 * preference.
 */
package com.alvotia.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public class SessionCoordinator extends ErrorReportingBase {
    public final Marker12 dataStore;
    public final ConsentManager2 reporter;
    public ComponentSubscriber<FeatureFlags3> subscription;
    public boolean limitedMode;
    public LimitedModeFactory preferences;
    /**
     * Counts task chains started but not yet finished; incremented in the subscription handler and
     * decremented in finishPending.
     */
    public final AtomicInteger pendingCount;
    public Profile session;

    static {
        CoreUtils.buildTag(SessionCoordinator.class);
    }

    public static class CoordinatorArgs {
        public final Context context;
        public final EventDispatcher sessionStore;
        public Marker12 dataStore;
        public ConsentManager2 reporter;

        public CoordinatorArgs(Context context, EventDispatcher sessionStore) {
            this.context = context;
            this.sessionStore = sessionStore;
        }

        public static Marker12 getDataStore(CoordinatorArgs args) {
            return args.dataStore;
        }

        public static Context getContext(CoordinatorArgs args) {
            return args.context;
        }

        public static EventDispatcher getSessionStore(CoordinatorArgs args) {
            return args.sessionStore;
        }

        public static ConsentManager2 getReporter(CoordinatorArgs args) {
            return args.reporter;
        }
    }

    public SessionCoordinator(CoordinatorArgs args) {
        super(CoordinatorArgs.getSessionStore(args));
        CoreUtils.setApplicationContext(CoordinatorArgs.getContext(args));
        this.pendingCount = new AtomicInteger();
        this.preferences = new LimitedModeFactory(CoordinatorArgs.getContext(args));
        this.dataStore = CoordinatorArgs.getDataStore(args);
        this.reporter = CoordinatorArgs.getReporter(args);
        this.subscription = new ComponentSubscriber<FeatureFlags3>(new BaseEventHandler(this) {
            @Override
            public void onEvent(FeatureFlags3 event) {
                SessionCoordinator coordinator = SessionCoordinator.this;
                Profile settings = event.settings;
                // Only the first non-null settings are taken; later events are ignored until
                // something sets session back to null.
                if (settings != null && coordinator.session == null) {
                    coordinator.session = settings;
                    coordinator.pendingCount.incrementAndGet();
                    int defaultPriority = TaskRunner.DEFAULT_FLAGS;
                    TaskRunner.Builder builder = new TaskRunner.Builder();
                    builder.executor = ApiTypes.GLOBAL;
                    // The steps run in order on the GLOBAL executor, with the error step and final
                    // step attached to the same chain.
                    builder.addStep(new CoordinateEvaluator(coordinator, settings)).setErrorStep(new DispatchHandler(coordinator)).setFinalStep(new CrashReportHandler(coordinator)).build().start();
                }
            }

            @Override
            public void onMessage(Status message) {
            }
        });
    }

    @Override
    public void onCreate() {
        // Clearing the session lets the next flags event start a new chain.
        this.session = null;
        this.dispatcher.register(FeatureFlags3.class, this.subscription);
        // If a chain is still pending, start is skipped here and completion goes through
        // finishPending instead.
        if (this.pendingCount.get() == 0) {
            this.session = null;
            start();
        }
    }

    @Override
    public void onIdle() {
        if (this.session == null) {
            ParamHolder param = ParamHolder.wrapWith(this.subscription);
            // Dispatches the wrapped subscription unless the coordinator reports being both
            // stopped and started.
            if (!isStopped() || !isStarted()) {
                this.dispatcher.dispatch(param);
            }
        }
    }

    @Override
    public void pause() {
        super.pause();
        this.dispatcher.subscribe(FeatureFlags3.class, this.subscription);
        // Reads the flag afresh on each pause, false when never stored.
        this.limitedMode = this.preferences.createLimitedModeManager().getBoolean("limited_mode", false);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onReset() {
    }

    public static void finishPending(SessionCoordinator coordinator) {
        // For example, two chains raise the count to 2; the first finish leaves 1 and schedules
        // nothing, and the second reaches 0 and schedules ResetTask under the location category.
        if (coordinator.pendingCount.decrementAndGet() == 0) {
            coordinator.dispatcher.schedule("", LocationCategories.location, new ResetTask(coordinator));
        }
    }
}
