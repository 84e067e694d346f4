package com.alvotia.core;

import android.content.Context;

import com.alvotia.AlvotiaOptions;

import java.math.BigInteger;

public class AppComponents implements ComponentProvider {

    public final KeyValueStore keyValueStore;
    public final EventDispatcher eventDispatcher;
    public final StoreProvider storeProvider;
    public final Clock clock;
    public final EventSource eventSource;
    public final Listener2 listener;
    public final ConfigProvider configProvider;
    public final SystemInfoProvider systemInfoProvider;
    public final CgroupReader cgroupReader;
    public final MacAlgorithm primaryMacAlgorithm;
    public final MacAlgorithm secondaryMacAlgorithm;
    public final ReportSource reportSource;
    public final ThrowingAction throwingAction;
    public final ConsentManager2 consentManager;
    public final StatusListener statusListener;
    public final ActivityMonitor activityMonitor;
    public final CrashReporter2 exceptionHandler;
    public final FeatureFlags2 featureFlags;
    public final Collector collector;
    public final TokenSource tokenSource;
    public final RequestInterceptor sender;
    public final EventLogger eventLogger;
    public final RequestFactory2 requestFactory;
    public final Lifecycle lifecycle;
    public final Callback5 callback;
    public final PersistentStore persistentStore;
    public final ResultCallback4 resultCallback;
    public final RequestSender requestSender;
    public final Notifier notifier;
    public final Refreshable refreshable;
    public final ProviderHolder providerHolder;
    public final Callback6 completionCallback;
    public final Cancellable cancellable;
    public final ResultListener resultListener;
    public final Callback7 finishCallback;
    public final TaskCallback taskCallback;
    public final WebSdkLoader webSdkLoader;

    public AppComponents(final Context context, AlvotiaOptions options, ConfigProvider configProvider) {
        this.configProvider = configProvider;

        RemoteConfigManager remoteConfigManager = new RemoteConfigManager();
        TimedData config = remoteConfigManager.loadRemoteConfig();
        ComponentRegistry3 componentRegistry = (ComponentRegistry3) configProvider;
        final ScaleCache eventQueue = componentRegistry.getEventQueue();
        final StateCallback handle = componentRegistry.getLocationStore();
        PackageSource permissions2 = componentRegistry.getCache();
        eventDispatcher = new EventBus(context);
        clock = new SystemTimeProvider(context, new PreferencesProvider(context));
        eventSource = new UsageStatsStandbyProvider(context);
        listener = new JobSchedulerBridge(context, handle);
        systemInfoProvider = new ActivityManagerWrapper(context);
        keyValueStore = new JsonConfig(config);
        storeProvider = new DefaultStoreProvider(context, permissions2);
        cgroupReader = new CgroupReader();
        componentRegistry.getCache().notifyEvent(keyValueStore);

        BigInteger rsa1_221_exp = new BigInteger(StringDecoder.decodeHeader());
        BigInteger rsa1_221_pub = new BigInteger(StringDecoder.decodeMarker());
        BigInteger rsa2_221_exp = new BigInteger(StringDecoder.decodeLongText());
        BigInteger rsa2_221_pub = new BigInteger(StringDecoder.decodeShortText());
        primaryMacAlgorithm = new RsaPssSigner(rsa1_221_exp,rsa1_221_pub, null);
        secondaryMacAlgorithm = new RsaPssSigner(rsa2_221_exp,rsa2_221_pub,null);

        reportSource = new RemoteConfigModule.Builder()
                .setSettings(keyValueStore)
                .setDispatcher(eventDispatcher).build();

        handle.setSettings(keyValueStore);

        throwingAction = new NetworkConnectivityCheck(context, keyValueStore);

        ConsentRepository consentSettings  = ConsentRepository.create(context);
        ConsentState2 consentState = consentSettings.getConsentState();

        this.consentManager = new ConsentManager.ConsentBuilder()
                .setRequired(options.isPrivacyConsentRequired())
                .setConsent(consentState)
                .setSdkDenied(consentSettings.getRemoteDenied())
                .setEventBus(eventDispatcher)
                .setStore(consentSettings)
                .setSettings(keyValueStore)
                .build();

        statusListener = new PrivacyEventRecorder.Builder()
                .setPrivacyStore(consentManager)
                .setClock(clock)
                .setKeyStore(eventDispatcher)
                .build();

        activityMonitor = new ActivityMonitor();

        SessionStore sessionStore = new SessionStore(context);

        exceptionHandler = new SessionManager.Builder().withContext(context)
                .withLifecycleTracker(activityMonitor)
                .withClock(clock)
                .withTimeoutConfig(keyValueStore)
                .withSessionStore(sessionStore)
                .setEnabled(options.isScreenTrackingEnabled())
                .withEventBus(eventDispatcher)
                .withAppStateProvider(cgroupReader)
                .build();

        featureFlags = new PermissionChecker(context, keyValueStore, exceptionHandler);
        CallStateMonitor telephonyHelper = new CallStateMonitor(context, featureFlags);

        collector = new CallStateManager.CallStateManagerBuilder()
                .withTelephonyHelper(telephonyHelper)
                .withConfigReader(keyValueStore)
                .withSessionStore(eventDispatcher)
                .withLogger(clock)
                .withEventSink(exceptionHandler)
                .build();

        tokenSource = new RequestParamsProvider.Builder()
                .withContext(context).withInstallId(options.getAppId())
                .withDeviceInfo(clock)
                .withScreenDensity(eventQueue)
                .withPolicy(consentManager)
                .withWhitelist(featureFlags)
                .withPermissions(permissions2).build();

        sender = new SignedHeaderWriter(clock, tokenSource);

        NamedItem errorNotifierConfig = ServiceConfig.buildErrorNotifierConfig();
        final StorageConfig secondary  = ((RemoteConfigModule) reportSource).getSecondaryReport();
        PeriodicRequestRegistry storage = new PeriodicRequestRegistry(context, errorNotifierConfig.getName());

        Session errorNotify = new Session.Builder()
                .setContext(context)
                .setStore(eventDispatcher)
                .setUserId(errorNotifierConfig.getName())
                .setKey(CrashReporter.class.getName())
                .setClock(LogCategories.sessionCategory)
                .setNetwork(listener)
                .setRetryPolicy(clock)
                .setSettings(RequestFactory.createErrorRequest(secondary))
                .setStorage(storage)
                .setLocale(featureFlags).build();

        eventLogger = new CrashReporter.CrashReporterBuilder().context(context)
                .appKey(options.getAppId())
                .setNamedItem(ServiceConfig.buildErrorNotifierConfig())
                .setStorageConfig(((RemoteConfigModule)reportSource).getExtendedConfig())
                .setBluetoothHelper(clock)
                .setConsentManager(consentManager)
                .setEventDispatcher(eventDispatcher)
                .setThrowingAction(throwingAction)
                .setSession(errorNotify)
                .setPackageSource(permissions2)
                .setConfigBundle(keyValueStore)
                .setRequestInterceptor(sender)
                .setCrashReporter2(exceptionHandler).build();

        requestFactory = new ApiRequestClient.Builder()
                .setConfig(tokenSource)
                .setNetwork(sender)
                .setStorage(eventLogger)
                .setClock(throwingAction)
                .setLogger(eventDispatcher)
                .build();

        Collector2.Builder builder = new Collector2.Builder().setContext(context)
                .setStorage(requestFactory)
                .setConfig(eventLogger);

        final long lastCheckTimeStampSeconds = null == config ? 0 : config.getTimestamp();

        Collector2 scheduler = builder.setIntervalMs(lastCheckTimeStampSeconds)
                                        .setSender(keyValueStore).build();

        Snapshot4 snapshot = HeaderFactory.createSnapshot(keyValueStore);
        PeriodicRequestRegistry storage2 = new PeriodicRequestRegistry(context, HeaderFactory.DEFAULT_KEY);

        Session.Builder sessionBuilder = new Session.Builder().setContext(context)
                                .setStore(eventDispatcher);

        Session session = sessionBuilder.setUserId(HeaderFactory.DEFAULT_KEY)
                .setKey(TrackerService.class.getName())
                .setClock(LogCategories.trackerCategory)
                .setNetwork(listener)
                .setRetryPolicy(clock)
                .setSettings(snapshot)
                .setStorage(storage2)
                .setLocale(featureFlags).build();

        lifecycle = new TrackerService.TrackerServiceBuilder()
                        .setExecutor(eventDispatcher)
                        .setScheduler(scheduler)
                        .setTracker(remoteConfigManager)
                        .setWorker(session).build();

        final Callback5 pipeline = new SubscriptionHandler.Builder()
                        .withSettings(keyValueStore)
                        .withEventBus(eventDispatcher)
                        .withClock(sender)
                        .withProvider(handle)
                        .withLogger(clock).build();
        callback = pipeline;

        persistentStore = new PersistentStore(new PropertiesStore());
        resultCallback = new StateStore(eventDispatcher, persistentStore, handle);
        ((EventBus)eventDispatcher).setCrashReporter(new Holder(eventLogger));

        NamedItem analyticsLockConfig = ServiceConfig.buildAnalyticsLogConfig();
        PeriodicRequestRegistry analyticsLog = new PeriodicRequestRegistry(context, analyticsLockConfig.getName());

        Session analyticsLockSession = new Session.Builder().setContext(context)
                .setStore(eventDispatcher)
                .setUserId(analyticsLockConfig.getName())
                .setKey(EventManager.class.getName())
                .setClock(LogCategories.defaultCategory)
                .setNetwork(listener)
                .setRetryPolicy(clock)
                .setSettings(RequestFactory.createEventsRequest(secondary))
                .setStorage(analyticsLog)
                .setLocale(featureFlags)
                .build();

        NamedItem stringName = ServiceConfig.buildCriticalEventsConfig();
        PeriodicRequestRegistry transport = new PeriodicRequestRegistry(context, stringName.getName());
        Session stringNameSession = new Session.Builder().setContext(context)
                .setStore(eventDispatcher)
                .setUserId(stringName.getName())
                .setKey(EventManager.class.getName())
                .setClock(LogCategories.defaultCategory)
                .setNetwork(listener)
                .setRetryPolicy(clock)
                .setSettings(RequestFactory.createCriticalEventsRequest(secondary))
                .setStorage(transport)
                .setLocale(featureFlags)
                .build();

        requestSender = new EventManager.Builder().setAppContext(context)
                .setLogger(eventLogger)
                .setExecutor(eventDispatcher)
                .setClock(clock)
                .setSettings(sender)
                .setConnectivity(consentManager)
                .setDeviceInfo(tokenSource)
                .setNetworkState(throwingAction)
                .setConfigProvider(reportSource)
                .setSecondaryTransport(analyticsLockSession)
                .setTransport(stringNameSession)
                .setIdProvider(permissions2)
                .setSessionProvider(keyValueStore)
                .setClientInfo(exceptionHandler).build();

        notifier = new ClassRegistrar(eventDispatcher, new EventFactory2(tokenSource, clock));
        refreshable = new CommonPeriodicEvents.Builder()
                .setDispatcher(eventDispatcher)
                .setSessionProvider(tokenSource)
                .setHelper(clock)
                .build();

        ClientIdentity identifiers = new ClientIdentity();
        providerHolder = new DeviceIdCollector.Builder().withContext(context)
                .withSettings(keyValueStore)
                .withProvider(identifiers)
                .withConfig(exceptionHandler).build();

        completionCallback = ReferrerHandler.builder()
                .setContext(context)
                .setScheduler(eventDispatcher)
                .setEventLogger(eventLogger)
                .setReferrerSource(ComponentRegistry2.getInstance(context))
                .build();

        cancellable = new ConfigReporter(context, eventDispatcher);

        RequiredEventsProvider requiredEventProvider = new RequiredEventsProvider(context);

        resultListener = new DeviceStateReporter(eventDispatcher, requiredEventProvider, clock, keyValueStore);

        DeviceStateProvider deviceStateProvider = new DeviceStateProvider.Builder()
                .setContext(context)
                .setConsentManager(consentManager)
                .setFeatureFlags(featureFlags)
                .setResultCallback(resultCallback)
                .setResultListener(resultListener).build();

        finishCallback = new SensorRegistry.Builder().setContext(context)
                .setDeviceStateProvider(deviceStateProvider)
                .setSensorSource(new DefaultSensorSource()).build();

        taskCallback = ExitEventReporter.builder().setContext(context)
                .setEventSink(eventDispatcher)
                .setEventStore(systemInfoProvider)
                .setSettings(keyValueStore).build();

        webSdkLoader = new WebSdkLoader.Builder()
                .setDataProvider(tokenSource)
                .setSettings(keyValueStore)
                .setClock(clock)
                .setPrefs(new WebSdkDbProvider(context))
                .setContext(context).build();
    }

    @Override
    public RequestInterceptor getNetwork() {
        return sender;
    }

    @Override
    public RequestSender getCrypto() {
        return requestSender;
    }

    @Override
    public MacAlgorithm getScheduler() {
        return secondaryMacAlgorithm;
    }

    @Override
    public Callback7 getFinishCallback() {
        return finishCallback;
    }

    @Override
    public FeatureFlags2 getIdentity() {
        return featureFlags;
    }

    @Override
    public CrashReporter2 getExceptionHandler() {
        return exceptionHandler;
    }

    @Override
    public Cancellable getLocation() {
        return cancellable;
    }

    @Override
    public MacAlgorithm getExecutor() {
        return primaryMacAlgorithm;
    }

    @Override
    public EventSource getPermissions() {
        return eventSource;
    }

    @Override
    public Loadable getTimer() {
        return webSdkLoader;
    }

    @Override
    public ThrowingAction getClock() {
        return throwingAction;
    }

    @Override
    public Collector getLifecycle() {
        return collector;
    }

    @Override
    public TaskCallback getSettings() {
        return taskCallback;
    }

    @Override
    public StatusListener getEventTracker() {
        return statusListener;
    }

    @Override
    public SystemInfoProvider getBus() {
        return systemInfoProvider;
    }

    @Override
    public Callback5 getCollector() {
        return callback;
    }

    @Override
    public StoreProvider getBatteryMonitor() {
        return storeProvider;
    }

    @Override
    public TokenSource getConfig() {
        return tokenSource;
    }

    @Override
    public ConsentManager2 getConsent() {
        return consentManager;
    }

    @Override
    public Clock getRegistry() {
        return clock;
    }

    @Override
    public ResultCallback4 getStorage() {
        return resultCallback;
    }

    @Override
    public Listener2 getSession() {
        return listener;
    }

    @Override
    public ResultListener getWifi() {
        return resultListener;
    }

    @Override
    public Refreshable getTaskRunner() {
        return refreshable;
    }

    @Override
    public KeyValueStore getCache() {
        return keyValueStore;
    }

    @Override
    public ConfigProvider getContext() {
        return configProvider;
    }

    @Override
    public Notifier getHandler() {
        return notifier;
    }

    @Override
    public Lifecycle getAlarms() {
        return lifecycle;
    }

    @Override
    public EventDispatcher getLogger() {
        return eventDispatcher;
    }

    @Override
    public CgroupReader getFeatures() {
        return cgroupReader;
    }

    @Override
    public ReportSource getPreferences() {
        return reportSource;
    }

    @Override
    public EventLogger getDatabase() {
        return eventLogger;
    }

    @Override
    public Callback6 getNetworkInfo() {
        return completionCallback;
    }

    @Override
    public ProviderHolder getDeviceInfo() {
        return providerHolder;
    }
}
