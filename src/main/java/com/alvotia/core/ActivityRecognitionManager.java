/*
 * Coordinates one-shot activity detection and activity-transition subscriptions, driven by events
 * from the dispatcher. Three subscribers route work to the right method: KeyedBundle events go to
 * handleEvent for incoming recognition intents, ValueWrapper events go to
 * triggerActivityRecognition for callers that want the current activity, and ScheduleFilter events
 * go to request or remove. Detection listeners and transition result listeners wait in sets until
 * a result, a failure reported through ActivityRecognitionListener, or the timeout answers them.
 * The transition set is persisted through ActivityTransitionStore after each change and reloaded
 * in pause. Both paths are gated by the enabled setting and by hasActivityPermission.
 */
package com.alvotia.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alvotia.AlvotiaOptions;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityRecognitionManager extends ErrorReportingBase {

    public final Clock clock;
    public final KeyValueStore settings;

    /**
     * Holds the most recent detection and the clock time it was made; any request within
     * RECENT_WINDOW_MS is answered from it instead of starting new updates.
     */
    public AdTimedKey lastActivity;
    /**
     * Listeners waiting for a one-shot detection; handleEvent answers them all at once, and
     * resetPending drops them.
     */
    public Set<ComponentSubscriber<AdTimedKey>> pendingListeners;
    /**
     * Listeners waiting for the outcome of a transition request; they are answered with a status
     * and cleared when the request is refused.
     */
    public Set<ComponentSubscriber<BackoffConfig>> pendingResults;
    /**
     * Holds the union of all requested transitions; it is written to the store after each change
     * so that pause can restore it.
     */
    public Set<IntPair3> activeTransitions;

    public ResultCodeMapper activityMapper;
    public ActivityTransitionStore transitionStore;
    public ActivityTransitionController.TransitionCallback listener;
    public ActivityTransitionController updater;
    public DelayedTrigger timeoutTimer;
    /**
     * True while one activity-updates request is in flight, so further triggers only join
     * pendingListeners instead of requesting again.
     */
    public boolean updatesRequested;
    /**
     * Stops onIdle from configuring the updater more than once until onCreate clears the flag;
     * onRelease also sets it without configuring anything.
     */
    public boolean resumeRequested;

    public ComponentSubscriber<KeyedBundle> activityHandler;
    public ComponentSubscriber<ValueWrapper> detectionHandler;
    public ComponentSubscriber<ScheduleFilter> transitionHandler;

    /**
     * 5 minutes is 300000 ms, the interval passed to requestActivityUpdates.
     */
    public static final long ACTIVITY_UPDATE_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5);
    /**
     * A stored detection no older than 180000 ms is reused; at 180001 ms a fresh detection is
     * needed.
     */
    public static final long RECENT_WINDOW_MS = TimeUnit.MINUTES.toMillis(3);
    /**
     * The default wait of 15000 ms for a detection after updates are requested; settings can
     * override it.
     */
    public static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(15);

    static {
        CoreUtils.buildTag(ActivityRecognitionManager.class);
    }

    public ActivityRecognitionManager(ActivityManagerDependencies dependencies) {
        super(ActivityManagerDependencies.getEnv(dependencies));
        CoreUtils.setApplicationContext(ActivityManagerDependencies.getContext(dependencies));

        activeTransitions = new HashSet<>();
        pendingListeners = new HashSet<>();
        pendingResults = new HashSet<>();
        clock = ActivityManagerDependencies.getClock(dependencies);
        settings = ActivityManagerDependencies.getSettings(dependencies);
        transitionStore = new ActivityTransitionStore(ActivityManagerDependencies.getContext(dependencies));
        updater = new ActivityTransitionController(ActivityManagerDependencies.getContext(dependencies));
        activityMapper = new ResultCodeMapper();
        // Unwraps a KeyedBundle into its intent action key and its extras, then passes both to
        // handleEvent.
        activityHandler = new ComponentSubscriber<>(new BaseHandler<KeyedBundle>(this) {
            @Override
            public void onEvent(KeyedBundle event) {
                KeyedBundle event2 = (KeyedBundle) event;
                ActivityRecognitionManager reg = ActivityRecognitionManager.this;
                String eventKey = event2.key;
                Bundle extras = event2.extras;
                reg.handleEvent(eventKey, extras);
            }
        });
        detectionHandler = new ComponentSubscriber<>(new BaseHandler<ValueWrapper>(this) {
            @Override
            public void onEvent(ValueWrapper event) {
                ValueWrapper event2 = (ValueWrapper) event;
                ActivityRecognitionManager reg = ActivityRecognitionManager.this;
                ComponentSubscriber<AdTimedKey> listener = event2.source;
                reg.triggerActivityRecognition(listener);
            }
        });
        transitionHandler = new ComponentSubscriber<>(new BaseHandler<ScheduleFilter>(this) {
            @Override
            public void onEvent(ScheduleFilter event) {
                ScheduleFilter event2 = (ScheduleFilter) event;
                // Version 1 adds the tagged transitions and version 2 removes them; any other
                // version is ignored.
                switch (event2.version) {
                    case 1: {
                        ActivityRecognitionManager reg = ActivityRecognitionManager.this;
                        Set<IntPair3> transitions = event2.tags;
                        ComponentSubscriber<BackoffConfig> listener = event2.rules;
                        reg.request(transitions, listener);
                        return;
                    } case 2: {
                        ActivityRecognitionManager reg = ActivityRecognitionManager.this;
                        Set<IntPair3> transitions = event2.tags;
                        ComponentSubscriber<BackoffConfig> listener = event2.rules;
                        reg.remove(transitions, listener);
                        return;
                    }
                    default: break;
                }
            }
        });
        listener = new ActivityRecognitionListener(this);
    }

    @Override
    public void onCreate() {
        // Cancels any timer left from an earlier lifecycle before the state is reset.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        dispatcher.register(KeyedBundle.class, activityHandler);
        dispatcher.register(ValueWrapper.class, detectionHandler);
        dispatcher.register(ScheduleFilter.class, transitionHandler);

        // Stops updates and wipes all pending and cached state, so nothing from before is
        // outstanding; pause later reloads the persisted transitions.
        updater.stopUpdates();
        activeTransitions.clear();
        pendingResults.clear();
        pendingListeners.clear();
        lastActivity = null;

        updatesRequested = false;
        resumeRequested = false;

        start();
    }

    @Override
    public void onIdle() {
        // Configures the updater on the default channel only once per lifecycle, and only while
        // the feature is enabled.
        if (!resumeRequested && isActivityRecognitionEnabled()) {
            LooperHandler channel = dispatcher.getChannel("");
            updater.configure(channel);
            resumeRequested = true;
        }
    }

    @Override
    public void onRelease() {
        // Marks the manager as resumed without configuring the updater, so a later onIdle skips
        // configuration.
        if (isActivityRecognitionEnabled()) {
            resumeRequested = true;
        }
    }

    @Override
    public void onReset() {
        // Stops updates and drops pending detections, while the transitions and their result
        // listeners are kept.
        updater.stopUpdates();
        resetPending();
    }

    @Override
    public void pause() {
        super.pause();

        // Unregisters the default channel first, then wires the callback and subscribes all three
        // handlers before the state is restored.
        dispatcher.unregister("");

        // The updater reports registration outcomes through ActivityRecognitionListener, which
        // posts tasks back to this manager.
        updater.listener = listener;
        dispatcher.subscribe(KeyedBundle.class, activityHandler);
        dispatcher.subscribe(ValueWrapper.class, detectionHandler);
        dispatcher.subscribe(ScheduleFilter.class, transitionHandler);

        // Restore the saved transitions; a corrupt entry discards the whole set
        ActivityTransitionStore store = transitionStore;
        HashSet<IntPair3> transitions = new HashSet<>();
        try {
            for (String serialized : store.getActivityTransitionsDb().getStringSet("transitions_set", new HashSet<>())) {
                JSONObject json = new JSONObject(serialized);
                int transitionType;
                int activityType;
                try {
                    String activityKey = TransitionKeys.firstKey;
                    boolean isNull = json.isNull(activityKey);
                    transitionType = 0;
                    // A missing or null key defaults to 0, so an entry written as {} restores as
                    // IntPair3(0, 0).
                    activityType = !isNull ? json.getInt(activityKey) : 0;
                    String transitionKey = TransitionKeys.secondKey;
                    if (!json.isNull(transitionKey)) {
                        transitionType = json.getInt(transitionKey);
                    }
                } catch (JSONException e) {
                    // Rethrowing as JsonParseException lets the outer catch handle parse errors
                    // and type errors through one path.
                    throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
                }
                transitions.add(new IntPair3(activityType, transitionType));
            }
        } catch (JsonParseException | JSONException e) {
            // The stored set is removed and committed, so the same corrupt data is not read on the
            // next pause.
            store.getActivityTransitionsDb().remove2("transitions_set").commit();
            transitions = new HashSet<>();
        }
        activeTransitions = transitions;

        // Configuration runs as a posted task. Without permission, updates are stopped and any
        // transition registration is removed, while activeTransitions itself is kept.
        if (isActivityRecognitionEnabled()) {
            postIfActive(new Runnable() {
                @Override
                public void run() {
                    LooperHandler channel = dispatcher.getChannel("");
                    updater.configure(channel);

                    if (!hasActivityPermission()) {
                        updater.stopUpdates();
                        if (updater.active) {
                            ActivityRecognizer clientHolder = updater.transitionClient;
                            if (clientHolder != null) {
                                clientHolder.removeTransitionUpdates(updater.transitionIntent);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * The listener is added to pendingResults first, so a refusal below answers it together with
     * every other waiting listener.
     */
    private void request(Set<IntPair3> transitions, ComponentSubscriber<BackoffConfig> listener) {
        if (listener != null) {
            pendingResults.add(listener);
        }
        // When the feature is disabled or permission is missing, all waiting listeners get
        // Status.ofSize(11), and the transition set is cleared and the empty set persisted.
        if (!isActivityRecognitionEnabled() || !hasActivityPermission()) {
            Status status = Status.ofSize(11);
            Set<ComponentSubscriber<BackoffConfig>> listeners = new HashSet<>(pendingResults);
            // The dispatch is skipped only when isStopped and isStarted both return true; in every
            // other combination it goes out.
            if (!isStopped() || !isStarted()) {
                dispatcher.dispatchBatch(status, listeners);
            }
            pendingResults.clear();
            activeTransitions.clear();
            transitionStore.saveTransitions(activeTransitions);
            return;
        }

        // New transitions are merged with the existing ones, so a request never narrows the set,
        // and the full union is registered again.
        activeTransitions.addAll(transitions);
        transitionStore.saveTransitions(activeTransitions);
        // With an empty union, such as an empty request and no earlier transitions, listeners get
        // Status.ofLevel(11) and nothing is registered; pendingResults is not cleared on this
        // path.
        if (!activeTransitions.isEmpty()) {
            updater.requestTransitions(activeTransitions, activityMapper);
        } else {
            Status status = Status.ofLevel(11);
            Set<ComponentSubscriber<BackoffConfig>> listeners = new HashSet<>(pendingResults);
            if (!isStopped() || !isStarted()) {
                dispatcher.dispatchBatch(status, listeners);
            }
        }
    }

    /**
     * Removing the last transition unregisters transition updates entirely; otherwise the
     * remaining set is registered again.
     */
    private void remove(Set<IntPair3> transitions, ComponentSubscriber<BackoffConfig> listener) {
        if (isActivityRecognitionEnabled()) {
            activeTransitions.removeAll(transitions);
            transitionStore.saveTransitions(activeTransitions);
            if (activeTransitions.isEmpty()) {
                if (updater.active) {
                    ActivityRecognizer clientHolder = updater.transitionClient;
                    if (clientHolder != null) {
                        clientHolder.removeTransitionUpdates(updater.transitionIntent);
                    }
                }
            } else {
                updater.requestTransitions(activeTransitions, activityMapper);
            }
        } else {
            // When the feature is disabled only the given listener is told, but all of
            // pendingResults and all transitions are still cleared.
            Status status = Status.ofSize(11);
            Set<ComponentSubscriber<BackoffConfig>> listeners = new HashSet<>(Collections.singletonList(listener));
            if (!isStopped() || !isStarted()) {
                dispatcher.dispatchBatch(status, listeners);
            }
            pendingResults.clear();
            activeTransitions.clear();
            transitionStore.saveTransitions(activeTransitions);
        }
        // The caller's listener leaves pendingResults on both branches.
        if (listener != null) {
            pendingResults.remove(listener);
        }
    }

    /**
     * Example: with lastActivity at t=1000 and now at 100000, the age is 99000, which is at most
     * 180000, so the cached result goes straight to this listener and pending state is untouched.
     */
    private void triggerActivityRecognition(ComponentSubscriber<AdTimedKey> listener) {
        long now = clock.now();
        if (lastActivity != null && (now - lastActivity.timestamp) <= RECENT_WINDOW_MS) {
            dispatchEventTo(lastActivity, Collections.singletonList(listener));
            return;
        }
        pendingListeners.add(listener);

        // All waiting detection listeners, including this one, get Status.ofSize(11), and
        // resetPending then drops them together with any timer.
        if (!isActivityRecognitionEnabled() || !hasActivityPermission()) {
            Status status = Status.ofSize(11);
            Set<ComponentSubscriber<AdTimedKey>> listeners = new HashSet<>(pendingListeners);
            if (!isStopped() || !isStarted()) {
                dispatcher.dispatchBatch(status, listeners);
            }
            resetPending();
            return;
        }

        // Only the first trigger starts updates; later triggers wait in pendingListeners for the
        // same result or for the timeout.
        if (!updatesRequested) {
            if (updater.active) {
                ActivityRecognizer clientHolder = updater.transitionClient;
                if (clientHolder != null) {
                    PendingIntent intent = updater.startIntent;
                    Task task = null;
                    // The updates are requested through reflection on the wrapped client
                    try {
                        // Any exception, including a missing method, leaves task null, so control
                        // falls through to the updater's failure call.
                        task = (Task) clientHolder.client.getClass()
                                .getMethod("requestActivityUpdates", long.class, PendingIntent.class)
                                .invoke(clientHolder.client, ACTIVITY_UPDATE_INTERVAL_MS, intent);
                    } catch (Throwable e) {
                    }
                    if (task != null) {
                        // The success or failure of the task is reported back to the updater.
                        task.addOnSuccessListener(new TaskSuccessListener2(updater))
                                .addOnFailureListener(new TransitionFailureListener(updater));
                        updatesRequested = true;

                        // A timer on the default channel runs ReportTask2 if no detection arrives
                        // in time; the timeout is read from settings and defaults to TIMEOUT_MS.
                        ReportTask2 callback = new ReportTask2(this);
                        LooperHandler channel = dispatcher.getChannel("");
                        timeoutTimer = new DelayedTrigger(channel, callback);
                        long timeout = settings.getLong(StringConstants10.stringConstant130, TIMEOUT_MS);
                        timeoutTimer.extendDeadline(timeout);
                        return;
                    }
                    // With no task, the failure is reported through the updater, and
                    // updatesRequested stays false.
                    updater.onUpdatesFailed();
                    return;
                }
            }
            // Also reached when the updater is inactive or has no transition client.
            updater.onUpdatesFailed();
        }
    }

    private void handleEvent(String eventKey, Bundle extras) {
        // Results are ignored while a cached detection is still fresh, so within 3 minutes the
        // first result that arrives is the one kept.
        if (eventKey.equals(FallbackStrings.activityRecognitionAction())) {
            if (lastActivity == null || clock.now() - lastActivity.timestamp > RECENT_WINDOW_MS) {
                Context context = CoreUtils.appContext;
                IntPair detectedActivity = null;
                // A result is extracted only when the recognition permission is held; otherwise
                // nothing is dispatched and pending listeners keep waiting.
                if (AttributeMap.hasActivityRecognitionPermission(context)) {
                    Intent intent = new Intent(eventKey);
                    if (extras != null) {
                        intent.putExtras(extras);
                    }
                    ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
                    if (result != null) {
                        DetectedActivity mostProbableActivity = result.getMostProbableActivity();
                        // activityMapper translates the platform activity type, while the
                        // confidence is kept as reported.
                        int activityType = activityMapper.getResultCode(context, mostProbableActivity.getType());
                        detectedActivity = new IntPair(activityType, mostProbableActivity.getConfidence());
                    }
                }
                if (detectedActivity != null) {
                    if (timeoutTimer != null) {
                        timeoutTimer.cancel();
                    }
                    // Caching the result, answering a snapshot of pendingListeners, stopping
                    // updates and resetting pending state happen together, so one result ends the
                    // one-shot request.
                    lastActivity = new AdTimedKey(detectedActivity, clock.now());
                    dispatchEventTo(lastActivity, new HashSet<>(pendingListeners));
                    updater.stopUpdates();
                    resetPending();
                }
            }
        } else if (eventKey.equals(FallbackStrings.activityTransitionAction())) {
            Context context = CoreUtils.appContext;
            BackoffConfig result = null;
            if (AttributeMap.hasActivityRecognitionPermission(context)) {
                Intent intent = new Intent(eventKey);
                if (extras != null) {
                    intent.putExtras(extras);
                }
                ActivityTransitionResult transitionResult = ActivityTransitionResult.extractResult(intent);
                if (transitionResult != null) {
                    // Both sides default to 4 when the result lacks an enter or an exit event;
                    // when several events of the same kind arrive, the last one wins.
                    int enteredActivity = 4;
                    int exitedActivity = 4;
                    // Transition type 1 marks an exit, 0 an enter
                    for (ActivityTransitionEvent transitionEvent : transitionResult.getTransitionEvents()) {
                        if (transitionEvent.getTransitionType() == 1) {
                            exitedActivity = activityMapper.getResultCode(context, transitionEvent.getActivityType());
                            continue;
                        }
                        if (transitionEvent.getTransitionType() == 0) {
                            enteredActivity = activityMapper.getResultCode(context, transitionEvent.getActivityType());
                        }
                    }
                    // maxAttempts carries the exited activity, retryCount carries the entered one,
                    // and delayMillis carries the current clock time.
                    BackoffConfig.Builder builder = new BackoffConfig.Builder();
                    builder.maxAttempts = exitedActivity;
                    builder.retryCount = enteredActivity;
                    builder.delayMillis = clock.now();
                    result = new BackoffConfig(builder);
                }
            }

            // The transition result is dispatched as an event rather than to pendingResults.
            if (result != null && (!isStopped() || !isStarted())) {
                dispatcher.dispatch(result);
            }
        }
    }

    /**
     * Cancelling the timer, dropping the listeners and clearing the flag go together, so the next
     * trigger can request updates again.
     */
    public final void resetPending() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        pendingListeners.clear();
        updatesRequested = false;
    }

    public final boolean isActivityRecognitionEnabled() {
        // The feature counts as enabled unless the setting is explicitly false; a missing setting
        // counts as true.
        return settings.getBoolean(StringConstants10.stringConstant129, true);
    }

    public final boolean hasActivityPermission() {
        // Permission here means CoreUtils.isBackgroundWakeupEnabled for the app options and
        // settings, not the system permission check used in handleEvent.
        AlvotiaOptions options = ConfigFactory.create(CoreUtils.appContext).getOptions();
        return CoreUtils.isBackgroundWakeupEnabled(options, settings);
    }

    /**
     * Carries the constructor inputs. clock and settings are not final and must be assigned before
     * the manager is built, because the constructor reads them only once.
     */
    public static class ActivityManagerDependencies {
        public final Context context;
        public final EventDispatcher env;
        public Clock clock;
        public KeyValueStore settings;

        public ActivityManagerDependencies(Context context, EventDispatcher env) {
            this.context = context;
            this.env = env;
        }

        public static Clock getClock(ActivityManagerDependencies dependencies) {
            return dependencies.clock;
        }

        public static Context getContext(ActivityManagerDependencies dependencies) {
            return dependencies.context;
        }

        public static EventDispatcher getEnv(ActivityManagerDependencies dependencies) {
            return dependencies.env;
        }

        public static KeyValueStore getSettings(ActivityManagerDependencies dependencies) {
            return dependencies.settings;
        }
    }
}
