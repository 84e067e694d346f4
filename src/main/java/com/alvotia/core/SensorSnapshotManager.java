package com.alvotia.core;

import android.content.Context;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Collects snapshots from several providers and publishes an event every time it has a new
 * snapshot information.
 */
public class SensorSnapshotManager extends ErrorReportingBase
{
    static
    {
        CoreUtils.buildTag(SensorSnapshotManager.class);
    }

    /**
     * Default collection timeout of 15000 ms, used when collectionTimeoutKey is not configured.
     */
    public static final long TIMER_DELAY_MS = TimeUnit.SECONDS.toMillis(15);
    /**
     * Default freshness limit of 180000 ms (3 min), used for maxAgeKey. CELL_MAX_AGE_MS is the
     * default for cellMaxAgeKey, which applies only to cell events with enabled set.
     */
    public static final long MAX_AGE_MS = TimeUnit.MINUTES.toMillis(3);
    public static final long CELL_MAX_AGE_MS = TimeUnit.MINUTES.toMillis(3);

    /**
     * These are keys into changedFlags. Loops run from 0 to EVENT_MAX inclusive, so a new index
     * must not exceed EVENT_MAX, or EVENT_MAX must move with it.
     */
    private static final int EVENT_LOCATION = 0;
    private static final int EVENT_NETWORK = 1;
    private static final int EVENT_WIFI = 2;
    private static final int EVENT_BLUETOOTH = 3;
    private static final int EVENT_MOTION = 4;
    private static final int EVENT_FINGERPRINT = 5;
    private static final int EVENT_MAX = EVENT_FINGERPRINT;
    
    /**
     * Timers cancelled by onCreate. Each provider's timer is removed before its replacement is
     * added, so the list holds at most one timer per provider field.
     */
    public final List<DelayedTrigger> activeTimers;
    public final KeyValueStore configProvider;
    public final ConsentManager2 networkInfo;

    public final Clock clock;

    public List<Options> pendingRequests;
    /**
     * One state per discoverable provider. flag null means it has not answered in the current
     * round, true means it answered or a cached or supplied value was used, and false means it
     * timed out or reported a status. enabled means a discovery request was sent and its timer is
     * running.
     */
    public Map<Class<? extends Event>, ConfigState> providerStates;
    /**
     * True at an EVENT index means flushRequests copies the manager's current snapshot for that
     * source into every pending request. A timeout sets it back to false.
     */
    public SparseBooleanArray changedFlags;

    public ComponentSubscriber<EventBatch> locationProvider;
    public ComponentSubscriber<FeatureFlags3> cellProvider;
    public ComponentSubscriber<TimedEventBatch> wifiProvider;
    public ComponentSubscriber<RecordBatch> bluetoothProvider;
    public ComponentSubscriber<AdTimedKey> motionProvider;
    public ComponentSubscriber<IntLongKey> sensorProvider;
    public ComponentSubscriber<Options> requestProvider;
    public ComponentSubscriber<BooleanValue> logProvider;

    public StatusInfo cellSnapshot;
    public EventBatch2 wifiSnapshot;
    public TimedCollection bluetoothSnapshot;
    public Limits motionSnapshot;
    public LocationSnapshot2 locationSnapshot;
    public SlotKey sensorSnapshot;

    public boolean collecting;

    public DelayedTrigger wifiTimer;
    public DelayedTrigger bluetoothTimer;
    public DelayedTrigger motionTimer;
    public DelayedTrigger locationTimer;
    public DelayedTrigger cellTimer;

    /**
     * Only context and dispatcher are set by the constructor. clock, networkInfo and config must
     * be assigned before the manager is built, because the manager dereferences all three.
     */
    public static class Dependencies
    {
        public final EventDispatcher dispatcher;
        public final Context context;
        public Clock clock;
        public ConsentManager2 networkInfo;
        public KeyValueStore config;

        public Dependencies(Context context, EventDispatcher dispatcher)
        {
            this.context = context;
            this.dispatcher = dispatcher;
        }

        public static Clock getClock(Dependencies deps)
        {
            return deps.clock;
        }

        public static Context getContext(Dependencies deps)
        {
            return deps.context;
        }

        public static EventDispatcher getDispatcher(Dependencies deps)
        {
            return deps.dispatcher;
        }

        public static ConsentManager2 getNetworkInfo(Dependencies deps)
        {
            return deps.networkInfo;
        }

        public static KeyValueStore getConfig(Dependencies deps)
        {
            return deps.config;
        }
    }

    // Constructor dependency injection.
    public SensorSnapshotManager(Dependencies deps)
    {
        super(Dependencies.getDispatcher(deps));

        CoreUtils.setApplicationContext(Dependencies.getContext(deps));
        this.clock = Dependencies.getClock(deps);
        this.networkInfo = Dependencies.getNetworkInfo(deps);
        this.configProvider = Dependencies.getConfig(deps);

        this.changedFlags = new SparseBooleanArray();
        this.pendingRequests = new ArrayList<>();
        this.providerStates = new HashMap<>();
        this.activeTimers = new ArrayList<>();

        this.requestProvider = new ComponentSubscriber<>(new BaseHandler<Options>(this)
        {
            @Override
            public void onEvent(Options event)
            {
                Options options = event;
                // When not collecting, only the requester gets an error status and the request is
                // not queued.
                if (SensorSnapshotManager.this.collecting)
                {
                    // For each snapshot the request lacks, reuse the latest one while it is fresh; otherwise
                    // start a collection when it is forced or when the provider has not answered yet.
                    Handle requestConfig = options.config;

                    ConfigState state;

                    // A request that already carries a location value needs no collection. The
                    // provider is simply counted as answered for this round.
                    if (requestConfig.networkInfo == null)
                    {
                        // A cached location still within the max age is reused. Setting the
                        // changed flag makes flushRequests copy it into the request.
                        if ((SensorSnapshotManager.this.locationSnapshot != null)
                            && isWithinMaxAge(SensorSnapshotManager.this.locationSnapshot.timestamp))
                        {
                            state = SensorSnapshotManager.this.providerStates.get(EventBatch.class);

                            if (state != null)
                            {
                                state.flag = true;
                            }
                            SensorSnapshotManager.this.changedFlags.put(EVENT_LOCATION, true);
                        }
                        else
                        {
                            // options.debug forces location discovery. Nothing is started while a
                            // discovery is already running (enabled).
                            boolean forceDiscovery = options.debug;
                            state = SensorSnapshotManager.this.providerStates.get(EventBatch.class);

                            // Without the force option, a provider that has not answered yet is
                            // marked answered and no request is dispatched. Only a forced
                            // discovery sends one.
                            if ((state != null) && !state.enabled && (forceDiscovery || (state.flag == null)))
                            {
                                if (forceDiscovery)
                                {
                                    KeyHolder2 request = new KeyHolder2(state.owner);
                                    // Dispatch is skipped only when isStopped() and isStarted()
                                    // both hold. The timer below is started either way.
                                    if (!SensorSnapshotManager.this.isStopped() || !SensorSnapshotManager.this.isStarted())
                                    {
                                        SensorSnapshotManager.this.dispatcher.dispatch(request);
                                    }

                                    // The previous timer leaves activeTimers before the new one is
                                    // added, so onCreate sees only the current one.
                                    SensorSnapshotManager.this.activeTimers.remove(SensorSnapshotManager.this.locationTimer);
                                    SensorSnapshotManager.this.locationTimer = new DelayedTrigger(
                                        SensorSnapshotManager.this.dispatcher.getChannel(SensorSnapshotManager.class.getSimpleName()),
                                        new LockedTask()
                                        {
                                            @Override
                                            public void execute()
                                            {
                                                handleLocationTimeout(SensorSnapshotManager.this, null);
                                            }
                                        });
                                    // The deadline comes from collectionTimeoutKey, 15000 ms by
                                    // default. On expiry the provider is marked as failed and the
                                    // requests are flushed.
                                    SensorSnapshotManager.this.locationTimer.extendDeadline(
                                        SensorSnapshotManager.this.configProvider.getLong(ConfigKeys.collectionTimeoutKey, TIMER_DELAY_MS));
                                    SensorSnapshotManager.this.activeTimers.add(SensorSnapshotManager.this.locationTimer);

                                    // flag null keeps flushRequests from closing the round until
                                    // an answer or a timeout arrives.
                                    state.enabled = true;
                                    state.flag = null;
                                }
                                else
                                {
                                    state.enabled = false;
                                    state.flag = true;
                                }
                            }
                        }
                    }
                    else
                    {
                        state = SensorSnapshotManager.this.providerStates.get(EventBatch.class);

                        if (state != null)
                        {
                            state.flag = true;
                        }
                    }

                    if (requestConfig.deviceInfo == null)
                    {
                        // If the cached cell snapshot has no state, timestamp 0 is used. That
                        // counts as stale for any clock reading beyond the max age.
                        if ((SensorSnapshotManager.this.cellSnapshot != null)
                            && isWithinMaxAge(
                                SensorSnapshotManager.this.cellSnapshot.state != null ? SensorSnapshotManager.this.cellSnapshot.state.timestamp : 0))
                        {
                            state = SensorSnapshotManager.this.providerStates.get(FeatureFlags3.class);

                            if (state != null)
                            {
                                state.flag = true;
                            }
                            SensorSnapshotManager.this.changedFlags.put(EVENT_NETWORK, true);
                        }
                        else
                        {
                            // options.verbose forces cell discovery, the same way debug does for
                            // location.
                            boolean forceDiscovery = options.verbose;
                            state = SensorSnapshotManager.this.providerStates.get(FeatureFlags3.class);

                            if ((state != null) && !state.enabled && (forceDiscovery || (state.flag == null)))
                            {
                                if (forceDiscovery)
                                {
                                    ParamHolder request = ParamHolder.wrapWith(state.owner);
                                    if (!SensorSnapshotManager.this.isStopped() || !SensorSnapshotManager.this.isStarted())
                                    {
                                        SensorSnapshotManager.this.dispatcher.dispatch(request);
                                    }

                                    SensorSnapshotManager.this.activeTimers.remove(SensorSnapshotManager.this.cellTimer);
                                    SensorSnapshotManager.this.cellTimer = new DelayedTrigger(
                                        SensorSnapshotManager.this.dispatcher.getChannel(SensorSnapshotManager.class.getSimpleName()),
                                        new LockedTask()
                                        {
                                            @Override
                                            public void execute()
                                            {
                                                handleCellTimeout(SensorSnapshotManager.this, null);
                                            }
                                        });
                                    SensorSnapshotManager.this.cellTimer.extendDeadline(
                                        SensorSnapshotManager.this.configProvider.getLong(ConfigKeys.collectionTimeoutKey, TIMER_DELAY_MS));
                                    SensorSnapshotManager.this.activeTimers.add(SensorSnapshotManager.this.cellTimer);

                                    state.enabled = true;
                                    state.flag = null;
                                }
                                else
                                {
                                    state.enabled = false;
                                    state.flag = true;
                                }
                            }
                        }
                    }
                    else
                    {
                        state = SensorSnapshotManager.this.providerStates.get(FeatureFlags3.class);

                        if (state != null)
                        {
                            state.flag = true;
                        }
                    }

                    if (requestConfig.locationInfo == null)
                    {
                        if ((SensorSnapshotManager.this.wifiSnapshot != null)
                            && isWithinMaxAge(SensorSnapshotManager.this.wifiSnapshot.timestamp))
                        {
                            state = SensorSnapshotManager.this.providerStates.get(TimedEventBatch.class);

                            if (state != null)
                            {
                                state.flag = true;
                            }
                            SensorSnapshotManager.this.changedFlags.put(EVENT_WIFI, true);
                        }
                        else
                        {
                            // Wi-Fi discovery is never forced, it only starts when the provider has not answered yet.
                            state = SensorSnapshotManager.this.providerStates.get(TimedEventBatch.class);

                            if ((state != null) && (state.flag == null) && !state.enabled)
                            {
                                WifiCollectionRequest request = new WifiCollectionRequest(state.owner);
                                if (!SensorSnapshotManager.this.isStopped() || !SensorSnapshotManager.this.isStarted())
                                {
                                    SensorSnapshotManager.this.dispatcher.dispatch(request);
                                }

                                SensorSnapshotManager.this.activeTimers.remove(SensorSnapshotManager.this.wifiTimer);
                                SensorSnapshotManager.this.wifiTimer = new DelayedTrigger(
                                    SensorSnapshotManager.this.dispatcher.getChannel(SensorSnapshotManager.class.getSimpleName()),
                                    new LockedTask()
                                    {
                                        @Override
                                        public void execute()
                                        {
                                            handleWifiTimeout(SensorSnapshotManager.this, null);
                                        }
                                    });
                                SensorSnapshotManager.this.wifiTimer.extendDeadline(
                                    SensorSnapshotManager.this.configProvider.getLong(ConfigKeys.collectionTimeoutKey, TIMER_DELAY_MS));
                                SensorSnapshotManager.this.activeTimers.add(SensorSnapshotManager.this.wifiTimer);

                                state.enabled = true;
                                state.flag = null;
                            }
                        }
                    }
                    else
                    {
                        state = SensorSnapshotManager.this.providerStates.get(TimedEventBatch.class);

                        if (state != null)
                        {
                            state.flag = true;
                        }
                    }

                    if (requestConfig.sensorInfo == null)
                    {
                        if ((SensorSnapshotManager.this.bluetoothSnapshot != null)
                            && isWithinMaxAge(SensorSnapshotManager.this.bluetoothSnapshot.timestamp))
                        {
                            state = SensorSnapshotManager.this.providerStates.get(RecordBatch.class);

                            if (state != null)
                            {
                                state.flag = true;
                            }
                            SensorSnapshotManager.this.changedFlags.put(EVENT_BLUETOOTH, true);
                        }
                        else
                        {
                            // options.secure forces Bluetooth discovery.
                            boolean forceDiscovery = options.secure;
                            state = SensorSnapshotManager.this.providerStates.get(RecordBatch.class);

                            if ((state != null) && !state.enabled && (forceDiscovery || (state.flag == null)))
                            {
                                if (forceDiscovery)
                                {
                                    KeyWrapper3 request = new KeyWrapper3(state.owner);
                                    if (!SensorSnapshotManager.this.isStopped() || !SensorSnapshotManager.this.isStarted())
                                    {
                                        SensorSnapshotManager.this.dispatcher.dispatch(request);
                                    }

                                    SensorSnapshotManager.this.activeTimers.remove(SensorSnapshotManager.this.bluetoothTimer);
                                    SensorSnapshotManager.this.bluetoothTimer = new DelayedTrigger(
                                        SensorSnapshotManager.this.dispatcher.getChannel(SensorSnapshotManager.class.getSimpleName()),
                                        new LockedTask()
                                        {
                                            @Override
                                            public void execute()
                                            {
                                                handleBluetoothTimeout(SensorSnapshotManager.this, null);
                                            }
                                        });
                                    SensorSnapshotManager.this.bluetoothTimer.extendDeadline(
                                        SensorSnapshotManager.this.configProvider.getLong(ConfigKeys.collectionTimeoutKey, TIMER_DELAY_MS));
                                    SensorSnapshotManager.this.activeTimers.add(SensorSnapshotManager.this.bluetoothTimer);

                                    state.enabled = true;
                                    state.flag = null;
                                }
                                else
                                {
                                    state.enabled = false;
                                    state.flag = true;
                                }
                            }
                        }
                    }
                    else
                    {
                        state = SensorSnapshotManager.this.providerStates.get(RecordBatch.class);

                        if (state != null)
                        {
                            state.flag = true;
                        }
                    }

                    if (requestConfig.buildInfo == null)
                    {
                        // windowMillis holds the event timestamp (the motion handler sets it that
                        // way), so it serves as the age reference here.
                        if ((SensorSnapshotManager.this.motionSnapshot != null)
                            && isWithinMaxAge(SensorSnapshotManager.this.motionSnapshot.windowMillis))
                        {
                            state = SensorSnapshotManager.this.providerStates.get(AdTimedKey.class);

                            if (state != null)
                            {
                                state.flag = true;
                            }
                            SensorSnapshotManager.this.changedFlags.put(EVENT_MOTION, true);
                        }
                        else
                        {
                            state = SensorSnapshotManager.this.providerStates.get(AdTimedKey.class);

                            // As with Wi-Fi, a motion discovery needs no force option and starts
                            // whenever the provider has not answered.
                            if ((state != null) && (state.flag == null) && !state.enabled)
                            {
                                ValueWrapper request = new ValueWrapper(state.owner);
                                if (!SensorSnapshotManager.this.isStopped() || !SensorSnapshotManager.this.isStarted())
                                {
                                    SensorSnapshotManager.this.dispatcher.dispatch(request);
                                }

                                SensorSnapshotManager.this.activeTimers.remove(SensorSnapshotManager.this.motionTimer);
                                SensorSnapshotManager.this.motionTimer = new DelayedTrigger(
                                    SensorSnapshotManager.this.dispatcher.getChannel(SensorSnapshotManager.class.getSimpleName()),
                                    new LockedTask()
                                    {
                                        @Override
                                        public void execute()
                                        {
                                            handleMotionTimeout(SensorSnapshotManager.this, null);
                                        }
                                    });
                                SensorSnapshotManager.this.motionTimer.extendDeadline(
                                    SensorSnapshotManager.this.configProvider.getLong(ConfigKeys.collectionTimeoutKey, TIMER_DELAY_MS));
                                SensorSnapshotManager.this.activeTimers.add(SensorSnapshotManager.this.motionTimer);

                                state.enabled = true;
                                state.flag = null;
                            }
                        }
                    }
                    else
                    {
                        state = SensorSnapshotManager.this.providerStates.get(AdTimedKey.class);

                        if (state != null)
                        {
                            state.flag = true;
                        }
                    }

                    // The fingerprint source has no provider state and no discovery. Only a fresh
                    // cached snapshot is ever used, and it never holds up a round.
                    if (requestConfig.wifiInfo == null)
                    {
                        if ((SensorSnapshotManager.this.sensorSnapshot != null)
                            && isWithinMaxAge(SensorSnapshotManager.this.sensorSnapshot.sequence))
                        {
                            SensorSnapshotManager.this.changedFlags.put(EVENT_FINGERPRINT, true);
                        }
                    }

                    // The request is flushed at once, so cached snapshots reach it immediately and
                    // an already-complete request is answered now.
                    SensorSnapshotManager.this.pendingRequests.add(options);

                    flushRequests();
                }
                else
                {
                    List recipients = Collections.singletonList(options.provider);
                    Status errorStatus = Status.ofSize(13);

                    if (SensorSnapshotManager.this.isStopped() && SensorSnapshotManager.this.isStarted())
                    {
                        return;
                    }

                    SensorSnapshotManager.this.dispatcher.dispatchBatch(errorStatus, recipients);
                }
            }
        });

        this.locationProvider = new ComponentSubscriber<>(new LocationEventHandler(this)
        {
        });

        this.cellProvider = new ComponentSubscriber<>(new BaseEventHandler(this)
        {
            @Override
            public void onEvent(FeatureFlags3 event)
            {
                ConfigState state = SensorSnapshotManager.this.providerStates.get(FeatureFlags3.class);

                if (state != null)
                {
                    // An enabled event ends the running discovery and stops its timer. A
                    // non-enabled event leaves the discovery state as it is unless it turns out
                    // fresh.
                    if (event.enabled)
                    {
                        state.enabled = false;
                        state.flag = true;

                        if (SensorSnapshotManager.this.cellTimer != null)
                        {
                            SensorSnapshotManager.this.cellTimer.cancel();
                        }
                    }

                    StatusInfo.Builder builder = new StatusInfo.Builder();
                    builder.state = event.settings;
                    builder.enabled = event.strict;
                    builder.flag = event.verbose;
                    StatusInfo snapshot = new StatusInfo(builder);

                    // Stale cell events are dropped, but the requests are still flushed below.
                    if (isCellFresh(event))
                    {
                        SensorSnapshotManager.this.cellSnapshot = snapshot;
                        SensorSnapshotManager.this.changedFlags.put(EVENT_NETWORK, true);

                        state.flag = true;

                        // With no pending request, a fresh cell reading is broadcast through
                        // publishSnapshot instead of going into a request.
                        if (SensorSnapshotManager.this.pendingRequests.isEmpty())
                        {
                            SensorSnapshotManager.this.publishSnapshot();
                        }
                    }

                    flushRequests();
                }
            }

            // Any status from the cell provider is handled exactly like a timeout.
            @Override
            public void onMessage(Status status)
            {
                handleCellTimeout(SensorSnapshotManager.this, status);
            }
        });

        this.wifiProvider = new ComponentSubscriber<>(new AbstractEventHandler(this)
        {
        });

        this.bluetoothProvider = new ComponentSubscriber<>(new BatchListener(this)
        {
        });

        this.motionProvider = new ComponentSubscriber<>(new BaseMessageHandler(this)
        {
            @Override
            public void handleEvent(AdTimedKey event)
            {
                ConfigState state = SensorSnapshotManager.this.providerStates.get(AdTimedKey.class);

                if (state != null)
                {
                    if (state.enabled)
                    {
                        state.enabled = false;
                        state.flag = true;
                    }

                    // The motion timer is cancelled on every motion event, even when no discovery
                    // was running.
                    if (SensorSnapshotManager.this.motionTimer != null)
                    {
                        SensorSnapshotManager.this.motionTimer.cancel();
                    }

                    Limits.LimitsBuilder builder = new Limits.LimitsBuilder();
                    builder.minSamples = event.ad.first;
                    builder.maxSamples = event.ad.second;
                    builder.windowMillis = event.timestamp;

                    Limits snapshot = new Limits(builder);

                    // Only a fresh motion reading replaces the snapshot and counts as an answer. A
                    // stale one leaves flag unchanged.
                    if (isWithinMaxAge(snapshot.windowMillis))
                    {
                        SensorSnapshotManager.this.motionSnapshot = snapshot;
                        SensorSnapshotManager.this.changedFlags.put(EVENT_MOTION, true);

                        state.flag = true;
                    }

                    flushRequests();
                }
            }

            @Override
            public void handleRequest(Status status)
            {
                handleMotionTimeout(SensorSnapshotManager.this, status);
            }
        });

        this.sensorProvider = new ComponentSubscriber<>(new BaseHandler<IntLongKey>(this)
        {
            @Override
            public void onEvent(IntLongKey ul)
            {
                IntLongKey event = ul;

                SlotKey.Builder builder = new SlotKey.Builder();
                builder.slot = event.code;
                builder.sequence = event.timestamp;

                SlotKey snapshot = new SlotKey(builder);

                // As with motion, a stale reading is ignored, but the flush still runs.
                if (isWithinMaxAge(snapshot.sequence))
                {
                    SensorSnapshotManager.this.sensorSnapshot = snapshot;
                    SensorSnapshotManager.this.changedFlags.put(EVENT_FINGERPRINT, true);
                }

                flushRequests();
            }
        });

        this.logProvider = new ComponentSubscriber<>(new BaseHandler<BooleanValue>(this)
        {
            @Override
            public void onEvent(BooleanValue ul)
            {
                BooleanValue event = ul;
            }
        });

        resetChangedFlags();

        // The fingerprint subscriber is deliberately not added here, so it is never waited on in
        // flushRequests.
        this.providerStates.put(EventBatch.class, new ConfigState(locationProvider));
        this.providerStates.put(FeatureFlags3.class, new ConfigState(cellProvider));
        this.providerStates.put(TimedEventBatch.class, new ConfigState(wifiProvider));
        this.providerStates.put(RecordBatch.class, new ConfigState(bluetoothProvider));
        this.providerStates.put(AdTimedKey.class, new ConfigState(motionProvider));
    }

    /**
     * Returns the manager to an idle state. Running timers are cancelled, subscribers registered,
     * and all snapshots, flags, provider states and queued requests cleared before start().
     */
    @Override
    public void onCreate()
    {
        // Cancel on-going timers.
        for (DelayedTrigger timer : activeTimers)
        {
            if (timer != null)
            {
                timer.cancel();
            }
        }

        // This only registers the subscribers. Event delivery begins with the subscribe calls in
        // startCollecting and pause.
        for (Map.Entry<Class<? extends Event>, ConfigState> entry : this.providerStates.entrySet())
        {
            this.dispatcher.register(entry.getKey(), entry.getValue().owner);
        }

        this.dispatcher.register(IntLongKey.class, sensorProvider);

        this.dispatcher.register(Options.class, requestProvider);
        this.dispatcher.register(BooleanValue.class, logProvider);

        this.collecting = false;

        this.locationSnapshot = null;
        this.cellSnapshot = null;
        this.wifiSnapshot = null;
        this.bluetoothSnapshot = null;
        this.motionSnapshot = null;
        this.sensorSnapshot = null;

        this.pendingRequests.clear();
        for (int eventIndex = 0; eventIndex <= EVENT_MAX; eventIndex++)
        {
            this.changedFlags.put(eventIndex, false);
        }

        clearStates();

        start();
    }

    /**
     * Opens a new round: every provider counts as not answered and no discovery counts as running.
     */
    public final void clearStates()
    {
        // Reset state and such before any new discovery.
        for (ConfigState state : providerStates.values())
        {
            state.flag = null;
            state.enabled = false;
        }
    }

    /**
     * First rebuilds each pending request with the latest snapshots. Then answers the complete
     * requests, and when every provider has answered, closes the round and answers the rest too.
     */
    public final void flushRequests()
    {
        boolean allComplete = true;
        List<Options> newPendingRequests = new ArrayList<>();
        List<Options> flushedRequests = new ArrayList<>();

        // Modify all requests to use the latest snapshot available.
        for (Options options : pendingRequests)
        {
            LocationSnapshot2 newLocation;
            StatusInfo newCell;
            EventBatch2 newWifi;
            TimedCollection newBluetooth;
            Limits newMotion;
            SlotKey newSensor;

            Handle requestConfig = options.config;
            newLocation = requestConfig.networkInfo;
            newCell = requestConfig.deviceInfo;
            newWifi = requestConfig.locationInfo;
            newBluetooth = requestConfig.sensorInfo;
            newMotion = requestConfig.buildInfo;
            newSensor = requestConfig.wifiInfo;

            // Only modify request fields for which new events occurred.
            if (changedFlags.get(EVENT_LOCATION) == true)
            {
                newLocation = this.locationSnapshot;
            }

            if (changedFlags.get(EVENT_NETWORK) == true)
            {
                newCell = this.cellSnapshot;
            }

            if (changedFlags.get(EVENT_WIFI) == true)
            {
                newWifi = this.wifiSnapshot;
            }

            if (changedFlags.get(EVENT_BLUETOOTH) == true)
            {
                newBluetooth = this.bluetoothSnapshot;
            }

            if (changedFlags.get(EVENT_MOTION) == true)
            {
                newMotion = this.motionSnapshot;
            }

            if (changedFlags.get(EVENT_FINGERPRINT) == true)
            {
                newSensor = this.sensorSnapshot;
            }

            Handle.Builder builder = new Handle.Builder();
            builder.networkInfo = newLocation;
            builder.deviceInfo = newCell;
            builder.locationInfo = newWifi;
            builder.sensorInfo = newBluetooth;
            builder.buildInfo = newMotion;
            builder.wifiInfo = newSensor;
            // Times and session id pass through unchanged.
            builder.endTime = requestConfig.endTime;
            builder.startTime = requestConfig.startTime;
            builder.sessionId = requestConfig.sessionId;

            Handle changedConfig = new Handle(builder);

            Options.Builder optionsBuilder = new Options.Builder();
            optionsBuilder.provider = options.provider;
            optionsBuilder.config = options.config;
            optionsBuilder.debug = options.debug;
            optionsBuilder.verbose = options.verbose;
            optionsBuilder.secure = options.secure;
            // This second assignment wins, so the rebuilt Handle replaces the original config.
            optionsBuilder.config = changedConfig;

            flushedRequests.add(new Options(optionsBuilder));
        }

        pendingRequests.clear();
        pendingRequests = flushedRequests;

        boolean reset = false; // "digest" the flags by first resetting them.

        // Only reset the states once every provider has answered.
        for (ConfigState state : providerStates.values())
        {
            if (state.flag == null)
            {
                allComplete = false;
                break;
            }
        }

        if (allComplete)
        {
            clearStates();
            reset = true;
        }

        for (Options request : pendingRequests)
        {
            Handle requestHandle = request.config;
            boolean complete = requestHandle.isComplete();

            // A complete request is always sent. An incomplete one is answered only when the round
            // has just been closed.
            if (complete || reset) // a reset means wrapping every request to publish a response.
            {
                if (complete)
                {
                    ConfigWrapper wrapper = new ConfigWrapper(request.config);
                    List recipients = Collections.singletonList(request.provider);

                    if (!isStopped() || !isStarted())
                    {
                        this.dispatcher.dispatchAll(wrapper, recipients);
                    }
                }
                else
                {
                    boolean wrapRequest = true;

                    // After the clearStates() above, every flag is null here, so the first
                    // iteration decides. A request carrying at least one snapshot is sent;
                    // otherwise the error status goes out.
                    for (ConfigState state : providerStates.values())
                    {
                        Boolean enabled = state.flag;

                        if ((enabled != null) && !enabled)
                        {
                            continue;
                        }

                        // Publish the request when it carries at least one snapshot.
                        if ((requestHandle.deviceInfo != null) || (requestHandle.networkInfo != null)
                            || (requestHandle.sensorInfo != null) || (requestHandle.buildInfo != null)
                            || (requestHandle.locationInfo != null) || (requestHandle.wifiInfo != null))
                        {
                            ConfigWrapper wrapper = new ConfigWrapper(request.config);
                            List recipients = Collections.singletonList(request.provider);

                            if (!isStopped() || !isStarted())
                            {
                                this.dispatcher.dispatchAll(wrapper, recipients);
                            }

                            wrapRequest = false;
                            break;
                        }
                    }

                    if (wrapRequest)
                    {
                        List recipients = Collections.singletonList(request.provider);
                        Status errorStatus = Status.ofSize(13);

                        if (!isStopped() || !isStarted())
                        {
                            this.dispatcher.dispatchBatch(errorStatus, recipients);
                        }
                    }
                }
            }
            else
            {
                // An incomplete request in an unfinished round waits for the next flush.
                newPendingRequests.add(request);
            }
        }

        pendingRequests.clear();
        pendingRequests = newPendingRequests;
    }

    public final void resetChangedFlags()
    {
        for (int eventIndex = 0; eventIndex <= EVENT_MAX; eventIndex++)
        {
            this.changedFlags.put(eventIndex, false);
        }
    }

    /**
     * Broadcasts all current snapshots to every subscriber, not to one requester. endTime comes
     * from clock.now() and startTime from clock.elapsedMillis(). No session id is set.
     */
    public final void publishSnapshot()
    {
        Handle.Builder builder = new Handle.Builder();
        builder.locationInfo = this.wifiSnapshot;
        builder.deviceInfo = this.cellSnapshot;
        builder.networkInfo = this.locationSnapshot;
        builder.sensorInfo = this.bluetoothSnapshot;
        builder.buildInfo = this.motionSnapshot;
        builder.wifiInfo = this.sensorSnapshot;
        builder.endTime = clock.now();
        builder.startTime = clock.elapsedMillis();

        Handle snapshotEvent = new Handle(builder);

        ConfigWrapper snapshotWrapper = new ConfigWrapper(snapshotEvent);

        // As with the other dispatches, nothing is sent only when isStopped() and isStarted() both
        // hold.
        if (isStopped() && isStarted())
        {
            return;
        }

        this.dispatcher.dispatch(snapshotWrapper);
    }

    /**
     * Called with a null status by the Wi-Fi timer, or with a status by the provider. flag false
     * counts as an answer with no data, so the round can still close. A false changed flag keeps
     * each request's own Wi-Fi value.
     */
    public static void handleWifiTimeout(SensorSnapshotManager manager, Status status)
    {
        ConfigState state = manager.providerStates.get(TimedEventBatch.class);

        if (state != null)
        {
            if (manager.wifiTimer != null)
            {
                manager.wifiTimer.cancel();
            }

            state.enabled = false;
            state.flag = false;
            manager.changedFlags.put(EVENT_WIFI, false);

            manager.flushRequests();
        }
    }

    /**
     * Same as handleWifiTimeout, for Bluetooth.
     */
    public static void handleBluetoothTimeout(SensorSnapshotManager manager, Status status)
    {
        ConfigState state = manager.providerStates.get(RecordBatch.class);

        if (state != null)
        {
            if (manager.bluetoothTimer != null)
            {
                manager.bluetoothTimer.cancel();
            }

            state.enabled = false;
            state.flag = false;
            manager.changedFlags.put(EVENT_BLUETOOTH, false);

            manager.flushRequests();
        }
    }

    /**
     * Same as handleWifiTimeout, for motion.
     */
    public static void handleMotionTimeout(SensorSnapshotManager manager, Status status)
    {
        ConfigState state = manager.providerStates.get(AdTimedKey.class);

        if (state != null)
        {
            if (manager.motionTimer != null)
            {
                manager.motionTimer.cancel();
            }

            state.enabled = false;
            state.flag = false;
            manager.changedFlags.put(EVENT_MOTION, false);

            manager.flushRequests();
        }
    }

    /**
     * Same as handleWifiTimeout, for location.
     */
    public static void handleLocationTimeout(SensorSnapshotManager manager, Status status)
    {
        ConfigState state = manager.providerStates.get(EventBatch.class);

        if (state != null)
        {
            if (manager.locationTimer != null)
            {
                manager.locationTimer.cancel();
            }

            state.enabled = false;
            state.flag = false;
            manager.changedFlags.put(EVENT_LOCATION, false);

            manager.flushRequests();
        }
    }

    /**
     * Same as handleWifiTimeout, for cell. It is also the cell provider's status handler.
     */
    public static void handleCellTimeout(SensorSnapshotManager manager, Status status)
    {
        ConfigState state = manager.providerStates.get(FeatureFlags3.class);

        if (state != null)
        {
            if (manager.cellTimer != null)
            {
                manager.cellTimer.cancel();
            }

            state.enabled = false;
            state.flag = false;
            manager.changedFlags.put(EVENT_NETWORK, false);

            manager.flushRequests();
        }
    }

    /**
     * The limit is inclusive and re-read from config on every call. With a limit of 180000 and now
     * 1000000, timestamp 820000 is fresh and 819999 is stale. A future timestamp gives a negative
     * age and counts as fresh.
     */
    public final boolean isWithinMaxAge(long timestamp)
    {
        long maxAgeMillis = configProvider.getLong(ConfigKeys.maxAgeKey, MAX_AGE_MS);
        return (clock.now() - timestamp) <= maxAgeMillis;
    }

    /**
     * Enabled cell events use cellMaxAgeKey; all others use the general max age. Both default to 3
     * minutes.
     */
    public final boolean isCellFresh(FeatureFlags3 event)
    {
        if (event.enabled)
        {
            long eventTimestamp = event.settings.timestamp;
            long maxAgeMillis = configProvider.getLong(ConfigKeys.cellMaxAgeKey, CELL_MAX_AGE_MS);
            return (clock.now() - eventTimestamp) <= maxAgeMillis;
        }
        else
        {
            return isWithinMaxAge(event.settings.timestamp);
        }
    }

    /**
     * Subscribes every discoverable provider plus the fingerprint source. collecting is set only
     * here and cleared only by onCreate.
     */
    public final void startCollecting()
    {
        for (Map.Entry<Class<? extends Event>, ConfigState> entry : this.providerStates.entrySet())
        {
            this.dispatcher.subscribe(entry.getKey(), entry.getValue().owner);
        }

        this.dispatcher.subscribe(IntLongKey.class, sensorProvider);

        this.collecting = true;
    }

    @Override
    public void onRelease()
    {
    }

    @Override
    public void onReset()
    {
    }

    @Override
    public void onIdle()
    {
        // Collection starts only when networkInfo requires it and has not already started.
        if (this.networkInfo.isRequired() && !this.collecting)
        {
            startCollecting();
        }
    }

    @Override
    public void pause()
    {
        // Request and log subscriptions are made here, so requests arrive even while not
        // collecting and are answered with the error status.
        super.pause();

        this.dispatcher.subscribe(Options.class, requestProvider);
        this.dispatcher.subscribe(BooleanValue.class, logProvider);

        // Unlike onIdle, this does not check collecting first.
        if (this.networkInfo.isRequired())
        {
            startCollecting();
        }
    }

    /**
     * The Bluetooth scan handler (BaseEventHandler2), bound to the manager it feeds.
     */
    public static class BatchListener extends BaseEventHandler2
    {
        public final SensorSnapshotManager outer;

        public BatchListener(SensorSnapshotManager outer)
        {
            super(outer);
            this.outer = outer;
        }
    }
}
