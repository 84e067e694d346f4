/*
 * Bundles 24 collaborators into final fields so they can be passed around as one object. Callers
 * fill a Builder through chained setters or its public fields, then build() hands the builder to
 * the constructor. The constructor copies each value through the Builder's matching static
 * accessor. Nothing is validated along the way, so any collaborator that was never set stays null
 * in the container.
 */
package com.alvotia.core;

public class ServiceContainer implements Marker14 {

    /**
     * Every field is final, so a built container keeps the same references for its whole life. A
     * different set of collaborators needs a new build.
     */
    public final Marker3 batteryMonitor;
    public final IdProvider appStateTracker;
    public final CollectorCallback wifiScanner;
    public final Marker5 cellScanner;
    public final Marker4 bluetoothScanner;
    public final Observer apiClient;
    public final Hook connectivityMonitor;
    public final Marker8 sessionRepository;
    public final CoreMarker scheduler;
    public final ModuleCallback deviceInfoProvider;
    public final ResponseMarker sensorReader;
    public final Observer3 logger;
    public final Marker19 eventQueue;
    public final Marker15 locationProvider;
    public final Marker10 permissionChecker;
    public final DataSource configStore;
    public final Tag timeSource;
    public final PackageSource storage;
    public final InstalledAppsProvider buildInfo;
    public final EventSink eventSink;
    public final Heartbeat motionSensor;
    public final Marker18 installedAppsReader;
    public final CrashReporter2 keyValueStore;
    public final SharedState crashReporter;

    /**
     * Assignments run in a different order from the declarations, which is harmless because each
     * line reads only the builder. Adding a collaborator takes five matching edits: a container
     * field, a builder field, a setter, a static accessor and a line here. If any is missed, the
     * new field stays null.
     */
    public ServiceContainer(Builder builder) {
        this.apiClient = Builder.getApiClient(builder);
        this.sessionRepository = Builder.getSessionRepository(builder);
        this.scheduler = Builder.getScheduler(builder);
        this.deviceInfoProvider = Builder.getDeviceInfoProvider(builder);
        this.sensorReader = Builder.getSensorReader(builder);
        this.logger = Builder.getLogger(builder);
        this.eventQueue = Builder.getEventQueue(builder);
        this.locationProvider = Builder.getLocationProvider(builder);
        this.permissionChecker = Builder.getPermissionChecker(builder);
        this.eventSink = Builder.getEventSink(builder);
        this.timeSource = Builder.getTimeSource(builder);
        this.configStore = Builder.getConfigStore(builder);
        this.connectivityMonitor = Builder.getConnectivityMonitor(builder);
        this.batteryMonitor = Builder.getBatteryMonitor(builder);
        this.appStateTracker = Builder.getAppStateTracker(builder);
        this.wifiScanner = Builder.getWifiScanner(builder);
        this.cellScanner = Builder.getCellScanner(builder);
        this.bluetoothScanner = Builder.getBluetoothScanner(builder);
        this.storage = Builder.getStorage(builder);
        this.buildInfo = Builder.getBuildInfo(builder);
        this.motionSensor = Builder.getMotionSensor(builder);
        this.installedAppsReader = Builder.getInstalledAppsReader(builder);
        this.keyValueStore = Builder.getKeyValueStore(builder);
        this.crashReporter = Builder.getCrashReporter(builder);
    }

    /**
     * Builder fields are public and mutable, so they can be set directly without the setters. A
     * builder can also be reused: two build() calls yield containers holding the same collaborator
     * references.
     */
    public static class Builder {

        /**
         * These mirror the container's 24 fields one to one, declared in a different order.
         */
        public Observer apiClient;
        public Marker8 sessionRepository;
        public CoreMarker scheduler;
        public ModuleCallback deviceInfoProvider;
        public ResponseMarker sensorReader;
        public Observer3 logger;
        public Marker19 eventQueue;
        public Marker15 locationProvider;
        public Marker10 permissionChecker;
        public EventSink eventSink;
        public Tag timeSource;
        public DataSource configStore;
        public Hook connectivityMonitor;
        public Marker3 batteryMonitor;
        public IdProvider appStateTracker;
        public CollectorCallback wifiScanner;
        public Marker5 cellScanner;
        public Marker4 bluetoothScanner;
        public PackageSource storage;
        public InstalledAppsProvider buildInfo;
        public Heartbeat motionSensor;
        public Marker18 installedAppsReader;
        public CrashReporter2 keyValueStore;
        public SharedState crashReporter;

        /**
         * Every setter stores its argument, null included, overwrites any earlier value and
         * returns this for chaining. Setters can be called in any order.
         */
        public Builder setApiClient(Observer apiClient) {
            this.apiClient = apiClient;
            return this;
        }

        public Builder setConnectivityMonitor(Hook connectivityMonitor) {
            this.connectivityMonitor = connectivityMonitor;
            return this;
        }

        public Builder setAppStateTracker(IdProvider appStateTracker) {
            this.appStateTracker = appStateTracker;
            return this;
        }

        public Builder setBatteryMonitor(Marker3 batteryMonitor) {
            this.batteryMonitor = batteryMonitor;
            return this;
        }

        public Builder setBluetoothScanner(Marker4 bluetoothScanner) {
            this.bluetoothScanner = bluetoothScanner;
            return this;
        }

        public Builder setCellScanner(Marker5 cellScanner) {
            this.cellScanner = cellScanner;
            return this;
        }

        public Builder setEventSink(EventSink eventSink) {
            this.eventSink = eventSink;
            return this;
        }

        public Builder setSessionRepository(Marker8 sessionRepository) {
            this.sessionRepository = sessionRepository;
            return this;
        }

        public Builder setScheduler(CoreMarker scheduler) {
            this.scheduler = scheduler;
            return this;
        }

        public Builder setDeviceInfoProvider(ModuleCallback deviceInfoProvider) {
            this.deviceInfoProvider = deviceInfoProvider;
            return this;
        }

        /**
         * The parameter name differs from the field, but the value is stored in sensorReader.
         */
        public Builder setSensorReader(ResponseMarker locationStateProvider) {
            this.sensorReader = locationStateProvider;
            return this;
        }

        public Builder setLogger(Observer3 logger) {
            this.logger = logger;
            return this;
        }

        public Builder setEventQueue(Marker19 eventQueue) {
            this.eventQueue = eventQueue;
            return this;
        }

        public Builder setLocationProvider(Marker15 locationProvider) {
            this.locationProvider = locationProvider;
            return this;
        }

        public Builder setPermissionChecker(Marker10 permissionChecker) {
            this.permissionChecker = permissionChecker;
            return this;
        }

        public Builder setTimeSource(Tag timeSource) {
            this.timeSource = timeSource;
            return this;
        }

        public Builder setConfigStore(DataSource configStore) {
            this.configStore = configStore;
            return this;
        }

        public Builder setWifiScanner(CollectorCallback wifiScanner) {
            this.wifiScanner = wifiScanner;
            return this;
        }

        public Builder setStorage(PackageSource storage) {
            this.storage = storage;
            return this;
        }

        public Builder setBuildInfo(InstalledAppsProvider buildInfo) {
            this.buildInfo = buildInfo;
            return this;
        }

        public Builder setMotionSensor(Heartbeat motionSensor) {
            this.motionSensor = motionSensor;
            return this;
        }

        public Builder setInstalledAppsReader(Marker18 installedAppsReader) {
            this.installedAppsReader = installedAppsReader;
            return this;
        }

        public Builder setKeyValueStore(CrashReporter2 keyValueStore) {
            this.keyValueStore = keyValueStore;
            return this;
        }

        public Builder setCrashReporter(SharedState crashReporter) {
            this.crashReporter = crashReporter;
            return this;
        }

        /**
         * These static accessors take the builder as an argument, one per field. The constructor
         * reads each field only through them.
         */
        public static Observer getApiClient(Builder builder) {
            return builder.apiClient;
        }

        public static Marker8 getSessionRepository(Builder builder) {
            return builder.sessionRepository;
        }

        public static CoreMarker getScheduler(Builder builder) {
            return builder.scheduler;
        }

        public static ModuleCallback getDeviceInfoProvider(Builder builder) {
            return builder.deviceInfoProvider;
        }

        public static ResponseMarker getSensorReader(Builder builder) {
            return builder.sensorReader;
        }

        public static Observer3 getLogger(Builder builder) {
            return builder.logger;
        }

        public static Marker19 getEventQueue(Builder builder) {
            return builder.eventQueue;
        }

        public static Marker15 getLocationProvider(Builder builder) {
            return builder.locationProvider;
        }

        public static Marker10 getPermissionChecker(Builder builder) {
            return builder.permissionChecker;
        }

        public static EventSink getEventSink(Builder builder) {
            return builder.eventSink;
        }

        public static Tag getTimeSource(Builder builder) {
            return builder.timeSource;
        }

        public static DataSource getConfigStore(Builder builder) {
            return builder.configStore;
        }

        public static Hook getConnectivityMonitor(Builder builder) {
            return builder.connectivityMonitor;
        }

        public static Marker3 getBatteryMonitor(Builder builder) {
            return builder.batteryMonitor;
        }

        public static IdProvider getAppStateTracker(Builder builder) {
            return builder.appStateTracker;
        }

        public static CollectorCallback getWifiScanner(Builder builder) {
            return builder.wifiScanner;
        }

        public static Marker5 getCellScanner(Builder builder) {
            return builder.cellScanner;
        }

        public static Marker4 getBluetoothScanner(Builder builder) {
            return builder.bluetoothScanner;
        }

        public static PackageSource getStorage(Builder builder) {
            return builder.storage;
        }

        public static InstalledAppsProvider getBuildInfo(Builder builder) {
            return builder.buildInfo;
        }

        public static Heartbeat getMotionSensor(Builder builder) {
            return builder.motionSensor;
        }

        public static Marker18 getInstalledAppsReader(Builder builder) {
            return builder.installedAppsReader;
        }

        public static CrashReporter2 getKeyValueStore(Builder builder) {
            return builder.keyValueStore;
        }

        public static SharedState getCrashReporter(Builder builder) {
            return builder.crashReporter;
        }

        /**
         * Performs no checks. The container keeps the builder's values as they are at this moment,
         * and later setter calls on the builder do not change it.
         */
        public ServiceContainer build() {
            return new ServiceContainer(this);
        }
    }

}
