package com.alvotia.core;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Collects the state of the device after the start (and again whenever the account id or the address change) into a
 * {@link DeviceProfile2}, and dispatches it: the event router sends it as the device-state event.
 */
public class DeviceStateCollector implements Lifecycle4 {

    public static final String TAG = CoreUtils.buildTag(DeviceStateCollector.class);

    public final Context context;
    public final EventDispatcher dispatcher;
    public final PackageSource packageApi;
    public final LocationSource locationSource;
    public final WifiState wifiState;
    public final IdProvider lastKnownLocationProvider;
    public final WallpaperCollector wallpaperCollector;
    public final DeviceInfoCollector deviceInfoCollector;
    public final BatteryInfoReader batteryInfoReader;
    public final TokenSource tokenSource;
    public final LocationPolicy locationPolicy;
    public final EventLogger eventLogger;
    public final Clock clock;
    public final KeyValueStore keyValueStore;
    public final CrashReporter2 crashReporter;
    public final SdkListenerMarker sdkListener;
    public final ResultCallback4 configService;
    public final AppInfoCollector2 appInfoCollector2;
    public final InstalledAppsProvider installedAppsProvider;
    public final Heartbeat heartbeat;
    public final StorageInfoCollector storageInfoCollector;
    public final SharedState sharedState;
    public final DisplayInfoCollector displayInfoCollector;
    public final SensorCollector sensorCollector;
    public final TelephonyCollector telephonyCollector;
    public final Collector stateStore;
    public final LocationParcelHasher parcelHasher;
    public final CollectorCallback collectorCallback;
    public final EventRegistration<ScopedKeyEvent> userDataListener;

    public DeviceStateCollector(Builder builder) {
        this.context = builder.context;
        this.dispatcher = builder.dispatcher;
        this.packageApi = builder.packageApi;
        this.locationSource = builder.locationSource;
        this.wifiState = builder.wifiState;
        this.lastKnownLocationProvider = builder.lastKnownLocationProvider;
        this.wallpaperCollector = builder.wallpaperCollector;
        this.deviceInfoCollector = builder.deviceInfoCollector;
        this.batteryInfoReader = builder.batteryInfoReader;
        this.tokenSource = builder.tokenSource;
        this.locationPolicy = builder.locationPolicy;
        this.eventLogger = builder.eventLogger;
        this.clock = builder.clock;
        this.keyValueStore = builder.keyValueStore;
        this.crashReporter = builder.crashReporter;
        this.sdkListener = builder.sdkListener;
        this.configService = builder.configService;
        this.appInfoCollector2 = builder.appInfoCollector2;
        this.installedAppsProvider = builder.installedAppsProvider;
        this.heartbeat = builder.heartbeat;
        this.storageInfoCollector = builder.storageInfoCollector;
        this.sharedState = builder.sharedState;
        this.displayInfoCollector = builder.displayInfoCollector;
        this.sensorCollector = builder.sensorCollector;
        this.telephonyCollector = builder.telephonyCollector;
        this.stateStore = builder.stateStore;
        this.parcelHasher = builder.parcelHasher;
        this.collectorCallback = builder.collectorCallback;
        this.userDataListener = new EventRegistration<>(LocationCategories.location, TAG,
                new EventHandler<ScopedKeyEvent>() {
                    @Override
                    public void handle(ScopedKeyEvent event) {
                        collectAndDispatch();
                    }
                });
    }

    @Override
    public void prepare() {
        dispatcher.unregister(TAG);
        dispatcher.subscribe(ScopedKeyEvent.class, userDataListener);
        dispatcher.schedule(TAG, LocationCategories.location, new Runnable() {
            @Override
            public void run() {
                collectAndDispatch();
            }
        });
    }

    @Override
    public void release() {
        dispatcher.unregister(TAG);
    }

    public final void collectAndDispatch() {
        try {
            DeviceProfile2 profile = collect();
            new DeviceStateStore(context, eventLogger).saveDeviceState(profile);
            dispatcher.dispatch(profile);
        } catch (Throwable t) {
            CoreUtils.logWarningWithThrowable("Could not collect the device state", t);
        }
    }

    public final DeviceProfile2 collect() {
        DeviceProfile2.Builder builder = new DeviceProfile2.Builder();
        long now = clock.now();
        builder.timestamp = now;
        builder.appId = context.getPackageName();
        builder.deviceId = SharedStringHolder.getInstance().getValue();
        builder.deviceModel = Build.MODEL;
        builder.deviceBrand = Build.BRAND;
        builder.manufacturer = Build.MANUFACTURER;
        builder.osVersion = Build.VERSION.RELEASE;
        builder.platformVersion = String.valueOf(Build.VERSION.SDK_INT);
        builder.fingerprint = Build.FINGERPRINT;
        builder.hardwareName = Build.HARDWARE;
        builder.bootLoader = Build.BOOTLOADER;
        builder.buildId = Build.ID;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.securityPatch = Build.VERSION.SECURITY_PATCH;
        }
        builder.cpuArchitecture = System.getProperty("os.arch");
        builder.cpuCores = Runtime.getRuntime().availableProcessors();
        builder.isDebuggable = AttributeMap.isDebuggable();

        Locale locale = Locale.getDefault();
        builder.locale = locale.toString();
        builder.localeTag = locale.toLanguageTag();
        builder.timezone = TimeZone.getDefault().getID();

        long elapsed = SystemClock.elapsedRealtime();
        builder.elapsedMillis = elapsed;
        builder.uptimeMillis = SystemClock.uptimeMillis();
        builder.bootMillis = System.currentTimeMillis() - elapsed;

        collectScreen(builder);
        collectBattery(builder);
        collectMemoryAndStorage(builder);
        collectFeatures(builder);
        collectCarrier(builder);
        collectApps(builder);
        builder.contacts = sensorCollector.getSensors();

        try {
            ScopedKey userData = configService.getResult();
            builder.platform = userData != null ? userData.identity : null;
        } catch (Throwable ignored) {
        }
        try {
            builder.batteries = stateStore.getEntries();
        } catch (Throwable ignored) {
        }
        return new DeviceProfile2(builder);
    }

    public final void collectScreen(DeviceProfile2.Builder builder) {
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            builder.screenWidth = metrics.widthPixels;
            builder.screenHeight = metrics.heightPixels;
            builder.screenDensity = metrics.densityDpi;
            Configuration configuration = context.getResources().getConfiguration();
            builder.isTablet = configuration.smallestScreenWidthDp >= 600;
        } catch (Throwable ignored) {
        }
    }

    public final void collectBattery(DeviceProfile2.Builder builder) {
        android.content.Intent battery = batteryInfoReader.readBatteryIntent();
        builder.batteryLevel = batteryInfoReader.getLevel(battery);
        builder.isCharging = batteryInfoReader.isCharging(battery);
        builder.batteryTemperature = batteryInfoReader.getTemperature(battery);
        builder.batteryVoltage = batteryInfoReader.getVoltage(battery);
        builder.batteryStatus = batteryInfoReader.getStatus(battery);
        builder.batteryCapacity = batteryInfoReader.getCapacity();
    }

    public final void collectMemoryAndStorage(DeviceProfile2.Builder builder) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                manager.getMemoryInfo(memoryInfo);
                builder.memoryTotal = memoryInfo.totalMem;
                builder.freeMemory = memoryInfo.availMem;
                builder.lowRamDevice = manager.isLowRamDevice();
            }
        } catch (Throwable ignored) {
        }
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            builder.totalStorage = stat.getTotalBytes();
            builder.freeStorage = stat.getAvailableBytes();
        } catch (Throwable ignored) {
        }
    }

    public final void collectFeatures(DeviceProfile2.Builder builder) {
        try {
            PackageManager packageManager = context.getPackageManager();
            builder.hasNfc = packageManager.hasSystemFeature(PackageManager.FEATURE_NFC);
            builder.hasBluetooth = packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
            builder.hasCamera = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
            builder.hasTouch = packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
            builder.hasWifiDirect = packageManager.hasSystemFeature(PackageManager.FEATURE_WIFI_DIRECT);
        } catch (Throwable ignored) {
        }
        try {
            builder.adbEnabled = Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
        } catch (Throwable ignored) {
        }
        try {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                builder.isSecure = keyguardManager.isDeviceSecure();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * The app's version name (in the sdkVersion slot) and the installed apps InstalledAppsProvider reports.
     */
    public final void collectApps(DeviceProfile2.Builder builder) {
        try {
            PackageDetails currentApp = packageApi.getCurrentApp();
            builder.sdkVersion = currentApp != null ? currentApp.versionName : null;
        } catch (Throwable ignored) {
        }
        try {
            builder.networks = installedAppsProvider.getInstalledApps();
        } catch (Throwable ignored) {
        }
    }

    public final void collectCarrier(DeviceProfile2.Builder builder) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                builder.carrierName = telephony.getNetworkOperatorName();
                builder.networkOperator = telephony.getNetworkOperator();
            }
        } catch (Throwable ignored) {
        }
    }

    public static class Builder {
        public Context context;
        public EventDispatcher dispatcher;
        public PackageSource packageApi;
        public LocationSource locationSource;
        public WifiState wifiState;
        public IdProvider lastKnownLocationProvider;
        public WallpaperCollector wallpaperCollector;
        public DeviceInfoCollector deviceInfoCollector;
        public BatteryInfoReader batteryInfoReader;
        public TokenSource tokenSource;
        public LocationPolicy locationPolicy;
        public EventLogger eventLogger;
        public Clock clock;
        public KeyValueStore keyValueStore;
        public CrashReporter2 crashReporter;
        public SdkListenerMarker sdkListener;
        public ResultCallback4 configService;
        public AppInfoCollector2 appInfoCollector2;
        public InstalledAppsProvider installedAppsProvider;
        public Heartbeat heartbeat;
        public StorageInfoCollector storageInfoCollector;
        public SharedState sharedState;
        public DisplayInfoCollector displayInfoCollector;
        public SensorCollector sensorCollector;
        public TelephonyCollector telephonyCollector;
        public Collector stateStore;
        public LocationParcelHasher parcelHasher;
        public CollectorCallback collectorCallback;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setDispatcher(EventDispatcher dispatcher) {
            this.dispatcher = dispatcher;
            return this;
        }

        public Builder setPackageApi(PackageSource packageApi) {
            this.packageApi = packageApi;
            return this;
        }

        public Builder setLocationSource(LocationSource locationSource) {
            this.locationSource = locationSource;
            return this;
        }

        public Builder setWifiState(WifiState wifiState) {
            this.wifiState = wifiState;
            return this;
        }

        public Builder setLastKnownLocationProvider(IdProvider lastKnownLocationProvider) {
            this.lastKnownLocationProvider = lastKnownLocationProvider;
            return this;
        }

        public Builder setWallpaperCollector(WallpaperCollector wallpaperCollector) {
            this.wallpaperCollector = wallpaperCollector;
            return this;
        }

        public Builder setDeviceInfoCollector(DeviceInfoCollector deviceInfoCollector) {
            this.deviceInfoCollector = deviceInfoCollector;
            return this;
        }

        public Builder setBatteryInfoReader(BatteryInfoReader batteryInfoReader) {
            this.batteryInfoReader = batteryInfoReader;
            return this;
        }

        public Builder setTokenSource(TokenSource tokenSource) {
            this.tokenSource = tokenSource;
            return this;
        }

        public Builder setLocationPolicy(LocationPolicy locationPolicy) {
            this.locationPolicy = locationPolicy;
            return this;
        }

        public Builder setEventLogger(EventLogger eventLogger) {
            this.eventLogger = eventLogger;
            return this;
        }

        public Builder setClock(Clock clock) {
            this.clock = clock;
            return this;
        }

        public Builder setKeyValueStore(KeyValueStore keyValueStore) {
            this.keyValueStore = keyValueStore;
            return this;
        }

        public Builder setCrashReporter(CrashReporter2 crashReporter) {
            this.crashReporter = crashReporter;
            return this;
        }

        public Builder setSdkListener(SdkListenerMarker sdkListener) {
            this.sdkListener = sdkListener;
            return this;
        }

        public Builder setConfigService(ResultCallback4 configService) {
            this.configService = configService;
            return this;
        }

        public Builder setAppInfoCollector2(AppInfoCollector2 appInfoCollector2) {
            this.appInfoCollector2 = appInfoCollector2;
            return this;
        }

        public Builder setInstalledAppsProvider(InstalledAppsProvider installedAppsProvider) {
            this.installedAppsProvider = installedAppsProvider;
            return this;
        }

        public Builder setHeartbeat(Heartbeat heartbeat) {
            this.heartbeat = heartbeat;
            return this;
        }

        public Builder setStorageInfoCollector(StorageInfoCollector storageInfoCollector) {
            this.storageInfoCollector = storageInfoCollector;
            return this;
        }

        public Builder setSharedState(SharedState sharedState) {
            this.sharedState = sharedState;
            return this;
        }

        public Builder setDisplayInfoCollector(DisplayInfoCollector displayInfoCollector) {
            this.displayInfoCollector = displayInfoCollector;
            return this;
        }

        public Builder setSensorCollector(SensorCollector sensorCollector) {
            this.sensorCollector = sensorCollector;
            return this;
        }

        public Builder setTelephonyCollector(TelephonyCollector telephonyCollector) {
            this.telephonyCollector = telephonyCollector;
            return this;
        }

        public Builder setStateStore(Collector stateStore) {
            this.stateStore = stateStore;
            return this;
        }

        public Builder setParcelHasher(LocationParcelHasher parcelHasher) {
            this.parcelHasher = parcelHasher;
            return this;
        }

        public Builder setCollectorCallback(CollectorCallback collectorCallback) {
            this.collectorCallback = collectorCallback;
            return this;
        }

        public DeviceStateCollector build() {
            return new DeviceStateCollector(this);
        }
    }
}
