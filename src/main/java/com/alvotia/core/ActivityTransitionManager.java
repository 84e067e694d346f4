/*
 * Keeps activity-transition requests in step with the current motion state, the mode and the
 * consent and policy settings. Five handlers are built in the constructor, registered with the
 * dispatcher in onCreate and subscribed again in pause. Each handler that reacts reads
 * isEnabled(): when it is true, the handler re-applies the transition for the channel's current
 * key, and when it is false, it calls onReset. Both paths end in scheduleTransitions, which wraps
 * a set of activity types and a type code in a ScheduleFilter and dispatches it.
 */
package com.alvotia.core;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class ActivityTransitionManager extends ErrorReportingBase {

    static {
        CoreUtils.buildTag(ActivityTransitionManager.class);
    }

    public ComponentSubscriber<DeviceKey> transitionListener;
    public ComponentSubscriber<EmptyEvent3> modeListener;
    public ComponentSubscriber<BackoffConfig> activityListener;
    public ComponentSubscriber<BooleanValue2> permissionListener;
    public ComponentSubscriber<BooleanValue3> stateListener;
    public final Clock clock;
    public final ConsentManager2 consent;
    public final ChannelState channelState;
    public final LocationPolicy locationPolicy;
    public final KeyValueStore settings;
    /**
     * Mode held between events, so modeListener acts only when a different mode arrives.
     */
    public Payload currentMode;

    public ActivityTransitionManager(Builder builder) {
        super(Builder.getDispatcher(builder));
        CoreUtils.setApplicationContext(Builder.getContext(builder));
        clock = Builder.getClock(builder);
        consent = Builder.getConsent(builder);
        channelState = Builder.getChannelState(builder);
        locationPolicy = Builder.getLocationPolicy(builder);
        settings = Builder.getSettings(builder);
        // Loaded before the handlers exist. It must be non-null, because modeListener calls equals
        // on it.
        currentMode = loadCurrentMode();

        transitionListener = new ComponentSubscriber<>(new BaseHandler<DeviceKey>(this) {
            @Override
            public void onEvent(DeviceKey event) {
                DeviceKey mobileKeySet = event;
                if (isEnabled()) {
                    applyTransition(mobileKeySet.primaryKey);
                }
            }
        });

        // The event is cast to PayloadContainer, the class this handler is registered under in
        // onCreate.
        modeListener = new ComponentSubscriber<>(new BaseHandler<EmptyEvent3>(this) {
            @Override
            public void onEvent(EmptyEvent3 event) {
                EmptyEvent3 modeChange = event;
                Payload newMode = ((PayloadContainer) modeChange).payload;
                // A repeated mode is ignored. A new mode is stored first, so a later onReset or
                // applyTransition runs against it.
                if (!currentMode.equals(newMode)) {
                    currentMode = newMode;
                    if (isEnabled()) {
                        // With no key on the channel yet, nothing is scheduled until a DeviceKey
                        // event arrives.
                        DeviceKey mobileKeySet = channelState.getPayload();
                        if (mobileKeySet != null) {
                            applyTransition(mobileKeySet.primaryKey);
                        }
                    } else {
                        onReset();
                    }
                }
            }
        });

        activityListener = new ComponentSubscriber<>(new BaseHandler<BackoffConfig>(this) {
            @Override
            public void onEvent(BackoffConfig event) {
                BackoffConfig activityTransitionResult = event;
                if (isEnabled()) {
                    // Each transition result becomes an "activity_transition" log event whose code
                    // is the result's retryCount and whose time is clock.now().
                    LocationEventData.Builder logBuilder = new LocationEventData.Builder();
                    logBuilder.name = "activity_transition";
                    logBuilder.code = activityTransitionResult.retryCount;
                    logBuilder.timestamp = clock.now();
                    LocationEventData log = new LocationEventData(logBuilder);
                    ErrorReportingBase base = ActivityTransitionManager.this;
                    // Dispatched unless isStopped() and isStarted() both return true.
                    // scheduleTransitions uses the same check.
                    if (!base.isStopped() || !base.isStarted()) {
                        base.dispatcher.dispatch(log);
                    }
                }
            }
        });

        permissionListener = new ComponentSubscriber<>(new BaseHandler<BooleanValue2>(this) {
            @Override
            public void onEvent(BooleanValue2 event) {
                BooleanValue2 consentEvent = event;
                if (isEnabled()) {
                    DeviceKey transition = channelState.getPayload();
                    if (transition != null) {
                        applyTransition(transition.primaryKey);
                    }
                } else {
                    onReset();
                }
            }
        });

        stateListener = new ComponentSubscriber<>(new BaseHandler<BooleanValue3>(this) {
            @Override
            public void onEvent(BooleanValue3 event) {
                BooleanValue3 optionEvent = event;
                // Resets when the manager is disabled or the event carries false. It never applies
                // a transition.
                if (!isEnabled() || !optionEvent.value) {
                    onReset();
                }
            }
        });
    }

    @Override
    public void onCreate() {
        dispatcher.register(PayloadContainer.class, modeListener);
        dispatcher.register(DeviceKey.class, transitionListener);
        dispatcher.register(BackoffConfig.class, activityListener);
        dispatcher.register(BooleanValue2.class, permissionListener);
        dispatcher.register(BooleanValue3.class, stateListener);

        // Called after every handler is registered, so events delivered once started reach a
        // handler.
        start();
    }

    public final boolean isEnabled() {
        // All three must hold: the settings flag (true when unset), consent.isRequired() and
        // locationPolicy.isTrusted().
        return settings.getBoolean(SettingKeys.ACTIVITY_TRANSITIONS_ENABLED, true) && consent.isRequired() && locationPolicy.isTrusted();
    }

    @Override
    public void onRelease() {
        if (!isEnabled()) {
            onReset();
        }
    }

    @Override
    public void onReset() {
        // Joins the primary and secondary type sets into one copy and sends them all with type
        // code 2, the code applyTransition pairs with one of the two sets.
        Set<IntPair3> unwantedActivities = new HashSet<>(settings.getObjectSet(SettingKeys.PRIMARY_ACTIVITY_TYPES, Payload.PRIMARY));
        unwantedActivities.addAll(settings.getObjectSet(SettingKeys.SECONDARY_ACTIVITY_TYPES, Payload.SECONDARY));
        scheduleTransitions(2, unwantedActivities);
    }

    public final Payload loadCurrentMode() {
        return ScanRecord.fromSettings(settings);
    }

    /**
     * Does nothing when the TRANSITION_UPDATES_ENABLED flag is false (it defaults to true), or
     * when the state is none of transit, unknown or stationary. For example, a transit state sends
     * the primary types with code 2 and the secondary types with code 1, and a stationary state
     * swaps the two sets.
     */
    public final void applyTransition(MotionState newTransition) {
        if (settings.getBoolean(SettingKeys.TRANSITION_UPDATES_ENABLED, true)) {
            if (newTransition.isTransit() || newTransition.isUnknown()) {
                scheduleTransitions(2, settings.getObjectSet(SettingKeys.PRIMARY_ACTIVITY_TYPES, Payload.PRIMARY));
                scheduleTransitions(1, settings.getObjectSet(SettingKeys.SECONDARY_ACTIVITY_TYPES, Payload.SECONDARY));
            } else if (newTransition.isStationary()) {
                scheduleTransitions(2, settings.getObjectSet(SettingKeys.SECONDARY_ACTIVITY_TYPES, Payload.SECONDARY));
                scheduleTransitions(1, settings.getObjectSet(SettingKeys.PRIMARY_ACTIVITY_TYPES, Payload.PRIMARY));
            }
        }
    }

    @Override
    public void pause() {
        super.pause();
        dispatcher.subscribe(PayloadContainer.class, modeListener);
        dispatcher.subscribe(DeviceKey.class, transitionListener);
        dispatcher.subscribe(BackoffConfig.class, activityListener);
        dispatcher.subscribe(BooleanValue2.class, permissionListener);
        dispatcher.subscribe(BooleanValue3.class, stateListener);
    }

    public final void scheduleTransitions(int transitionType, Set<IntPair3> activityTypes) {
        ScheduleFilter.Builder requestBuilder = new ScheduleFilter.Builder(transitionType);
        requestBuilder.tags = activityTypes;
        // activityListener is attached as the filter's rules.
        requestBuilder.rules = activityListener;
        ScheduleFilter request = new ScheduleFilter(requestBuilder);
        if (!isStopped() || !isStarted()) {
            dispatcher.dispatch(request);
        }
    }

    /**
     * Only context and dispatcher are fixed in the constructor. The other fields are assigned
     * directly, and any left unset reach the manager as null.
     */
    public static class Builder {
        public final Context context;
        public final EventDispatcher dispatcher;
        public KeyValueStore settings;
        public ConsentManager2 consent;
        public ChannelState channelState;
        public Clock clock;
        public LocationPolicy locationPolicy;

        public Builder(Context context, EventDispatcher dispatcher) {
            this.context = context;
            this.dispatcher = dispatcher;
        }

        public static Clock getClock(Builder builder) {
            return builder.clock;
        }

        public static KeyValueStore getSettings(Builder builder) {
            return builder.settings;
        }

        public static LocationPolicy getLocationPolicy(Builder builder) {
            return builder.locationPolicy;
        }

        public static ConsentManager2 getConsent(Builder builder) {
            return builder.consent;
        }

        public static ChannelState getChannelState(Builder builder) {
            return builder.channelState;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static EventDispatcher getDispatcher(Builder builder) {
            return builder.dispatcher;
        }
    }
}
