package com.alvotia.core;

import android.content.Context;
import android.os.Bundle;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Dispatcher implements AnalyticsSink
{
	public static final String TAG = CoreUtils.buildTag(Dispatcher.class);

    public static final long ONE_HOUR_MILLIS = TimeUnit.MINUTES.toMillis(60);
    public static final long ZERO_MILLIS = TimeUnit.MINUTES.toMillis(0);
	public static final String EMPTY_STRING = "";
    public static final long THIRTY_SECONDS_MILLIS = TimeUnit.SECONDS.toMillis(30);
    public static final long ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);
    public static final long THREE_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(3);
    public static final long DEFAULT_REFRESH_INTERVAL = ONE_MINUTE_MILLIS;

    public final WifiState config;
	public final LocationSource locationSource;
	public final EventDispatcher dispatcher;
	public final Clock clock;
	public final SdkListenerMarker metrics;
	public final LocationPolicy sensorStore;
	public final Marker12 repository;
	public final ConsentManager2 consentManager;
	public final ChannelState channelState;
	public final IdProvider idProvider;
    public final LooperHandler handler;
    public final KeyValueStore remoteConfig;
    public final Envelope envelope;
    public final RequestSender requestSender;
	public final TokenSource tokenSource;
	public final EventLogger errorReporter;
    public final Switchable switchable;

    public SdkLifecycle lifecycle;
    public DelayedTrigger pendingTimer;
    public DelayedTrigger scheduledTimer;
    public final StateCallback stateCallback;

    public final CrashReporter2 crashReporter;

    public ContextInitializer locationProvider;

    public int state;

    private static final int STATE_INITIALIZED = 0;
    private static final int STATE_CONNECTED = 1;
    private static final int STATE_DISCONNECTED = 2;
    private static final int STATE_SUSPENDED = 3;
    private static final int STATE_RECONNECTED = 4;

    public boolean started;
    public boolean sessionActive;
    public boolean deferredShutdown;
    public Runnable deferredStart;
    public boolean restartRequested;
    public boolean stopRequested;

    public final EventRegistration<EmptyPayload> sessionStartSubscription;

    public final EventRegistration<SessionEndEvent> sessionEndSubscription;

    public final EventRegistration<BaseEvent3> sessionTimeoutSubscription;

    public final EventRegistration<NoOpListener> stateChangeSubscription;

    public final EventRegistration<NoOpComponent> locationUpdateSubscription;

    public final EventRegistration<FlagEvent> settingsSubscription;

    public final EventRegistration<ObjectWrapper> localizationSubscription;

	public Dispatcher(ControllerBuilder b) {
        CoreUtils.setApplicationContext(ControllerBuilder.getContext(b));
        this.config = ControllerBuilder.getConfig(b);
        this.locationSource = ControllerBuilder.getSettings(b);
        this.dispatcher = ControllerBuilder.getDispatcher(b);
        this.clock = ControllerBuilder.getClock(b);
        this.metrics = ControllerBuilder.getMetrics(b);
        this.sensorStore = ControllerBuilder.getSensors(b);
        this.repository = ControllerBuilder.getRepository(b);
        this.consentManager = ControllerBuilder.getLocation(b);
        this.stateCallback = ControllerBuilder.getTimers(b);
        this.channelState = ControllerBuilder.getCleanup(b);
        this.idProvider = ControllerBuilder.getDeviceInfo(b);
        this.crashReporter = ControllerBuilder.getNetwork(b);
        this.handler = dispatcher.getChannel(EMPTY_STRING);
        this.remoteConfig = ControllerBuilder.getPrefs(b);
        this.envelope = ControllerBuilder.getHandler(b);
        this.requestSender = ControllerBuilder.getUserState(b);
        this.tokenSource = ControllerBuilder.getStore(b);
        this.errorReporter = ControllerBuilder.getErrors(b);
        this.switchable = ControllerBuilder.getSession(b);

        lifecycle = new SdkLifecycle(CoreUtils.getApplicationContext(), dispatcher, createModules());

        lifecycle.beginStartup();

        sessionStartSubscription = new EventRegistration<>(LocationCategories.location, EMPTY_STRING, new EventHandler<EmptyPayload>() {
            @Override
            public void handle(EmptyPayload event) {
                sessionActive = true;
                if (state != STATE_SUSPENDED && state != STATE_RECONNECTED) {
                    lifecycle.start(new ReportTask(Dispatcher.this));
                }
            }
        });

        sessionEndSubscription = new EventRegistration<>(LocationCategories.location, EMPTY_STRING, new EventHandler<SessionEndEvent>() {
            @Override
            public void handle(SessionEndEvent event) {
                started = false;
                sessionActive = false;

                if (state == STATE_DISCONNECTED || state == STATE_CONNECTED) {
                    enterStopping();
                } else if (restartRequested) {
                    startAndRun();
                }
            }
        });

        sessionTimeoutSubscription = new EventRegistration<>(LocationCategories.location, EMPTY_STRING, new EventHandler<BaseEvent3>() {
            @Override
            public void handle(BaseEvent3 event) {
                if (isActive(Dispatcher.this)) {
                    state = STATE_DISCONNECTED;

                    if (deferredShutdown) {
                        enterStopping();
                    } else if (stopRequested) {
                        Dispatcher.onTimeout(Dispatcher.this);
                    } else {
                        scheduleTimer(Dispatcher.this);
                        if (!restartRequested) {
                            deferredStart = null;
                        }
                    }
                }
            }
        });

        stateChangeSubscription = new EventRegistration<>(LocationCategories.location, EMPTY_STRING, new EventHandler<NoOpListener>() {
            @Override
            public void handle(NoOpListener event) {
                reset();
            }
        });

        locationUpdateSubscription = new EventRegistration<>(LocationCategories.location, EMPTY_STRING, new EventHandler<NoOpComponent>() {
            @Override
            public void handle(NoOpComponent event) {
                state = STATE_RECONNECTED;
                if (lifecycle.started.get()) {
                    dispatcher.dispatch(new EmptyEvent2());
                } else {
                    reset();
                }
            }
        });

        settingsSubscription = new EventRegistration<>(LocationCategories.location, EMPTY_STRING, new EventHandler<FlagEvent>() {
            @Override
            public void handle(FlagEvent event) {
                handleStartRequest(event.enabled);
            }
        });

        localizationSubscription = new EventRegistration<>(LocationCategories.location, EMPTY_STRING, new EventHandler<ObjectWrapper>() {
            @Override
            public void handle(ObjectWrapper event) {
                long now = clock.now();
                registerLocationReceiver(CoreUtils.appContext).putLong("localization_timestamp", now).commit();
            }
        });
	}

	public final List<ErrorReportingBase> createModules() {
        Context ctx = CoreUtils.appContext;

        TrackingModule.Builder tm = new TrackingModule.Builder(ctx, dispatcher);
        tm.clock = clock;
        tm.locationProvider = config;
        tm.locationManager = locationSource;
        tm.initManager = metrics;
        tm.deviceStateMonitor = sensorStore;
        tm.crashReporter = errorReporter;
        TrackingModule trackingModule = new TrackingModule(tm);

        WifiScanner2.Dependencies wsd = new WifiScanner2.Dependencies(ctx, dispatcher);
        wsd.settings = remoteConfig;
        wsd.clock = clock;
        wsd.wifiState = config;
        WifiScanner2 wifi = new WifiScanner2(wsd);

        LocationTracker.Dependencies la = new LocationTracker.Dependencies(ctx, dispatcher);
        la.locationManager = locationSource;
        KeyValueStore prefs = la.settings = remoteConfig;
        la.locationFilter = sensorStore;
        la.clock = clock;
        la.settings = prefs;
        LocationTracker locationTracker = new LocationTracker(la);

        BluetoothScanner2.Builder bt = new BluetoothScanner2.Builder(ctx, dispatcher);
        prefs = bt.settingsProvider = remoteConfig;
        bt.helper = clock;
        bt.stateProvider = sensorStore;
        bt.settingsProvider = prefs;
        BluetoothScanner2 bluetooth = new BluetoothScanner2(bt);

        ActivityRecognitionManager.ActivityManagerDependencies activityDeps = new ActivityRecognitionManager.ActivityManagerDependencies(ctx, dispatcher);
        activityDeps.settings = remoteConfig;
        activityDeps.clock = clock;
        ActivityRecognitionManager motion = new ActivityRecognitionManager(activityDeps);

        GeofenceModule geofence = new GeofenceModule(ctx, dispatcher, remoteConfig);

        EventDispatcher2.EventDispatcherDependencies ed = new EventDispatcher2.EventDispatcherDependencies(ctx, dispatcher);
        ed.gate = sensorStore;
        EventDispatcher2 generator = new EventDispatcher2(ed);

        LocationCollector.Options op = new LocationCollector.Options(ctx, dispatcher);
        prefs = op.config = remoteConfig;
        op.clock = clock;
        op.config = prefs;
        LocationCollector iterator = new LocationCollector(op);

        SessionCoordinator.CoordinatorArgs tr = new SessionCoordinator.CoordinatorArgs(ctx, dispatcher);
        tr.reporter = consentManager;
        tr.dataStore = repository;
        SessionCoordinator locationJob = new SessionCoordinator(tr);

        SensorSnapshotManager.Dependencies sm = new SensorSnapshotManager.Dependencies(ctx, dispatcher);
        sm.networkInfo = consentManager;
        sm.clock = clock;
        sm.config = remoteConfig;
        SensorSnapshotManager sensor = new SensorSnapshotManager(sm);

        LocationMonitor.Builder ld = new LocationMonitor.Builder(ctx, dispatcher);
        ld.networkMonitor = consentManager;
        ld.clock = clock;
        ld.locationCache = channelState;
        ld.gpsProvider = sensorStore;
        ld.deviceInfoProvider = idProvider;
        ld.appStateProvider = crashReporter;
        ld.storage = remoteConfig;
        ld.permissionsProvider = switchable;
        LocationMonitor locMonitor = new LocationMonitor(ld);

        StateTracker stateTracker = new StateTracker(new LocalizationsStatusStore(ctx));

        LocalizationSyncManager.Dependencies syncDeps = new LocalizationSyncManager.Dependencies(ctx, dispatcher);
        syncDeps.connectivity = consentManager;
        syncDeps.settings = remoteConfig;
        syncDeps.contextSource = repository;
        syncDeps.clock = clock;
        syncDeps.store = channelState;
        syncDeps.identityProvider = idProvider;
        syncDeps.jobScheduler = stateCallback;
        syncDeps.infoProvider = crashReporter;
        syncDeps.localizationStorage = stateTracker;
        syncDeps.requestFactory = envelope;
        syncDeps.networkClient = requestSender;
        syncDeps.timeProvider = tokenSource;
        syncDeps.permissions = switchable;
        LocalizationSyncManager sync = new LocalizationSyncManager(syncDeps);

        VisitTracker.Dependencies visitDeps = new VisitTracker.Dependencies(ctx, dispatcher);
        visitDeps.permissionChecker = consentManager;
        visitDeps.visitStorage = channelState;
        visitDeps.settings = remoteConfig;
        VisitTracker visit = new VisitTracker(visitDeps);

        ActivityTransitionManager.Builder transitionDeps = new ActivityTransitionManager.Builder(ctx, dispatcher);
        transitionDeps.clock = clock;
        transitionDeps.consent = consentManager;
        transitionDeps.channelState = channelState;
        transitionDeps.locationPolicy = sensorStore;
        transitionDeps.settings = remoteConfig;
        ActivityTransitionManager transition = new ActivityTransitionManager(transitionDeps);

        VisitsPredictorModule.VisitsPredictorDependencies predictorDeps = new VisitsPredictorModule.VisitsPredictorDependencies(ctx, dispatcher);
        predictorDeps.idProvider = clock;
        predictorDeps.permissionGate = consentManager;
        predictorDeps.radiusStore = channelState;
        predictorDeps.locationGate = sensorStore;
        predictorDeps.settings = remoteConfig;
        predictorDeps.accessChecker = switchable;
        VisitsPredictorModule predictor = new VisitsPredictorModule(predictorDeps);

        LocationScheduler.Builder schedulerDeps = new LocationScheduler.Builder(ctx, dispatcher);
        schedulerDeps.scheduler = stateCallback;
        schedulerDeps.deviceState = consentManager;
        schedulerDeps.clock = clock;
        schedulerDeps.storage = channelState;
        schedulerDeps.permissions = sensorStore;
        schedulerDeps.config = remoteConfig;
        schedulerDeps.gate = switchable;
        LocationScheduler scheduler = new LocationScheduler(schedulerDeps);

        BlackoutWindowTask.Builder blackoutDeps = new BlackoutWindowTask.Builder(ctx, dispatcher);
        blackoutDeps.policy = consentManager;
        blackoutDeps.clock = clock;
        blackoutDeps.storage = remoteConfig;
        BlackoutWindowTask task = new BlackoutWindowTask(blackoutDeps);

        return Arrays.asList(
            (ErrorReportingBase)
                trackingModule,
                wifi,
                locationTracker,
                bluetooth,
                motion,
                geofence,
                generator,
                iterator,
                sensor,
                locMonitor,
                sync,
                visit,
                transition,
                predictor,
                scheduler,
                locationJob,
                task
        );
	}

    public final void enterStopping() {
        if (state == STATE_DISCONNECTED) {
            if (pendingTimer != null) {
				pendingTimer.cancel();
			}
            if (scheduledTimer != null) {
				scheduledTimer.cancel();
			}
            state = STATE_SUSPENDED;
            if (lifecycle.started.get()) {
                dispatcher.dispatch(new NoOpCallback());
            } else {
                reset();
            }
        } else if (state == STATE_CONNECTED) {
            deferredShutdown = true;
        }
    }

    @Override
    public void flush() {
        dispatcher.schedule(EMPTY_STRING, LocationCategories.location, new Runnable() {
            @Override
            public void run() {
                Dispatcher.onTimeout(Dispatcher.this);
            }
        });
    }

    @Override
    public void start() {
        dispatcher.schedule(EMPTY_STRING, LocationCategories.location, new Runnable() {
            @Override
            public void run() {
                if (isActive(Dispatcher.this)) {
					initialize();
                    lifecycle.start(null);
                }
            }
        });
	}

    public final void initialize() {
        if (!started) {
            dispatcher.subscribe(EmptyPayload.class, sessionStartSubscription);

            dispatcher.subscribe(SessionEndEvent.class, sessionEndSubscription);

            dispatcher.subscribe(BaseEvent3.class, sessionTimeoutSubscription);

            dispatcher.subscribe(NoOpListener.class, stateChangeSubscription);

            dispatcher.subscribe(NoOpComponent.class, locationUpdateSubscription);

            dispatcher.subscribe(FlagEvent.class, settingsSubscription);

            dispatcher.subscribe(ObjectWrapper.class, localizationSubscription);

            ContextInitializer location;
            if (ApiLevels.isBlockedDevice() || !remoteConfig.getBoolean(ConfigKeys.KEY_ALOG, false)) {
                location = new FallbackInitializer();
            } else if (ApiLevels.isModernApi() && remoteConfig.getBoolean(ConfigKeys.KEY_PJO, true)) {
                location = new LocationJobScheduler();
            } else {
                location = new LocationServiceController();
            }

            locationProvider = location;

            try {
                location.attach(CoreUtils.appContext);
                started = true;
            } catch (Throwable t) {
                errorReporter.log(TAG, t, LocationCategories.location, false);
            }
        }
    }

    public final void reset() {
        if (started) {
			locationProvider.initialize(CoreUtils.appContext);
		}

        state = STATE_INITIALIZED;
        deferredShutdown = false;
        stopRequested = false;

        if (restartRequested && !started) {
            startAndRun();
        }

    }

    public final void startAndRun() {
        restartRequested = false;
        initialize();
        lifecycle.start(deferredStart);
    }

    @Override
    public void setUserId(String id) {
        dispatcher.schedule(EMPTY_STRING, LocationCategories.location, new LocalizationRefreshTask(this, ZERO_MILLIS, id));
    }

    @Override
	public void setOptOut(final boolean optedIn, final Runnable listener) {
        dispatcher.schedule(EMPTY_STRING, LocationCategories.location, new Runnable() {
            @Override
            public void run() {
                if (optedIn) {
                    deferredStart = listener;
                    handleStartRequest(true);
                } else if (isActive(Dispatcher.this)) {
                    initialize();
                    lifecycle.start(listener);
                }
            }
        });
	}

    @Override
    public void trackScreen(String name) {
        dispatcher.schedule(EMPTY_STRING, LocationCategories.location, new LocalizationRefreshTask(this, ONE_HOUR_MILLIS, name));
	}

    @Override
    public void trackEvent(String category, Bundle bundle) {
        dispatcher.schedule(EMPTY_STRING, LocationCategories.location, new BundleDispatchTask(this, category, bundle));
	}

    public static void onTimeout(Dispatcher loc) {
        if (loc.state == STATE_DISCONNECTED) {
            if (loc.lifecycle.started.get()) {
                loc.dispatcher.dispatch(new NoopEvent());
            }

            loc.enterStopping();
        } else if (loc.state == STATE_CONNECTED) {
            loc.stopRequested = true;
        } else {
            loc.stopRequested = true;
        }
        ServiceLocator.getNetworkService().onPause();
    }

    public final void handleStartRequest(boolean restart) {
        if (state == STATE_INITIALIZED) {
            if (restart) {
				startAndRun();
			}
        } else if (state == STATE_CONNECTED) {
            deferredShutdown = true;
            restartRequested = restart;
        } else if (state == STATE_DISCONNECTED) {
            restartRequested = restart;
            enterStopping();
        } else if (state == STATE_SUSPENDED || state == STATE_RECONNECTED) {
            restartRequested = restart;
        }
    }

    public static boolean isActive(Dispatcher loc) {
        return loc.state != STATE_SUSPENDED && loc.state != STATE_RECONNECTED;
    }

    public final PrefsManager.PrefsEditor registerLocationReceiver(Context ctx) {
        try {
            return PrefsManager.getInstance(ctx).openPrefs(RegionStore.getInstance().isGlobal() ? "com.alvotia.core.receiver.LocationBroadcastReceiver" : "com.inlocomedia.android.location.receiver.LocationBroadcastReceiver");
        } catch (IllegalArgumentException iae) {
            return PrefsManager.getInstance(ctx).openPrefs(!RegionStore.getInstance().isGlobal() ? "com.inlocomedia.android.location.receiver.LocationBroadcastReceiver" : "com.alvotia.core.receiver.LocationBroadcastReceiver");
        }
    }

    // Replaces any pending timer with a new one using the configured delay
    public static void scheduleTimer(Dispatcher loc) {
        long delay = loc.remoteConfig.getLong(ConfigKeys.KEY_TIMER_DELAY, THREE_MINUTES_MILLIS);
        DelayedTrigger previous = loc.scheduledTimer;
        if (previous != null) {
            previous.cancel();
        }
        loc.scheduledTimer = new DelayedTrigger(loc.handler, new ScheduledTimeoutTask(loc));
        loc.scheduledTimer.extendDeadline(delay);
    }

    public static class ControllerBuilder{
    	public Context context;
        public Clock clock;
    	public LocationSource locationSource;
        public SdkListenerMarker sdkListener;
        public EventDispatcher eventDispatcher;
        public WifiState wifiState;
        public LocationPolicy deviceState;
    	public Marker12 repository;
    	public ConsentManager2 consentManager;
    	public ChannelState channelState;
    	public IdProvider idProvider;

        public CrashReporter2 crashReporter;

    	public StateCallback stateCallback;

        public KeyValueStore remoteConfig;
        public Envelope envelope;

    	public EventLogger eventLogger;
    	public RequestSender requestSender;
    	public TokenSource tokenSource;

        public Switchable switchable;

    	public ControllerBuilder withContext(Context ctx){
    		this.context = ctx;
    		return this;
    	}

        public ControllerBuilder withEventDispatcher(EventDispatcher ed){
            this.eventDispatcher = ed;
            return this;
        }

        public ControllerBuilder withWifiState(WifiState wp){
            this.wifiState = wp;
            return this;
        }

    	public ControllerBuilder withLocationSource(LocationSource lm){
    		this.locationSource = lm;
    		return this;
    	}

        public ControllerBuilder withSdkListener(SdkListenerMarker c){
            this.sdkListener = c;
            return this;
        }

        public ControllerBuilder withClock(Clock c){
            this.clock = c;
    		return this;
    	}

        public ControllerBuilder withDeviceState(LocationPolicy ds){
            this.deviceState = ds;
            return this;
        }

    	public ControllerBuilder withRepository(Marker12 r){
    		this.repository = r;
    		return this;
    	}

    	public ControllerBuilder withConsentManager(ConsentManager2 lm){
    		this.consentManager = lm;
    		return this;
    	}

    	public ControllerBuilder withStateCallback(StateCallback t){
    		this.stateCallback = t;
    		return this;
    	}

    	public ControllerBuilder withChannelState(ChannelState lcs){
    		this.channelState = lcs;
    		return this;
    	}

        public ControllerBuilder withIdProvider(IdProvider di){
            this.idProvider = di;
            return this;
        }

        public ControllerBuilder withCrashReporter(CrashReporter2 nc){
            this.crashReporter = nc;
            return this;
        }

        public ControllerBuilder withRemoteConfig(KeyValueStore p){
            this.remoteConfig = p;
            return this;
        }

        public ControllerBuilder withEnvelope(Envelope mr){
            this.envelope = mr;
            return this;
        }

        public ControllerBuilder withRequestSender(RequestSender r){
            this.requestSender = r;
            return this;
        }

        public ControllerBuilder withTokenSource(TokenSource tm){
            this.tokenSource = tm;
            return this;
        }

    	public ControllerBuilder withEventLogger(EventLogger el){
    		this.eventLogger = el;
    		return this;
    	}

        public ControllerBuilder withSwitchable(Switchable permissionChecker){
            this.switchable = permissionChecker;
            return this;
        }

    	public Dispatcher build(){
    		return new Dispatcher(this);
    	}

        public static WifiState getConfig(ControllerBuilder builder) {
            return builder.wifiState;
        }

        public static LocationSource getSettings(ControllerBuilder builder) {
            return builder.locationSource;
        }

        public static SdkListenerMarker getMetrics(ControllerBuilder builder) {
            return builder.sdkListener;
        }

        public static Clock getClock(ControllerBuilder builder) {
            return builder.clock;
        }

        public static LocationPolicy getSensors(ControllerBuilder builder) {
            return builder.deviceState;
        }

        public static Marker12 getRepository(ControllerBuilder builder) {
            return builder.repository;
        }

        public static ConsentManager2 getLocation(ControllerBuilder builder) {
            return builder.consentManager;
        }

        public static StateCallback getTimers(ControllerBuilder builder) {
            return builder.stateCallback;
        }

        public static ChannelState getCleanup(ControllerBuilder builder) {
            return builder.channelState;
        }

        public static IdProvider getDeviceInfo(ControllerBuilder builder) {
            return builder.idProvider;
        }

        public static CrashReporter2 getNetwork(ControllerBuilder builder) {
            return builder.crashReporter;
        }

        public static KeyValueStore getPrefs(ControllerBuilder builder) {
            return builder.remoteConfig;
        }

        public static Envelope getHandler(ControllerBuilder builder) {
            return builder.envelope;
        }

        public static RequestSender getUserState(ControllerBuilder builder) {
            return builder.requestSender;
        }

        public static TokenSource getStore(ControllerBuilder builder) {
            return builder.tokenSource;
        }

        public static EventLogger getErrors(ControllerBuilder builder) {
            return builder.eventLogger;
        }

        public static Switchable getSession(ControllerBuilder builder) {
            return builder.switchable;
        }

        public static Context getContext(ControllerBuilder builder) {
            return builder.context;
        }

        public static EventDispatcher getDispatcher(ControllerBuilder builder) {
            return builder.eventDispatcher;
        }

    }
}
