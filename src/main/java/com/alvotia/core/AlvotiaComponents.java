/*
 * Builds and holds the SDK's object graph. The constructor pulls shared services from EventBus2
 * and SharedState, creates collectors, policies and trackers, and passes each one into the
 * builders that depend on it, so the order of construction follows those dependencies. Objects
 * such as the dispatcher, clock, preferences store, LocationParcelHasher and CommandExecutor are
 * single instances handed to many components, which therefore share their state. The results are
 * kept in public final fields, and the ComponentRegistry getters return those same instances. The
 * ConfigProvider passed in must also be a ComponentRegistry3, because the constructor casts it to
 * read a tracker and a location store.
 */
package com.alvotia.core;

import android.content.Context;

import com.alvotia.AlvotiaOptions;

import java.security.SecureRandom;

public final class AlvotiaComponents implements ComponentRegistry {

  /**
   * All fields are final and set once in the constructor. Five of them have no getter and can only
   * be reached as public fields: addressResolver, sdkListener, locationProvider, channelState and
   * refreshPolicy.
   */
  public final LocationPolicy locationPolicy;
  public final LocationSource locationSource;
  public final IdProvider lastKnownLocationProvider;
  public final LifecycleCallbacks lifecycleCallbacks;
  public final ConfigProvider configProvider;
  public final AnalyticsSink analyticsSink;
  public final Notifier eventRouter;
  public final Lifecycle3 locationStateManager;
  public final EventLogger2 departureTracker;
  public final Listener localizedEventHandler;
  public final Callback3 foregroundMonitor;
  public final Action2 scanController;
  public final TransactionEventSink transactionEventSink;
  public final Heartbeat nullInstallationIdReporter;
  public final Lifecycle4 deviceStateCollector;
  public final Lifecycle2 connectivityModule;
  public final Callback2 attestationTask;
  public final CollectorCallback collectorCallback;
  public final Marker12 addressResolver;
  public final WifiState wifiState;
  public final SdkListenerMarker sdkListener;
  public final Switchable collectionState;
  public final LocationProvider locationProvider;

  public final ChannelState channelState;

  public final RefreshPolicy refreshPolicy;
  public final Action eventSubscriber;
  public final ResultCallbacks standbyBucketReporter;

  public AlvotiaComponents(final Context context, final AlvotiaOptions options,
      final ConfigProvider configProvider) {
    // Assigned first because the KeyAttestor and MetricsCollector setups below read it back
    // through getConfigProvider(); if this moved later, those reads would see null.
    this.configProvider = configProvider;

    // Shared services come from EventBus2 static getters, and the local names differ from the
    // getter names (for example, tokenStore comes from getEventService). Follow the getter when
    // tracing a dependency.
    final EventDispatcher dispatcherService = EventBus2.getDispatcherService();
    final EventLogger metadataSource = EventBus2.getDeviceInfo();
    final TokenSource tokenStore = EventBus2.getEventService();
    final ConsentManager2 consentStore = EventBus2.getRequestQueue();
    final RequestInterceptor requestSender = EventBus2.getAnalyticsService();
    final Clock clock = EventBus2.getEventBus();
    final ThrowingAction identifierProvider = EventBus2.getSignalService();
    final PackageSource permissionReader = EventBus2.getSessionStore();
    final EventSource additionalMetadataSource = EventBus2.getPermissions();
    final FeatureFlags2 logSender = EventBus2.getTracker();
    final CrashReporter2 metricsCollector = EventBus2.getMetricsService();
    final RequestSender httpClient = EventBus2.getLocationService();
    final Listener2 riskEngine = EventBus2.getUserService();
    final KeyValueStore alvotiaPreferences = EventBus2.getSettings();
    final StoreProvider moduleLoader = EventBus2.getNetworkClient();
    final ProviderHolder locationPersistentStore = EventBus2.getNetworkMonitor();
    final SharedState dependencyScanner = SharedState.getInstance();
    final CgroupReader geofenceResultHandler = EventBus2.getSensorService();
    // One hasher instance goes to DeviceSignalsFactory, to RiskSignals as its clock source, to
    // ClientConfig and to DeviceStateCollector, so all four share it.
    LocationParcelHasher locationParcelHasher = new LocationParcelHasher();

    // This AccessibilityServiceChecker gets its own TimeSource. The factory below creates a
    // separate one, so the two do not share state.
    AppInfoCollector paramCollector = new AppInfoCollector(
        new AccessibilityServiceChecker(permissionReader,
            new TimeSource(context),
            alvotiaPreferences,
            SingletonHolder.getInstance()));

    // A single CommandExecutor over the process Runtime is shared by Binding, SystemInfoReader and
    // the signals factory.
    CommandExecutor commandExecutor = new CommandExecutor(Runtime.getRuntime());

    Binding binding =
        new Binding(new PermissionSets(), commandExecutor);

    // The cast requires configProvider to be a ComponentRegistry3. Any other ConfigProvider throws
    // ClassCastException here, and construction fails before any field except configProvider is
    // set.
    KeyAttestor keyAttestor =
        new KeyAttestor(context, ((ComponentRegistry3) getConfigProvider()).getTracker());
    // The factory is used only as the source for RiskSignals below and is not stored.
    DeviceSignalsFactory serviceRegistry = new DeviceSignalsFactory.Builder()
        .setContext(context)
        .setPackageApi(permissionReader)
        .setProviderHolder(locationPersistentStore)
        .setSettings(alvotiaPreferences)
        .setAppInfoCollector(paramCollector)
        .setClock(clock)
        .setStoreProvider(moduleLoader)
        .setEmptyHolder(new EmptyHolder())
        .setSocketHolder(new EmptyHolder3())
        .setReflectionReader(new ReflectionReader())
        .setTimeSource(new TimeSource(context))
        .setEmptyMarker(new EmptyMarker())
        .setRandom(new SecureRandom())
        .setCommandExecutor(commandExecutor)
        .setBinding(binding)
        .setLocationManagerHolder(new LocationManagerHolder(context))
        .setBaseMarker(new MockLocationChecker(context))
        .setInitializer(new Initializer(context))
        .setSdkMarker(new SdkMarker3())
        .setNoOpHolder(new NoOpHolder())
        .setKeyAttestor(keyAttestor)
        .setSystemInfoReader(new SystemInfoReader(commandExecutor))
        .setCgroupReader(geofenceResultHandler)
        .setAccountSource(new AccountReader())
        .setSingletonHolder(SingletonHolder.getInstance())
        .setFileScanner(new ExistingFileScanner())
        .setEmptyState(new EmptyState())
        .setComponentHolder(new ComponentHolder(permissionReader))
        .setLocationHasher(locationParcelHasher).build();

    // locationProvider must exist before LocationSignals, LastKnownLocationProvider and
    // ClientConfig are built, because all three take it.
    locationProvider = new RiskSignals.Builder()
        .setSource(serviceRegistry)
        .setContext(context)
        .setStorage(alvotiaPreferences)
        .setClockSource(locationParcelHasher).build();

    StateCallback locationStore = ((ComponentRegistry3) configProvider).getLocationStore();
    SensorsStateProvider sensorsStateProvider = new SensorsStateProvider(context);
    Envelope envelope = new Envelope(tokenStore, clock);

    ConfigFactory configFactory = ConfigFactory.create(context);
    // refreshPolicy is passed only to LocationStateManager.
    refreshPolicy = new PersistedSetStore(context, permissionReader);

    addressResolver = new AddressResolver.Builder()
        .setContext(context)
        .setStorage(requestSender)
        .setLocationSource(metadataSource)
        .setNetwork(tokenStore)
        .setSettings(identifierProvider).build();

    // Collection starts enabled or disabled according to the options default. The background flag
    // reads its preferences key and falls back to true when the key is absent.
    collectionState = new LocationCollectionState.Builder()
        .setCollectionEnabled(options.isVisitsEnabledByDefault())
        .setOverride(configFactory.getDefaultOverride())
        .setBackgroundAllowed(alvotiaPreferences.getBoolean(StringConstants10.stringConstant132
                , true)).build();

    wifiState = new WifiScanner(context);

    // locationPolicy, locationSource and lastKnownLocationProvider form a chain in which each
    // builder takes the previous object, so their order cannot be swapped.
    locationPolicy = new LocationSignals.Builder()
        .withContext(context)
        .withSignalProvider(logSender)
        .withLocationFilter(locationProvider).build();

    locationSource = new LocationSource2.Builder()
        .setContext(context).setLocationPolicy(locationPolicy).setLogger(metadataSource).build();

    lastKnownLocationProvider = new LastKnownLocationProvider(locationSource,locationProvider);

    lifecycleCallbacks =
        new LifecycleObserver(context,locationStore);

    sdkListener = new ListenerHolder(context);

    // Built in a local variable that shadows the field and is then copied into it, so
    // analyticsSink receives the same object the field holds.
    ChannelState channelState = new PredictionStore.Builder()
        .setContext(context)
        .setLogger(metadataSource)
        .setClock(clock)
        .setSettings(
            alvotiaPreferences).build();
    this.channelState = channelState;

    // Built only after every component it takes exists, including wifiState, sdkListener,
    // addressResolver, channelState and collectionState. departureTracker and scanController then
    // receive it.
    analyticsSink = new Dispatcher.ControllerBuilder()
        .withContext(context)
        .withEventDispatcher(dispatcherService)
        .withLocationSource(locationSource)
        .withWifiState(wifiState)
        .withSdkListener(sdkListener)
        .withDeviceState(locationPolicy)
        .withConsentManager(consentStore)
        .withRepository(addressResolver)
        .withStateCallback(locationStore)
        .withClock(clock)
        .withChannelState(channelState)
        .withIdProvider(lastKnownLocationProvider)
        .withCrashReporter(metricsCollector)
        .withRemoteConfig(alvotiaPreferences)
        .withEnvelope(envelope)
        .withRequestSender(httpClient)
        .withTokenSource(tokenStore)
        .withEventLogger(metadataSource)
        .withSwitchable(collectionState).build();

    // One EventFactory serves both eventRouter and attestationTask.
    EventFactory eventFactory = new EventFactory(tokenStore, clock);
    eventRouter = new EventRouter(dispatcherService, eventFactory);

    locationStateManager =
        new LocationStateManager.LocationStateManagerBuilder()
            .setDispatcher(dispatcherService)
            .setStateSource(sensorsStateProvider)
            .setPrefs(tokenStore)
            .setRefreshPolicy(refreshPolicy)
            .setSettings(alvotiaPreferences).build();

    // Takes analyticsSink as its logger and collectionState as its network. It is then passed to
    // LocalizedEventHandler, ClientConfig, ForegroundMonitor and TransactionEventTracker, so it
    // must be built before all of them.
    departureTracker =
        new DepartureTracker.Builder()
            .setLogger(analyticsSink)
            .setEventBus(dispatcherService)
            .setClock(clock)
            .setPool(new EmptyHolder2())
            .setRateLimiter(alvotiaPreferences)
            .setNetwork(collectionState).build();

    localizedEventHandler =
        new LocalizedEventHandler.Builder()
            .setRegistry(departureTracker)
            .setDispatcher(dispatcherService)
            .setSettings(alvotiaPreferences)
            .build();

    // Built for its side effects only; the result is not kept.
    new ClientConfig.Builder()
        .setKeyStore(dispatcherService)
        .setCrypto(tokenStore)
        .setClock(locationProvider)
        .setNetwork(departureTracker)
        .setTransport(locationSource)
        .setLogger(locationParcelHasher)
        .build();

    foregroundMonitor =
        new ForegroundMonitor.Builder()
            .setDispatcher(dispatcherService)
            .setEventLogger(departureTracker)
            .setStateProvider(metricsCollector)
            .setPrefs(alvotiaPreferences).build();

    LocationPermissionRegistryProvider permissionRegistryProvider = new LocationPermissionRegistryProvider(
        context);
    // This wifiState, together with locationPolicyConfig and locationSource declared further down,
    // is a local alias of a field rather than a new object. DeviceStateCollector reads these
    // aliases.
    WifiState wifiState = this.wifiState;
    scanController = new ScanController.Builder()
        .withContext(context)
        .withRegistry(dispatcherService)
        .withTaskRunner(locationPolicy)
        .withStorage(analyticsSink)
        .withLogger(permissionRegistryProvider).build();

    PermissionRegistry permissionRegistry = new PermissionRegistry(context);

    // EventBus2.getStateStore() is requested again later for DeviceStateCollector.
    eventSubscriber =
        new EventSubscriber.SubscriberBuilder()
            .setContext(context)
            .setEventBus(dispatcherService)
            .setScheduler(EventBus2.getStateStore())
            .setConfig(permissionRegistry)
            .setStorage(logSender).build();

    standbyBucketReporter =
        new StandbyBucketReporter.ReporterBuilder(context, dispatcherService)
            .setCollector(additionalMetadataSource)
            .setTimeSource(clock).build();

    transactionEventSink = new TransactionEventTracker.Builder()
        .setEventBus(dispatcherService)
        .setLocationService(EventBus2.getLocationService())
        .setTokenSource(tokenStore)
        .setClock(clock)
        .setConfigService(EventBus2.getConfigService())
        .setDepartureTracker(departureTracker)
        .setKeyValueStore(alvotiaPreferences).build();

    // The reporter instance is shared: ServiceContainer takes it as its motion sensor, and
    // DeviceStateCollector takes it as its heartbeat.
    nullInstallationIdReporter =
        new NullInstallationIdReporter(
            new NullInstallationIdStats());

    // Apart from itemConverter, each collector created here is built once and handed to both
    // ServiceContainer and DeviceStateCollector, so both work with the same collector objects.
    DeviceInfoCollector deviceInfoCollector = new DeviceInfoCollector(context,
        new StoredValueReader(context));
    BatteryInfoReader batteryInfoReader = new BatteryInfoReader(context);
    LocationPolicy locationPolicyConfig = locationPolicy;
    WallpaperCollector wallpaperCollector = new WallpaperCollector(context, logSender);
    LocationSource locationSource = this.locationSource;
    TelephonyCollector telephonyCollector =
        new TelephonyCollector(context, logSender);
    DisplayInfoCollector displayInfoCollector = new DisplayInfoCollector(context);
    SensorCollector sensorCollector = new SensorCollector(context);
    ItemConverter itemConverter = ItemConverter.builder()
        .setContext(context).setStore(metadataSource).setCipher(permissionReader).build();

    // Must be built before ServiceContainer and DeviceStateCollector, which both take it. It casts
    // configProvider again to get the tracker.
    collectorCallback = new MetricsCollector.Builder()
        .setContext(context)
        .setBiometryInfoDbLocator(new BiometryInfoDbLocator(context))
        .setTracker(((ComponentRegistry3) getConfigProvider()).getTracker())
        .setClock(clock)
        .setKeyValueStore(alvotiaPreferences).build();

    AppInfoCollector2 appInfoCollector = new AppInfoCollector2.Builder()
        .setStore(permissionReader)
        .setDeviceInfo(moduleLoader)
        .setFlags(alvotiaPreferences)
        .setAppInfoStore(new AppInfoStore(context))
        .build();

    StorageInfoCollector storageInfoCollector = new StorageInfoCollector(context);
    InstalledAppsProvider installedAppsProvider =
        new InstalledAppsProvider(permissionReader, clock, alvotiaPreferences);

    // Go by the argument types here rather than the setter names; for example, setTimeSource
    // receives a RingtoneInfo. The container is used only as ConnectivityModule's config.
    ServiceContainer container = new ServiceContainer.Builder()
        .setTimeSource(new RingtoneInfo(context))
        .setPermissionChecker(new NfcProvider(context))
        .setLogger(itemConverter)
        .setSensorReader(sensorCollector)
        .setScheduler(displayInfoCollector)
        .setApiClient(batteryInfoReader)
        .setEventSink(new UserAgentProvider(context))
        .setEventQueue(new ServiceHolder2(context, EventBus2.getHandler()))
        .setLocationProvider(storageInfoCollector)
        .setDeviceInfoProvider(deviceInfoCollector)
        .setSessionRepository(new ContextInitializer2(context))
        .setConfigStore(telephonyCollector)
        .setConnectivityMonitor(wallpaperCollector)
        .setBatteryMonitor(new NamedValue())
        .setWifiScanner(collectorCallback)
        .setAppStateTracker(lastKnownLocationProvider)
        .setCellScanner(new SdkContextInitializer(context))
        .setBluetoothScanner(appInfoCollector)
        .setStorage(permissionReader)
        .setBuildInfo(installedAppsProvider)
        .setMotionSensor(nullInstallationIdReporter)
        .setInstalledAppsReader(new LogConfigProvider(options, configFactory.getLogConfig()))
        .setKeyValueStore(metricsCollector)
        .setCrashReporter(dependencyScanner)
        .build();

    // DeviceDataRequestFactory.TAG names both the periodic request registry and the session user
    // id, which ties the two together. The session key is ConnectivityModule's class name.
    Snapshot4 deviceDataRequestFactory = DeviceDataRequestFactory.buildRequest(
        alvotiaPreferences);
    PeriodicRequestRegistry periodicRequestRegistry =
        new PeriodicRequestRegistry(context, DeviceDataRequestFactory.TAG);
    Session synchronizer =
        new Session.Builder()
            .setContext(context)
            .setStore(dispatcherService)
            .setUserId(DeviceDataRequestFactory.TAG)
            .setKey(ConnectivityModule.class.getName())
            .setClock(LocationCategories.sdk)
            .setNetwork(riskEngine)
            .setRetryPolicy(clock)
            .setSettings(deviceDataRequestFactory)
            .setStorage(periodicRequestRegistry)
            .setLocale(logSender).build();
    // Combines httpClient, tokenStore and clock into the uploader that ConnectivityModule
    // receives.
    ProviderConfig uploadProvider =
        new ProviderConfig.ProviderConfigBuilder()
            .setDependencyA(httpClient)
            .setDependencyC(tokenStore)
            .setDependencyB(clock).build();

    // Joins the dispatcher, the upload provider, the session and the container. getLifecycle2()
    // exposes it.
    connectivityModule =
        new ConnectivityModule.Builder()
            .withScheduler(dispatcherService)
            .withUploader(uploadProvider)
            .withCollector(synchronizer)
            .withConfig(container)
            .withContext(context)
            .withFlags(alvotiaPreferences).build();

    // Takes many of the objects created above, including the collector instances it shares with
    // ServiceContainer, so it must come after all of them.
    deviceStateCollector =
        new DeviceStateCollector.Builder()
            .setContext(context)
            .setDispatcher(dispatcherService)
            .setPackageApi(permissionReader)
            .setLocationSource(locationSource)
            .setWifiState(wifiState)
            .setLastKnownLocationProvider(lastKnownLocationProvider)
            .setWallpaperCollector(wallpaperCollector)
            .setDeviceInfoCollector(deviceInfoCollector)
            .setBatteryInfoReader(batteryInfoReader)
            .setTokenSource(tokenStore)
            .setLocationPolicy(locationPolicyConfig)
            .setEventLogger(metadataSource)
            .setClock(clock)
            .setKeyValueStore(alvotiaPreferences)
            .setCrashReporter(metricsCollector)
            .setSdkListener(sdkListener)
            .setConfigService(EventBus2.getConfigService())
            .setAppInfoCollector2(appInfoCollector)
            .setInstalledAppsProvider(installedAppsProvider)
            .setHeartbeat(nullInstallationIdReporter)
            .setStorageInfoCollector(storageInfoCollector)
            .setSharedState(dependencyScanner)
            .setDisplayInfoCollector(displayInfoCollector)
            .setSensorCollector(sensorCollector)
            .setTelephonyCollector(telephonyCollector)
            .setStateStore(EventBus2.getStateStore())
            .setParcelHasher(locationParcelHasher)
            .setCollectorCallback(collectorCallback)
            .build();

    // Reuses the KeyAttestor that was given to the signals factory, so both hold the same
    // attestor, and reuses the EventFactory shared with eventRouter.
    attestationTask = new AttestationTask.Builder()
        .setScheduler(dispatcherService)
        .setSettings(alvotiaPreferences)
        .setClock(clock)
        .setStorage(new AppAttestationLoader(context))
        .setSignalSource(keyAttestor)
        .setRequestFactory(eventFactory)
        .setSender(httpClient).build();
  }

  /**
   * Each getter returns the field set in the constructor, so repeated calls return the same
   * instance.
   */
  @Override
  public CollectorCallback getCollectorCallback() {
    return collectorCallback;
  }

  @Override
  public Action getAction() {
    return eventSubscriber;
  }

  @Override
  public ResultCallbacks getResultCallbacks() {
    return standbyBucketReporter;
  }

  @Override
  public LocationSource getLocationSource() {
    return locationSource;
  }

  @Override
  public IdProvider getIdProvider() {
    return lastKnownLocationProvider;
  }

  /**
   * Returns locationPolicy, the same object analyticsSink received as its device state.
   */
  @Override
  public LocationPolicy getDeviceState() {
    return locationPolicy;
  }

  @Override
  public LifecycleCallbacks getLifecycleCallbacks() {
    return lifecycleCallbacks;
  }

  @Override
  public Lifecycle2 getLifecycle2() {
    return connectivityModule;
  }

  @Override
  public TransactionEventSink getTransactionEventSink() {
    return transactionEventSink;
  }

  @Override
  public Action2 getAction2() {
    return scanController;
  }

  @Override
  public Lifecycle3 getLifecycle3() {
    return locationStateManager;
  }

  @Override
  public Listener getListener() {
    return localizedEventHandler;
  }

  @Override
  public Heartbeat getHeartbeat() {
    return nullInstallationIdReporter;
  }

  /**
   * The constructor calls this getter, which relies on configProvider being assigned before
   * anything else.
   */
  @Override
  public ConfigProvider getConfigProvider() {
    return configProvider;
  }

  @Override
  public Notifier getNotifier() {
    return eventRouter;
  }

  @Override
  public Callback3 getCallback3() {
    return foregroundMonitor;
  }

  @Override
  public Switchable getSwitchable() {
    return collectionState;
  }

  @Override public Lifecycle4 getLifecycle4() {
    return deviceStateCollector;
  }

  @Override public AnalyticsSink getAnalyticsSink() {
    return analyticsSink;
  }


  @Override public Callback2 getCallback2() {
    return attestationTask;
  }


  @Override public EventLogger2 getEventLogger2() {
    return departureTracker;
  }

  /**
   * Returns the WifiScanner shared with analyticsSink and DeviceStateCollector.
   */
  @Override public WifiState getWifiState() {
    return wifiState;
  }
}
