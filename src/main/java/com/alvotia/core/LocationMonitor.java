package com.alvotia.core;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Combines location updates with the score engine to track the motion state (unknown, transit or
 * stationary). It persists the state in stateStore and emits arrival, departure and localization
 * events.
 */
public class LocationMonitor extends ErrorReportingBase
{
    public static final long ACTIVE_WINDOW_MS;

    static
    {
        CoreUtils.buildTag(LocationMonitor.class);
        // This is 3 minutes (180000 ms). It is the freshness limit for a location and the time
        // window in isStateValid.
        ACTIVE_WINDOW_MS = TimeUnit.MINUTES.toMillis(3);
    }

    public final LocationPolicy gpsProvider;
    public final ChannelState stateStore;
    public final Clock clock;
    public final ConsentManager2 networkState;
    public final Switchable permissions;
    public final CrashReporter2 appState;
    public final KeyValueStore settings;
    public final IdProvider deviceInfo;

    public ConfigState locationRequest;
    public boolean locationRequested;
    public String lastLocality;
    public Handle lastLocation;
    public int retryCount;
    public ScoreCalculator locationEngine;
    public DeviceKey currentState;
    public ComponentSubscriber<AdTimedKey> locationCallback;
    public ComponentSubscriber<BooleanValue3> eventCallback;
    public boolean foreground;
    public boolean started;
    public boolean active;

    public LocationMonitor(Builder locationMonitorBuilder)
    {
        super(Builder.getOptions(locationMonitorBuilder));

        CoreUtils.setApplicationContext(Builder.getContext(locationMonitorBuilder));

        this.clock = Builder.getClock(locationMonitorBuilder);
        this.networkState = Builder.getNetworkMonitor(locationMonitorBuilder);
        this.gpsProvider = Builder.getGpsProvider(locationMonitorBuilder);
        this.stateStore = Builder.getLocationCache(locationMonitorBuilder);
        this.appState = Builder.getAppState(locationMonitorBuilder);
        this.deviceInfo = Builder.getDeviceInfo(locationMonitorBuilder);
        this.settings = Builder.getStorage(locationMonitorBuilder);
        this.permissions = Builder.getPermissions(locationMonitorBuilder);

        this.locationEngine = new ScoreCalculator(this.settings);
        this.locationRequest = new ConfigState(new ComponentSubscriber<>(new BaseHandler<ConfigWrapper>(this)
        {
            @Override
            public void onEvent(final ConfigWrapper event)
            {
                final ConfigWrapper b = event;

                // Every handler ignores events unless the monitor is enabled and permissions are
                // active.
                if (isReady(LocationMonitor.this))
                {
                    // Clearing enabled marks that no request is outstanding.
                    locationRequest.enabled = false;

                    final Handle zone = b.wrapped;

                    if (lastLocation != null && lastLocation.isSameSession(zone))
                    {
                        // An identical zone in the same session changes nothing.
                        if (lastLocation.equals(zone))
                        {
                            return;
                        }

                        // This needs a non-null currentState, which pause() provides.
                        MotionState location = currentState.primaryKey;

                        // The current primary state takes the updated zone when both belong to the
                        // same session.
                        if (zone.isSameSession(location.zone))
                        {
                            final MotionState.MotionStateBuilder locationBuilder = location.toBuilder();
                            locationBuilder.zone = zone;
                            location = new MotionState(locationBuilder);
                        }

                        // The state is recomputed from the secondary state, or from the unknown
                        // state if there is none, only when the refreshed primary differs.
                        if (!currentState.primaryKey.equals(location))
                        {
                            MotionState target = currentState.secondaryKey;

                            if (target == null)
                            {
                                target = MotionState.unknownState();
                            }

                            final DeviceKey.Builder stateBuilder = new DeviceKey.Builder();
                            stateBuilder.primaryKey = target;
                            DeviceKey nextState = computeState(new DeviceKey(stateBuilder), zone);

                            // A new state is dispatched and then persisted only if it changed and
                            // passes isStateValid.
                            if (!currentState.equals(nextState) && isStateValid(nextState))
                            {
                                currentState = nextState;
                                dispatchEvent(currentState);
                                stateStore.setPayload(currentState);
                            }
                        }

                        final Handle cachedZone = stateStore.getHandle();

                        // The cached handle is replaced only by the same session with changed
                        // content.
                        if (zone.isSameSession(cachedZone) && !zone.equals(cachedZone))
                        {
                            stateStore.setHandle(zone);
                        }

                        lastLocation = zone;
                    }
                    else
                    {
                        // A new session whose network info and device info both match the last
                        // location is treated as a duplicate.
                        if (lastLocation != null && zone != null && lastLocation.networkInfo != null &&
                                lastLocation.networkInfo.equals(zone.networkInfo) && lastLocation.deviceInfo != null &&
                                lastLocation.deviceInfo.equals(zone.deviceInfo))
                        {
                            return;
                        }

                        // Example: with now = 1,000,000 and endTime = 850,000, the gap is 150,000,
                        // which is within 180,000, so the location is recent.
                        final boolean recent = clock.now() - zone.endTime <= ACTIVE_WINDOW_MS;

                        // A stale location triggers one new request. If a location was already
                        // accepted, a stale one is silently dropped.
                        if (!recent && !locationRequested)
                        {
                            requestLocation();
                            return;
                        }

                        if (recent)
                        {
                            lastLocation = zone;
                            locationRequest.flag = true;
                            locationRequested = true;
                            updateState();
                        }
                    }
                }
            }

            @Override
            public void onError(final Status b)
            {
                if (isReady(LocationMonitor.this))
                {
                    locationRequest.enabled = false;
                    locationRequest.flag = false;

                    // An empty DeviceKey is dispatched only if no location has been accepted yet.
                    if (!locationRequested)
                    {
                        final DeviceKey event = new DeviceKey();

                        if (!isStopped() || !isStarted())
                        {
                            dispatcher.dispatch(event);
                        }
                    }
                }
            }
        }));

        this.locationCallback = new ComponentSubscriber<>(new BaseMessageHandler(this)
        {
            @Override
            public void handleEvent(AdTimedKey b)
            {
                if (isReady(LocationMonitor.this))
                {
                    // A null result after a location was accepted does nothing. In every other
                    // case a new request is made below.
                    if (b == null)
                    {
                        if (locationRequested)
                        {
                            return;
                        }
                    }
                    else
                    {
                        final Limits.LimitsBuilder budgetBuilder = new Limits.LimitsBuilder();
                        budgetBuilder.minSamples = b.ad.first;
                        budgetBuilder.maxSamples = b.ad.second;
                        budgetBuilder.windowMillis = b.timestamp;

                        final Limits budget = new Limits(budgetBuilder);

                        final Handle.Builder wifiScanBuilder = new Handle.Builder();
                        // Each synthetic handle gets its own session id.
                        wifiScanBuilder.sessionId = UUID.randomUUID().toString();
                        wifiScanBuilder.endTime = clock.now();
                        // startTime uses clock.elapsedMillis while endTime uses clock.now, so they
                        // come from different clocks. Compare startTimes only with startTimes, and
                        // endTimes only with now.
                        wifiScanBuilder.startTime = clock.elapsedMillis();
                        wifiScanBuilder.buildInfo = budget;

                        final Handle currentPosition = new Handle(wifiScanBuilder);
                        lastLocation = currentPosition;

                        updateState();

                        // The synthetic location is kept only when the new state is transit.
                        // Otherwise it is discarded.
                        if (currentState.primaryKey.isTransit())
                        {
                            active = false;
                        }
                        else
                        {
                            lastLocation = null;
                        }
                    }

                    requestLocation();
                }
            }

            @Override
            public void handleRequest(Status b)
            {
                if (isReady(LocationMonitor.this) && !locationRequested)
                {
                    requestLocation();
                }
            }
        });

        this.eventCallback = new ComponentSubscriber<>(new BaseHandler<BooleanValue3>(this)
        {
            @Override
            public void onEvent(BooleanValue3 event)
            {
                final BooleanValue3 z = (BooleanValue3) event;

                // Starts at most once. The started flag stops repeat triggers.
                if (!started && isReady(LocationMonitor.this) && z.value)
                {
                    subscribeLocation();
                    onForeground();
                }
            }
        });

        // Has no effect; the values are read and discarded.
        final WeakReference<LocationMonitor> reference = new WeakReference<>(this);
        final LocationCategories.Category category = LocationCategories.location;
        final ErrorReportingBase base = reference.get();

        if (base != null)
        {
            base.getClass().getSimpleName();
        }
    }

    /**
     * Registers the handlers and resets the state. currentState stays null until pause() loads it,
     * and the handlers dereference it.
     */
    @Override
    public void onCreate()
    {
        this.dispatcher.register(ConfigWrapper.class, locationRequest.owner);
        this.dispatcher.register(BooleanValue3.class, eventCallback);

        this.started = false;
        this.locationRequested = false;
        this.lastLocation = null;
        this.currentState = null;
        this.retryCount = 0;

        // Null means no location result yet. Only in that state may requestLocation issue a
        // request.
        this.locationRequest.flag = null;
        this.locationRequest.enabled = false;

        this.start();
    }

    public final boolean isEnabled()
    {
        // Requires the stored setting (true by default), networkState.isRequired() and
        // gpsProvider.isTrusted().
        return this.settings.getBoolean(SettingKeys.LOCATION_MONITOR_ENABLED, true) && this.networkState.isRequired() && this.gpsProvider.isTrusted();
    }

    @Override
    public void onIdle()
    {
        if (!started && isEnabled())
        {
            subscribeLocation();
            onForeground();
        }
    }

    @Override
    public void onRelease()
    {
        if (isEnabled())
        {
            onForeground();
        }
    }

    @Override
    public void onReset()
    {
        // empty
    }

    @Override
    public void pause()
    {
        super.pause();

        this.dispatcher.subscribe(BooleanValue3.class, eventCallback);
        // Restores the persisted state, falling back to an empty DeviceKey when nothing is stored.
        this.currentState = stateStore.getPayload();

        if (currentState == null)
        {
            currentState = new DeviceKey();
        }

        if (isEnabled())
        {
            subscribeLocation();
        }
    }

    public final void subscribeLocation()
    {
        this.dispatcher.subscribe(ConfigWrapper.class, locationRequest.owner);
    }

    /**
     * Without active permissions only started is set. With a mocked provider a request is made
     * directly instead of dispatching the callback.
     */
    public final void onForeground()
    {
        if (permissions.isActive())
        {
            active = true;
            // Only the exact name "FOREGROUND" counts. A null name gives false.
            foreground = "FOREGROUND".equals(appState.getName());

            if (!gpsProvider.isMocked())
            {
                final ValueWrapper event = new ValueWrapper(locationCallback);

                if (!isStopped() || !isStarted())
                {
                    dispatcher.dispatch(event);
                }
            }
            else
            {
                requestLocation();
            }

            retryCount = 0;
        }

        started = true;
    }

    public final void requestLocation()
    {
        // A request is made only while flag is null and none is outstanding. Once flag becomes
        // true or false, this does nothing until onCreate resets it.
        if (locationRequest.flag == null && !locationRequest.enabled)
        {
            final Handle.Builder wifiScanBuilder = new Handle.Builder();
            wifiScanBuilder.sessionId = UUID.randomUUID().toString();
            wifiScanBuilder.endTime = clock.now();
            wifiScanBuilder.startTime = clock.elapsedMillis();

            final Handle currentPosition = new Handle(wifiScanBuilder);

            final Options.Builder scanOptionsBuilder = new Options.Builder();
            scanOptionsBuilder.provider = locationRequest.owner;
            // The last known location is reused as the config. Otherwise a new handle stamped with
            // the current time is used.
            scanOptionsBuilder.config = lastLocation != null ? lastLocation : currentPosition;
            scanOptionsBuilder.verbose = foreground;
            scanOptionsBuilder.secure = false;
            scanOptionsBuilder.debug = active;
            final Options scanOptions = new Options(scanOptionsBuilder);

            // Dispatch is skipped only when isStopped() and isStarted() are both true.
            if (!isStopped() || !isStarted())
            {
                this.dispatcher.dispatch(scanOptions);
            }

            // Marks the request as outstanding, so repeat calls do nothing until a handler clears
            // it.
            locationRequest.enabled = true;
        }
    }

    public final void reportLocalization(final MotionState motionState)
    {
        if (isLocationValid(motionState))
        {
            Handle handle = motionState.zone;

            // Reports at most once per zone session id. retryCount counts the reports.
            if (lastLocality == null || !lastLocality.equals(handle.sessionId))
            {
                sendLocationEvent("localization", motionState, UUID.randomUUID().toString());

                retryCount++;
                lastLocality = motionState.zone.sessionId;
            }
        }
    }

    public final void updateState()
    {
        DeviceKey nextState = computeState(currentState, lastLocation);

        if (isStateValid(nextState))
        {
            currentState = nextState;
            dispatchEvent(currentState);
            stateStore.setPayload(currentState);
        }
    }

    public final boolean isLocationValid(final MotionState left)
    {
        // A location is valid only with a zone that carries device or network info.
        return left != null && left.hasZone() && left.zone.hasDeviceOrNetworkInfo();
    }

    public final boolean isStateValid(final DeviceKey nextState)
    {
        // Non-stationary states always pass. A stationary state fails only when both keys have
        // zones and both AttributeMap start-time checks against ACTIVE_WINDOW_MS return false.
        if (nextState.primaryKey.isStationary())
        {
            MotionState second = nextState.secondaryKey;

            final long minTimeDiff = ACTIVE_WINDOW_MS;

            if (second != null && second.hasZone() && nextState.primaryKey.hasZone() &&
                    !AttributeMap.isOlderThan(nextState.secondaryKey.zone.startTime, nextState.primaryKey.zone.startTime, minTimeDiff) &&
                    !AttributeMap.isBefore(nextState.secondaryKey.zone.startTime, nextState.primaryKey.zone.startTime))
            {
                return false;
            }
        }

        return true;
    }

    public static boolean isReady(final LocationMonitor s)
    {
        return s.isEnabled() && s.permissions.isActive();
    }

    /**
     * The result's secondary key is always the prior primary. With a null handle the primary is
     * unchanged. A primary without a zone takes the handle as an unknown state.
     */
    public final DeviceKey computeState(final DeviceKey deviceState, final Handle handle)
    {
        final ScoreCalculator engine = (ScoreCalculator) locationEngine;

        MotionState primaryKey = deviceState.primaryKey;

        if (handle != null)
        {
            if (!primaryKey.hasZone())
            {
                final MotionState.MotionStateBuilder unknownBuilder = primaryKey.toBuilder();
                unknownBuilder.type = "unknown";
                unknownBuilder.zone = handle;
                primaryKey = new MotionState(unknownBuilder);
            }
            else
            {
                final Handle zone = primaryKey.zone;
                final String type;
                final SlotKey networkInfo;
                MeasurementRecord2.Builder pb;
                MotionSample.Values zb;
                SettingsSource.Builder lb;
                SensorReading.Builder gb;
                final HashSet<Snapshot3> diagnostics = new HashSet<>();

                final ClampedDouble fuzzyPl = engine.computeScore(diagnostics, zone, handle);
                final double probability = Math.abs(fuzzyPl.value);

                // The sign of the score gives the type: 0 is unknown, negative is transit,
                // positive is stationary. Its magnitude is stored as the score. Example: -0.7
                // gives transit with 0.7.
                if (fuzzyPl.value == 0)
                {
                    type = "unknown";
                }
                else
                {
                    if (fuzzyPl.value < 0)
                    {
                        type = "transit";
                    }
                    else
                    {
                        type = "stationary";
                    }
                }

                networkInfo = handle.wifiInfo;

                final DeviceEvent2.Builder mlEventBuilder = new DeviceEvent2.Builder();
                mlEventBuilder.name = type;
                // The slot comes from wifiInfo, or 0 when there is none.
                mlEventBuilder.count = networkInfo != null ? networkInfo.slot : 0;
                mlEventBuilder.score = probability;

                // Modes 0 to 3 fill one slot each, and other modes are skipped. If a mode repeats,
                // the last one wins, and HashSet iteration order is unspecified.
                for (final Snapshot3 diagnostic : diagnostics)
                {
                    switch (diagnostic.mode)
                    {
                        case 0:
                            zb = new MotionSample.Values();
                            zb.distance = diagnostic.info.value;
                            zb.sampleCount = diagnostic.count;
                            zb.speed = diagnostic.ratio;
                            mlEventBuilder.extra = new MotionSample(zb);
                            break;
                        case 1:
                            gb = new SensorReading.Builder();
                            gb.accuracy = diagnostic.info.value;
                            gb.minValue = diagnostic.scale;
                            gb.maxValue = diagnostic.offset;
                            mlEventBuilder.source = new SensorReading(gb);
                            break;
                        case 2:
                            lb = new SettingsSource.Builder();
                            lb.weight = diagnostic.info.value;
                            lb.enabled = diagnostic.flag;
                            lb.limit = diagnostic.ratio;
                            mlEventBuilder.geo = new SettingsSource(lb);
                            break;
                        case 3:
                            pb = new MeasurementRecord2.Builder();
                            pb.score = diagnostic.info.value;
                            pb.count = diagnostic.limit;
                            pb.label = diagnostic.label;
                            mlEventBuilder.payload = new MeasurementRecord2(pb);
                            break;
                        default:
                            continue;
                    }
                }

                final DeviceEvent2 mlEvent = new DeviceEvent2(mlEventBuilder);

                final MotionState.MotionStateBuilder motionBuilder = new MotionState.MotionStateBuilder();
                motionBuilder.type = type;
                motionBuilder.zone = handle;
                motionBuilder.speed = probability;
                motionBuilder.sample = mlEvent;
                primaryKey = new MotionState(motionBuilder);
            }
        }

        final DeviceKey.Builder keyBuilder = new DeviceKey.Builder();
        keyBuilder.secondaryKey = deviceState.primaryKey;
        keyBuilder.primaryKey = primaryKey;
        final DeviceKey deviceStateBuilder = new DeviceKey(keyBuilder);

        primaryKey = deviceStateBuilder.primaryKey;
        MotionState secondaryKey = deviceStateBuilder.secondaryKey;

        final Handle primary = primaryKey.zone;
        // This is the cached handle from the store, not the zone of the secondary state.
        final Handle secondary = stateStore.getHandle();

        final boolean validLocation = isLocationValid(primaryKey);

        // If the previous state was neither the unknown state nor one lacking located info, a new
        // located zone returns the unknown state only if the old zone is unlocated or the new zone
        // has network info. Otherwise the current state is kept.
        if (primaryKey.isUnknown())
        {
            if (!MotionState.unknownState().equals(secondaryKey) && (secondaryKey == null ||
                    secondaryKey.hasZone() && secondaryKey.zone.hasDeviceOrNetworkInfo()))
            {
                final DeviceKey.Builder unknownBuilder = new DeviceKey.Builder();
                unknownBuilder.secondaryKey = secondaryKey;
                unknownBuilder.primaryKey = primaryKey;
                final DeviceKey unknownState = new DeviceKey(unknownBuilder);

                final Handle from = primaryKey.zone;
                final Handle to = secondaryKey.zone;

                if (from != null && from.hasDeviceOrNetworkInfo())
                {
                    if (to == null || !to.hasDeviceOrNetworkInfo() || from.networkInfo != null)
                    {
                        return unknownState;
                    }

                    return currentState;
                }

                return currentState;
            }

            reportLocalization(primaryKey);
            return deviceStateBuilder;
        }

        if (primaryKey.isTransit())
        {
            if (secondary != null)
            {
                // Leaving a place closes the cached handle, and a departure is sent for the
                // previous state when it is valid.
                stateStore.close();

                if (isLocationValid(secondaryKey))
                {
                    sendLocationEvent("departure", secondaryKey, UUID.randomUUID().toString());
                }
            }

            // Localization is reported while the count is below the stored limit, which defaults
            // to 10.
            if (validLocation && retryCount < settings.getFloat(SettingKeys.LOCALIZATION_REPORT_LIMIT, 10))
            {
                reportLocalization(primaryKey);
                return deviceStateBuilder;
            }
        }
        else if (primaryKey.isStationary())
        {
            // A stationary state resets the localization count.
            retryCount = 0;

            final ScoreCalculator engine2 = (ScoreCalculator) locationEngine;

            // A positive score against the cached handle means the device is still at that place,
            // so no arrival is sent.
            if (engine2.computeScore(new HashSet<>(), secondary, primary).value > 0)
            {
                return deviceStateBuilder;
            }

            if (validLocation && isStateValid(deviceStateBuilder))
            {
                sendLocationEvent("arrival", primaryKey, UUID.randomUUID().toString());
                // The arrival place becomes the cached handle that later departures are checked
                // against.
                stateStore.setHandle(primary);
            }
        }

        return deviceStateBuilder;
    }

    public final void sendLocationEvent(final String eventName, final MotionState motionState, final String sessionToken)
    {
        final Handle handle = motionState.zone;

        final DeviceProfile.Builder profileBuilder = new DeviceProfile.Builder();
        profileBuilder.keyMaterial = motionState.sample;
        final DeviceProfile deviceProfile = new DeviceProfile(profileBuilder);

        String currentState = appState.getName();

        if (currentState == null)
        {
            // A null app state is reported as "BACKGROUND".
            currentState = "BACKGROUND";
        }

        final ConfigItem.Builder builder = new ConfigItem.Builder();
        builder.payload = handle;
        // The event name is carried in deviceId.
        builder.deviceId = eventName;
        builder.sessionToken = sessionToken;
        builder.config = deviceProfile;
        builder.label = "sdk_detection";
        builder.expiry = deviceInfo.getTimestamp();
        builder.source = currentState;
        builder.timestamp = clock.now();

        final ConfigItem event = new ConfigItem(builder);

        if (!isStopped() || !isStarted())
        {
            dispatcher.dispatch(event);
        }
    }

    /**
     * context and options are required by the constructor. The other fields stay null unless set.
     */
    public static class Builder
    {
        public final Context context;
        public final EventDispatcher options;
        public Clock clock;
        public Switchable permissionsProvider;
        public CrashReporter2 appStateProvider;
        public KeyValueStore storage;
        public ConsentManager2 networkMonitor;
        public LocationPolicy gpsProvider;
        public IdProvider deviceInfoProvider;
        public ChannelState locationCache;

        public Builder(Context applicationContext, EventDispatcher options)
        {
            this.context = applicationContext;
            this.options = options;
        }

        public static KeyValueStore getStorage(final Builder builder)
        {
            return builder.storage;
        }

        public static IdProvider getDeviceInfo(final Builder builder)
        {
            return builder.deviceInfoProvider;
        }

        public static Clock getClock(final Builder builder)
        {
            return builder.clock;
        }

        public static CrashReporter2 getAppState(final Builder builder)
        {
            return builder.appStateProvider;
        }

        public static Switchable getPermissions(final Builder builder)
        {
            return builder.permissionsProvider;
        }

        public static Context getContext(final Builder builder)
        {
            return builder.context;
        }

        public static EventDispatcher getOptions(final Builder builder)
        {
            return builder.options;
        }

        public static ChannelState getLocationCache(final Builder builder)
        {
            return builder.locationCache;
        }

        public static ConsentManager2 getNetworkMonitor(final Builder builder)
        {
            return builder.networkMonitor;
        }

        public static LocationPolicy getGpsProvider(final Builder builder)
        {
            return builder.gpsProvider;
        }
    }
}
