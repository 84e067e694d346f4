/*
 * Predicts visits by placing geofences around the device's position in response to motion-state,
 * source, settings and idle messages from the task dispatcher. A stationary state with a known fix
 * places a visit geofence, whose radius doubles after a version 2 geofence result up to a maximum.
 * A transit state places a dwell geofence sized from recent speed and clamped to bounds. Geofences
 * are requested with type 1 ConfigSnapshot2 commands and removed with type 2 commands, and
 * geofenceSubscriber receives the results of both. Most handlers act only when isPredictorEnabled
 * and isPermitted both hold.
 */
package com.alvotia.core;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class VisitsPredictorModule extends ErrorReportingBase {
    static {
        CoreUtils.buildTag(VisitsPredictorModule.class);
    }

    /**
     * Default loitering delay for dwell geofences when DWELL_DURATION is unset: 300000 ms.
     */
    public static final long DWELL_MILLIS = TimeUnit.MINUTES.toMillis(5);
    /**
     * Default geofence lifetime of 86400000 ms, added to elapsed realtime to give the expiration.
     */
    public static final long VISIT_EXPIRY_MILLIS = TimeUnit.DAYS.toMillis(1);
    /**
     * Default responsiveness of 420000 ms; the cast to int is exact at this size.
     */
    public static final int DEFAULT_DURATION_MS = (int) TimeUnit.MINUTES.toMillis(7);

    public final LocationPolicy locationGate;
    public final Clock idProvider;
    public final ConsentManager2 permissionGate;
    public final KeyValueStore settings;
    public final ChannelState radiusStore;
    public final Switchable accessChecker;
    public ComponentSubscriber<ScanBatch> visitsSubscriber;
    public ComponentSubscriber<Settings2> geofenceSubscriber;
    public ComponentSubscriber<FeatureFlags3> locationSubscriber;
    public ComponentSubscriber<DeviceKey> stateSubscriber;
    public ComponentSubscriber<EmptyEvent3> sourceSubscriber;
    public ComponentSubscriber<BooleanValue2> settingsSubscriber;
    public ComponentSubscriber<BooleanValue3> idleSubscriber;
    /**
     * onSourceChanged compares new source kinds against this value to detect a change.
     */
    public Payload sourceKind;
    /**
     * Position of the last geofence placed, reused by replayLastLocation and cleared in onCreate.
     */
    public Profile lastLocation;
    /**
     * Set when a version 2 geofence result arrives while the stored state is stationary, so the
     * next handleLocation doubles the radius; cleared after each placement.
     */
    public boolean pendingRefresh;
    public TimeoutPolicy thresholds;

    public VisitsPredictorModule(final VisitsPredictorDependencies dependencies) {
        super(VisitsPredictorDependencies.getTaskRunner(dependencies));
        CoreUtils.setApplicationContext(VisitsPredictorDependencies.getContext(dependencies));
        this.idProvider = VisitsPredictorDependencies.getIdProvider(dependencies);
        this.permissionGate = VisitsPredictorDependencies.getPermissionGate(dependencies);
        this.settings = VisitsPredictorDependencies.getSettings(dependencies);
        this.radiusStore = VisitsPredictorDependencies.getRadiusStore(dependencies);
        this.locationGate = VisitsPredictorDependencies.getLocationGate(dependencies);
        this.accessChecker = VisitsPredictorDependencies.getAccessChecker(dependencies);
        // Read once here; later values arrive through sourceSubscriber.
        this.sourceKind = readSourceKind();
        this.thresholds = new TimeoutPolicy(settings);

        // Passed as the name of every placement command built by handleLocation and
        // dispatchDwellGeofence.
        visitsSubscriber = new ComponentSubscriber<>(new BaseHandler<ScanBatch>(this) {
            @Override
            public void onEvent(ScanBatch msg) {
                ScanBatch batch = msg;
            }
        });

        geofenceSubscriber = new ComponentSubscriber<>(new BaseHandler<Settings2>(this) {
            @Override
            public void onEvent(Settings2 msg) {
                Settings2 result = msg;
                // All commands use geofenceSubscriber as their sink, so results of both placement
                // and stop commands arrive here.
                if (isPredictorEnabled() && isPermitted()) {
                    dispatchDependingOnTransition(result);
                }
            }
        });

        // Receives the location fix requested through ParamHolder in onStateChanged when a
        // stationary state has no position; a fix with no settings profile is ignored.
        locationSubscriber = new ComponentSubscriber<>(new BaseEventHandler(this) {
            @Override
            public void onEvent(FeatureFlags3 msg) {
                if (isPredictorEnabled() && isPermitted()) {
                    Profile location = msg.settings;
                    if (location != null) {
                        handleLocation(location);
                    }
                }
            }

            @Override
            public void onMessage(Status message) {
            }
        });

        stateSubscriber = new ComponentSubscriber<>(new BaseHandler<DeviceKey>(this) {
            @Override
            public void onEvent(DeviceKey msg) {
                DeviceKey state = msg;
                if (isPredictorEnabled() && isPermitted()) {
                    VisitsPredictorModule.this.onStateChanged(state);
                }
            }
        });

        sourceSubscriber = new ComponentSubscriber<>(new BaseHandler<EmptyEvent3>(this) {
            @Override
            public void onEvent(EmptyEvent3 msg) {
                EmptyEvent3 sourceEvent = msg;
                // The event is cast to PayloadContainer, which is the class sourceSubscriber is
                // registered under in onCreate.
                onSourceChanged(((PayloadContainer) sourceEvent).payload);
            }
        });

        settingsSubscriber = new ComponentSubscriber<>(new BaseHandler<BooleanValue2>(this) {
            @Override
            public void onEvent(BooleanValue2 msg) {
                BooleanValue2 settingsEvent = msg;
                if (isPredictorEnabled() && isPermitted()) {
                    // Any settings change re-evaluates the gates: it re-places the last visit
                    // geofence, or removes geofences when the predictor is off or not permitted.
                    replayLastLocation();
                } else {
                    sendStopRequest();
                }
            }
        });

        this.idleSubscriber = new ComponentSubscriber<>(new BaseHandler<BooleanValue3>(this) {
            @Override
            public void onEvent(BooleanValue3 msg) {
                BooleanValue3 idleEvent = msg;
                // Only an idle value of true with both gates passing sends a type 1 command with
                // no geofence list; anything else sends a stop request.
                if (isPermitted() && isPredictorEnabled() && idleEvent.value) {
                    ConfigSnapshot2.Builder commandBuilder = new ConfigSnapshot2.Builder();
                    commandBuilder.type = 1;
                    commandBuilder.sink = geofenceSubscriber;
                    ConfigSnapshot2 command = new ConfigSnapshot2(commandBuilder);
                    // Skips only the dispatch when isStopped() and isStarted() are both true,
                    // which is equivalent to the !isStopped() || !isStarted() guard used
                    // elsewhere.
                    if (isStopped() && isStarted()) {
                        return;
                    }
                    dispatcher.dispatch(command);
                } else {
                    sendStopRequest();
                }
            }
        });
    }

    @Override
    public void onCreate() {
        // Registers every handler except visitsSubscriber and locationSubscriber, which are
        // reached only through the commands that carry them.
        dispatcher.register(DeviceKey.class, stateSubscriber);
        dispatcher.register(PayloadContainer.class, sourceSubscriber);
        dispatcher.register(Settings2.class, geofenceSubscriber);
        dispatcher.register(BooleanValue2.class, settingsSubscriber);
        dispatcher.register(BooleanValue3.class, idleSubscriber);
        // Clearing these before start keeps an earlier run's last location and pending growth from
        // carrying over.
        lastLocation = null;
        pendingRefresh = false;
        start();
    }

    public boolean isPermitted() {
        return AvailabilityChecker.isActive(CoreUtils.appContext) && accessChecker.isActive();
    }

    @Override
    public void onRelease() {
        // With both visits and dwell tracking off, a stop is sent first; the block below may then
        // send a second stop or a type 1 command.
        if (!isDwellTrackingEnabled() && !isVisitsEnabled()) {
            sendStopRequest();
        }
        if (isPredictorEnabled() && isPermitted()) {
            ConfigSnapshot2.Builder commandBuilder = new ConfigSnapshot2.Builder();
            commandBuilder.type = 1;
            commandBuilder.sink = geofenceSubscriber;
            ConfigSnapshot2 command = new ConfigSnapshot2(commandBuilder);
            if (isStopped() && isStarted()) {
                return;
            }
            dispatcher.dispatch(command);
        } else {
            sendStopRequest();
        }
    }

    @Override
    public void onReset() {
        sendStopRequest();
    }

    @Override
    public void pause() {
        super.pause();
        dispatcher.subscribe(PayloadContainer.class, sourceSubscriber);
        dispatcher.subscribe(DeviceKey.class, stateSubscriber);
        dispatcher.subscribe(Settings2.class, geofenceSubscriber);
        dispatcher.subscribe(BooleanValue2.class, settingsSubscriber);
        dispatcher.subscribe(BooleanValue3.class, idleSubscriber);
    }

    /**
     * A stationary state without a position only requests a fix and returns. A state with a
     * position first removes current geofences, then places a dwell geofence in transit when dwell
     * tracking is on, or a visit geofence when stationary and visits are on.
     */
    private void onStateChanged(DeviceKey state) {
        MotionState motion = state.primaryKey;
        if (motion.isStationary()) {
            Handle zone = motion.zone;
            if (zone == null || zone.deviceInfo == null) {
                // Stationary without a known position: ask for a location fix first
                ParamHolder request = ParamHolder.wrapWith(locationSubscriber);
                if (isStopped() && isStarted()) {
                    return;
                }
                dispatcher.dispatch(request);
                return;
            }
        }
        MotionState current = state.primaryKey;
        Handle zone = current.zone;
        // Nothing is sent when the zone has no profile; the stop request goes out only once a
        // position is known.
        if (zone != null && zone.deviceInfo != null && zone.deviceInfo.state != null) {
            Profile location = zone.deviceInfo.state;
            // The stop is dispatched before the new placement, so the old geofence removal is
            // requested first.
            sendStopRequest();
            if (current.isTransit()) {
                if (isDwellTrackingEnabled()) {
                    dispatchDwellGeofence(state);
                }
            } else if (current.isStationary() && isVisitsEnabled()) {
                handleLocation(location);
            }
        }
    }

    private void onSourceChanged(Payload newSourceKind) {
        // Only a source kind that differs by equals triggers anything; repeats of the current kind
        // are ignored.
        if (!sourceKind.equals(newSourceKind)) {
            sourceKind = newSourceKind;
            if (isPredictorEnabled() && isPermitted()) {
                replayLastLocation();
                return;
            }
            sendStopRequest();
        }
    }

    /**
     * Reports every geofence command result as a "geofence" LocationEventData whose count is the
     * result's version, then marks the radius for growth when a version 2 result arrives while the
     * stored state is stationary.
     */
    private void dispatchDependingOnTransition(Settings2 commandResult) {
        if (commandResult != null) {
            LocationEventData.Builder locationDataBuilder = new LocationEventData.Builder();
            locationDataBuilder.name = "geofence";
            locationDataBuilder.timestamp = idProvider.now();
            locationDataBuilder.count = commandResult.version;
            LocationEventData locationData = new LocationEventData(locationDataBuilder);
            if (!isStopped() || !isStarted()) {
                dispatcher.dispatch(locationData);
            }

            DeviceKey state = radiusStore.getPayload();
            if (state != null && state.primaryKey.isStationary() && commandResult.version == 2) {
                pendingRefresh = true;
            }
        }
    }

    /**
     * Places a visit geofence at the given location when visits are enabled, storing both the
     * location and the radius used. With pendingRefresh, a stored scale of 700 becomes 1400, while
     * 2000 would give 4000 and be cut to the default maximum of 2800; a stored scale of 0 or less
     * falls back to VISIT_RADIUS, 350 by default. Without pendingRefresh the radius is
     * VISIT_RADIUS.
     */
    public final void handleLocation(Profile location) {
        if (isVisitsEnabled()) {
            lastLocation = location;

            int defaultRadius = settings.getInt(ConfigKeys.VISIT_RADIUS, 350);
            float currentRadius;
            if (pendingRefresh) {
                // Grow the previous radius, up to the configured maximum
                float previous = radiusStore.getScale();
                float expanded = previous > 0f ? previous * 2f : defaultRadius;
                currentRadius = Math.min(settings.getInt(ConfigKeys.MAX_VISIT_RADIUS, 2800), expanded);
            } else {
                currentRadius = defaultRadius;
            }

            // Storing the chosen radius lets the next growth step double it, and clearing the flag
            // limits growth to one step per flag.
            radiusStore.setScale(currentRadius);
            pendingRefresh = false;

            Profile current = lastLocation;
            SensorSnapshot newGeofence = createGeofence(current.latitude, current.longitude, currentRadius, false);

            ConfigSnapshot2.Builder commandBuilder = new ConfigSnapshot2.Builder();
            commandBuilder.type = 1;
            commandBuilder.name = visitsSubscriber;
            commandBuilder.sink = geofenceSubscriber;
            commandBuilder.sampleCount = Collections.singletonList(newGeofence);
            ConfigSnapshot2 command = new ConfigSnapshot2(commandBuilder);

            if (!isStopped() || !isStarted()) {
                dispatcher.dispatch(command);
            }
        }
    }

    /**
     * Builds a dwell geofence around the new position, sized from the movement since the previous
     * state, and reports the size as a PredictedGeofenceEvent before requesting the geofence.
     */
    private void dispatchDwellGeofence(DeviceKey state) {
        MotionState newMotion = state.primaryKey;
        MotionState lastMotion = state.secondaryKey;
        if (isDwellTrackingEnabled()) {
            Handle newState = newMotion.zone;
            if (newState != null) {
                Profile newLocation = null;
                Handle previousState = lastMotion != null ? lastMotion.zone : null;
                TimeoutPolicy policy = thresholds;
                StatusInfo newInfo = newState.deviceInfo;
                double radius = 0.0;
                Profile currentLocation;
                double accuracy;
                if (newInfo != null && (currentLocation = newInfo.state) != null) {
                    // A missing accuracy counts as 0, so it cannot raise the radius.
                    accuracy = currentLocation.accuracy != null ? currentLocation.accuracy : 0.0;
                } else {
                    accuracy = 0.0;
                }

                // Radius grows with the speed between the last two fixes, clamped to the configured bounds
                PredictedGeofenceEvent.Values dwellEventValues = new PredictedGeofenceEvent.Values();
                if (previousState != null) {
                    StatusInfo oldInfo = previousState.deviceInfo;
                    Profile oldLocation = oldInfo != null ? oldInfo.state : null;
                    if (newInfo != null) {
                        newLocation = newInfo.state;
                    }
                    PredictedGeofenceEvent.Values movementValues = new PredictedGeofenceEvent.Values();
                    if (oldLocation != null && newLocation != null) {
                        Location oldLocation2 = Profile.toLocation(oldLocation);
                        Location newLocation2 = Profile.toLocation(newLocation);
                        // Speed comes out in metres per millisecond, from Location.distanceTo and
                        // the fix times; a zero or negative time gap leaves the movement values
                        // unset.
                        long movementDuration = newLocation2.getTime() - oldLocation2.getTime();
                        if (movementDuration > 0L) {
                            double distance = newLocation2.distanceTo(oldLocation2);
                            movementValues.movementDuration = movementDuration;
                            movementValues.distance = distance;
                            movementValues.averageVelocity = distance / movementDuration;
                        }
                    }
                    PredictedGeofenceEvent movement = new PredictedGeofenceEvent(movementValues);
                    dwellEventValues = new PredictedGeofenceEvent.Values(movement);
                    // Speed times DWELL_DURATION gives the distance the device could cover in that
                    // time, e.g. 0.01 m/ms over 300000 ms is 3000 m; the accuracy is used instead
                    // when it is larger.
                    radius = Math.max(movement.averageVelocity * policy.throttle.getDouble(ConfigKeys.DWELL_DURATION, TimeoutPolicy.timeoutMillis), accuracy);
                }
                // Clamped between MIN_DWELL_RADIUS and MAX_DWELL_RADIUS, 500 and 4000 by default:
                // without a previous state the radius stays 0 and becomes 500, 3000 stays 3000,
                // and 6000 becomes 4000.
                dwellEventValues.geofenceRadius = Math.min(policy.throttle.getDouble(ConfigKeys.MAX_DWELL_RADIUS, 4000.0),
                        Math.max(policy.throttle.getDouble(ConfigKeys.MIN_DWELL_RADIUS, 500.0), radius));
                PredictedGeofenceEvent dwellEvent = new PredictedGeofenceEvent(dwellEventValues);
                if (!isStopped() || !isStarted()) {
                    dispatcher.dispatch(dwellEvent);
                }

                double geofenceRadius = dwellEvent.geofenceRadius;
                Profile dwellLocation = newState.deviceInfo.state;
                // The dwell position also becomes lastLocation, so replayLastLocation may later
                // place a visit geofence there.
                lastLocation = dwellLocation;
                SensorSnapshot newGeofence = createGeofence(dwellLocation.latitude, dwellLocation.longitude, geofenceRadius, true);

                ConfigSnapshot2.Builder commandBuilder = new ConfigSnapshot2.Builder();
                commandBuilder.type = 1;
                commandBuilder.name = visitsSubscriber;
                commandBuilder.sink = geofenceSubscriber;
                commandBuilder.sampleCount = Collections.singletonList(newGeofence);
                ConfigSnapshot2 command = new ConfigSnapshot2(commandBuilder);

                if (!isStopped() || !isStarted()) {
                    dispatcher.dispatch(command);
                }
            }
        }
    }

    /**
     * Places a visit geofence at lastLocation again, but only when the stored state is stationary
     * and a location has already been seen.
     */
    public final void replayLastLocation() {
        DeviceKey state = radiusStore.getPayload();
        if (state != null && state.primaryKey.isStationary()) {
            Profile location = lastLocation;
            if (location != null) {
                handleLocation(location);
            }
        }
    }

    /**
     * Sends a type 2 command with no geofence list; its result comes back through
     * geofenceSubscriber like a placement's result.
     */
    public final void sendStopRequest() {
        ConfigSnapshot2.Builder commandBuilder = new ConfigSnapshot2.Builder();
        commandBuilder.type = 2;
        commandBuilder.sink = geofenceSubscriber;
        ConfigSnapshot2 command = new ConfigSnapshot2(commandBuilder);
        if (isStopped() && isStarted()) {
            return;
        }
        dispatcher.dispatch(command);
    }

    public final boolean isPredictorEnabled() {
        // The predictor setting defaults to true, but the consent check and the location gate must
        // also pass.
        return settings.getBoolean(ConfigKeys.PREDICTOR_ENABLED, true) && permissionGate.isRequired() && locationGate.isTrusted();
    }

    public final Payload readSourceKind() {
        return ScanRecord.fromSettings(settings);
    }

    /**
     * Visit geofences use type 2 and the id visits_predictor_geofence_id; dwell geofences use type
     * 6, the dwell id and a loitering delay taken from DWELL_DURATION. The same type value fills
     * transitionTypes, initialTrigger and monitoredTransition, and expiration is elapsed realtime
     * plus GEOFENCE_EXPIRATION, one day by default.
     */
    public SensorSnapshot createGeofence(double lat, double lng, double radius, boolean isDwell) {
        SensorSnapshot.Builder geofenceBuilder = new SensorSnapshot.Builder();
        int type = 2;
        if (isDwell) {
            // The long setting is narrowed to int; the 300000 default fits.
            geofenceBuilder.loiteringDelay = (int) settings.getLong(ConfigKeys.DWELL_DURATION, DWELL_MILLIS);
            type = 6;
        }
        geofenceBuilder.id = isDwell ?
            "visits_predictor_dwell_geofence_id" : "visits_predictor_geofence_id";
        geofenceBuilder.latitude = lat;
        geofenceBuilder.longitude = lng;
        geofenceBuilder.radius = radius;
        geofenceBuilder.expirationTimestamp = SystemClock.elapsedRealtime() + settings.getLong(ConfigKeys.GEOFENCE_EXPIRATION, VISIT_EXPIRY_MILLIS);
        geofenceBuilder.transitionTypes = type;
        geofenceBuilder.initialTrigger = type;
        geofenceBuilder.monitoredTransition = type;
        geofenceBuilder.respDelay = settings.getInt(ConfigKeys.GEOFENCE_RESPONSIVENESS, DEFAULT_DURATION_MS);
        return new SensorSnapshot(geofenceBuilder);
    }

    /**
     * This switch and VISITS_ENABLED both default to off.
     */
    public boolean isDwellTrackingEnabled() {
        return settings.getBoolean(ConfigKeys.DWELL_ENABLED, false);
    }

    public boolean isVisitsEnabled() {
        return settings.getBoolean(ConfigKeys.VISITS_ENABLED, false);
    }


    /**
     * Holds the inputs read by the constructor; every field except context and taskRunner is
     * assigned directly and stays null if it is never set.
     */
    public static class VisitsPredictorDependencies {
        public final Context context;
        public final EventDispatcher taskRunner;
        public Clock idProvider;
        public ConsentManager2 permissionGate;
        public KeyValueStore settings;
        public ChannelState radiusStore;
        public LocationPolicy locationGate;
        public Switchable accessChecker;

        public VisitsPredictorDependencies(final Context context, final EventDispatcher taskRunner) {
            this.context = context;
            this.taskRunner = taskRunner;
        }

        public static Clock getIdProvider(VisitsPredictorDependencies dependencies) {
            return dependencies.idProvider;
        }
        public static ConsentManager2 getPermissionGate(VisitsPredictorDependencies dependencies) {
            return dependencies.permissionGate;
        }
        public static Context getContext(VisitsPredictorDependencies dependencies) {
            return dependencies.context;
        }
        public static EventDispatcher getTaskRunner(VisitsPredictorDependencies dependencies) {
            return dependencies.taskRunner;
        }
        public static KeyValueStore getSettings(VisitsPredictorDependencies dependencies) {
            return dependencies.settings;
        }
        public static ChannelState getRadiusStore(VisitsPredictorDependencies dependencies) {
            return dependencies.radiusStore;
        }
        public static LocationPolicy getLocationGate(VisitsPredictorDependencies dependencies) {
            return dependencies.locationGate;
        }
        public static Switchable getAccessChecker(VisitsPredictorDependencies dependencies) {
            return dependencies.accessChecker;
        }
    }
}
