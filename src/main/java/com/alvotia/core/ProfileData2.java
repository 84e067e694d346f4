package com.alvotia.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** Mutable, JSON-loadable counterpart of {@link DeviceProfile2}. */
public class ProfileData2 implements JsonDeserializable {

    public Boolean isSimulator;
    public String platformVersion;
    public String networkOperator;
    public String mcc;
    public String mnc;
    public String radioType;
    public List<String> rootBinaries;
    public List<String> rootLocations;
    public String phoneType;
    public String appPackage;
    public Boolean isDebuggable;
    public Boolean isDeveloperMode;
    public String deviceToken;
    public String appVersionName;
    public String installerSource;
    public String countryCode;
    public Long sessionStart;
    public String language;
    public Integer failureCount;
    public String timezoneLabel;
    public Boolean isTampered;
    public Boolean hasRoot;
    public Boolean isCharging;
    public Integer batteryTemperature;
    public Double densityDpi;
    public Integer batteryHealth;
    public Boolean simReady;
    public String configurationVersion;
    public String deviceName;
    public String sdkTier;
    public String orientation;
    public String protocolVersion;
    public String clientId;
    public String clientTag;
    public String hostName;
    public String sdkBuild;
    public String eventId;
    public Long bootTime;
    public Double fontScaleSetting;
    public Double screenBrightness;
    public Float batteryLevel;
    public Long trackingStartTime;
    public String correlationId;
    public Boolean isSecure;
    public Boolean isJailbroken;
    public String sessionToken;
    public String analyticsToken;
    public Integer wifiChannel;
    public Long startupTime;
    public Integer signalStrengthDbm;
    public Integer batteryCapacity;
    public Integer screenWidthDp;
    public List<String> classHooks;
    public Long appInstallTime;
    public List<Integer> signalLevels;
    public SnapshotData snapshot;
    public Boolean hasVpn;
    public Long deviceBootTime;
    public Long fingerprintTimestamp;
    public List<String> methodHooks;
    public List<String> stubEntries;
    public List<String> cacheKeys;
    public List<String> questionIds;
    public List<String> presetIds;
    public List<String> presetNames;
    public List<String> rootSu;
    public List<String> installedPackages;
    public String trackerId;
    public List<String> processNames;
    public Map<String, String> capabilityVersions;
    public List<String> channels;
    public Boolean proxyEnabled;
    public List<String> sensorNames;
    public List<String> permissions;
    public String uuid;
    public Boolean isMultiDisplay;
    public List<String> requestedPermissions;
    public List<String> featureFlags;
    public List<String> mountPoints;
    public List<String> suspiciousFiles;
    public Integer screenHeightDp;
    public List<String> cpuAbis;
    public Boolean isDarkTheme;
    public List<String> loadedLibraries;
    public String bundleId;
    public Long retryCount;
    public Long maxRetries;
    public Long networkLatencyMs;
    public String buildNumber;
    public String codeHash;
    public List<String> inputMethods;
    public List<String> accountTypes;
    public Boolean isMiui;
    public Boolean isChromeOs;
    public String apiEndpoint;
    public String configDigest;
    public Long memoryUsageMb;
    public Long freeRamMb;
    public Long cachedRamMb;
    public String appName;
    public Integer appVersionCode;
    public Long locationTimestamp;
    public String threadId;
    public String endpointUrl;
    public String threadGroupName;
    public String sessionIdentifier;
    public List<String> networkInterfaces;
    public Long wifiNetworkId;
    public String appInstance;
    public String userAgentString;
    public Long countryCallingCode;
    public String fontScalePreference;
    public Integer targetSdkVersion;
    public String sdkFeatureFlags;
    public String appState;
    public String capabilityName;
    public String serviceName;
    public String serviceState;
    public Long modificationTime;
    public Long eventTimestamp;
    public List<String> debugFlags;
    public Map<String, String> metricsScores;
    public Integer minSdkVersion;
    public String componentName;
    public String componentState;
    public Boolean isCacheEnabled;
    public String operationName;
    public Integer threadPriority;
    public String modalityName;
    public Integer maxAppMemoryMb;
    public Long expirationTime;
    public Integer rotationSetting;
    public List<NetworkInfo> activeNetworks;
    public List<CacheKey2> cacheHits;
    public List<ConfigEntry> configEntries;
    public List<SensorInfo> sensors;
    public List<JsonPayload> accounts;
    public List<Bucket> connectionHistory;
    public List<BucketIndex> bucketIndex;

    public ProfileData2() {}

    /** Builds a DeviceProfile2 from the values held by this object. */
    public DeviceProfile2 toRecord() {
        DeviceProfile2.Builder b = new DeviceProfile2.Builder();
        b.isSimulator = isSimulator;
        b.platformVersion = platformVersion;
        b.networkOperator = networkOperator;
        b.mcc = mcc;
        b.mnc = mnc;
        b.radioType = radioType;
        b.rootBinaries = rootBinaries;
        b.rootLocations = rootLocations;
        b.phoneType = phoneType;
        b.appPackage = appPackage;
        b.isDebuggable = isDebuggable;
        b.isDeveloperMode = isDeveloperMode;
        b.deviceToken = deviceToken;
        b.appVersionName = appVersionName;
        b.installerSource = installerSource;
        b.countryCode = countryCode;
        b.sessionStart = sessionStart;
        b.language = language;
        b.failureCount = failureCount;
        b.timezoneLabel = timezoneLabel;
        b.isTampered = isTampered;
        b.hasRoot = hasRoot;
        b.isCharging = isCharging;
        b.batteryTemperature = batteryTemperature;
        b.densityDpi = densityDpi;
        b.batteryHealth = batteryHealth;
        b.simReady = simReady;
        b.configurationVersion = configurationVersion;
        b.deviceName = deviceName;
        b.sdkTier = sdkTier;
        b.orientation = orientation;
        b.protocolVersion = protocolVersion;
        b.clientId = clientId;
        b.clientTag = clientTag;
        b.hostName = hostName;
        b.sdkBuild = sdkBuild;
        b.eventId = eventId;
        b.bootTime = bootTime;
        b.fontScaleSetting = fontScaleSetting;
        b.screenBrightness = screenBrightness;
        b.batteryLevel = batteryLevel;
        b.trackingStartTime = trackingStartTime;
        b.correlationId = correlationId;
        b.isSecure = isSecure;
        b.isJailbroken = isJailbroken;
        b.sessionToken = sessionToken;
        b.analyticsToken = analyticsToken;
        b.wifiChannel = wifiChannel;
        b.startupTime = startupTime;
        b.signalStrengthDbm = signalStrengthDbm;
        b.batteryCapacity = batteryCapacity;
        b.screenWidthDp = screenWidthDp;
        b.classHooks = classHooks;
        b.appInstallTime = appInstallTime;
        List<Integer> signalLevels = this.signalLevels;
        ArrayList list = null;
        b.signalLevels = signalLevels != null ? new ArrayList<>(signalLevels) : null;
        SnapshotData snapshot = this.snapshot;
        b.snapshot = snapshot != null ? snapshot.toRecord() : null;
        b.hasVpn = hasVpn;
        b.deviceBootTime = deviceBootTime;
        b.fingerprintTimestamp = fingerprintTimestamp;
        b.presetNames = presetNames;
        b.methodHooks = methodHooks;
        b.rootSu = rootSu;
        b.stubEntries = stubEntries;
        b.cacheKeys = cacheKeys;
        b.presetIds = presetIds;
        b.questionIds = questionIds;
        b.installedPackages = installedPackages;
        b.trackerId = trackerId;
        List<NetworkEntry> entries = copyDeviceInfos();
        b.activeNetworks = entries != null ? new ArrayList<>(entries) : list;
        b.channels = channels;
        b.processNames = processNames;
        b.capabilityVersions = capabilityVersions;
        b.proxyEnabled = proxyEnabled;
        b.permissions = permissions;
        b.sensorNames = sensorNames;
        b.uuid = uuid;
        b.isMultiDisplay = isMultiDisplay;
        b.requestedPermissions = requestedPermissions;
        b.featureFlags = featureFlags;
        b.mountPoints = mountPoints;
        b.suspiciousFiles = suspiciousFiles;
        b.screenHeightDp = screenHeightDp;
        b.cpuAbis = cpuAbis;
        b.isDarkTheme = isDarkTheme;
        b.loadedLibraries = loadedLibraries;
        b.bundleId = bundleId;
        b.retryCount = retryCount;
        b.maxRetries = maxRetries;
        b.buildNumber = buildNumber;
        b.networkLatencyMs = networkLatencyMs;
        b.codeHash = codeHash;
        b.inputMethods = inputMethods;
        b.accountTypes = accountTypes;
        b.isMiui = isMiui;
        b.isChromeOs = isChromeOs;
        b.apiEndpoint = apiEndpoint;
        b.configDigest = configDigest;
        b.cacheHits = copyTags();
        b.configEntries = copyItems();
        b.memoryUsageMb = memoryUsageMb;
        b.freeRamMb = freeRamMb;
        b.cachedRamMb = cachedRamMb;
        b.appName = appName;
        b.appVersionCode = appVersionCode;
        b.locationTimestamp = locationTimestamp;
        b.threadId = threadId;
        b.endpointUrl = endpointUrl;
        b.threadGroupName = threadGroupName;
        b.sessionIdentifier = sessionIdentifier;
        b.networkInterfaces = networkInterfaces;
        b.wifiNetworkId = wifiNetworkId;
        b.appInstance = appInstance;
        b.userAgentString = userAgentString;
        b.countryCallingCode = countryCallingCode;
        b.fontScalePreference = fontScalePreference;
        b.targetSdkVersion = targetSdkVersion;
        b.sdkFeatureFlags = sdkFeatureFlags;
        b.appState = appState;
        b.capabilityName = capabilityName;
        b.sensors = copyPairs();
        b.serviceName = serviceName;
        b.serviceState = serviceState;
        b.modificationTime = modificationTime;
        b.accounts = copyLinks();
        b.eventTimestamp = eventTimestamp;
        b.connectionHistory = copyRanges();
        b.debugFlags = debugFlags;
        b.metricsScores = metricsScores;
        b.minSdkVersion = minSdkVersion;
        b.bucketIndex = copyMetrics();
        b.componentName = componentName;
        b.componentState = componentState;
        b.isCacheEnabled = isCacheEnabled;
        b.operationName = operationName;
        b.threadPriority = threadPriority;
        b.modalityName = modalityName;
        b.maxAppMemoryMb = maxAppMemoryMb;
        b.expirationTime = expirationTime;
        b.rotationSetting = rotationSetting;
        return new DeviceProfile2(b);
    }

    public final List<ConfigSnapshot> copyItems() {
        if (configEntries != null) {
            ArrayList<ConfigSnapshot> l = new ArrayList<>();
            for (ConfigEntry e : configEntries) {
                ConfigSnapshot.Builder b = new ConfigSnapshot.Builder();
                b.configType = e.configType;
                b.metadataKey = e.metadataKey;
                b.componentType = e.componentType;
                b.featureEnabled = e.featureEnabled;
                b.booleanConfig = e.booleanConfig;
                b.verbosityLevel = e.verbosityLevel;
                b.accessPermission = e.accessPermission;
                b.enabledProviders = e.enabledProviders;
                b.disabledProviders = e.disabledProviders;
                l.add(new ConfigSnapshot(b));
            }
            return l;
        }
        return null;
    }

    public final List<Account> copyLinks() {
        if (accounts != null) {
            ArrayList<Account> l = new ArrayList<>();
            for (JsonPayload e : accounts)
                l.add(new Account(e.name, e.tags));
            return l;
        }
        return null;
    }

    public final List<ProfileInfo> copyTags() {
        if (cacheHits != null) {
            ArrayList<ProfileInfo> l = new ArrayList<>();
            for (CacheKey2 ck : cacheHits) {
                ProfileInfo.Builder b = new ProfileInfo.Builder();
                b.configVersion = ck.configVersion;
                b.appPackage = ck.appPackage;
                b.category = ck.category;
                l.add(new ProfileInfo(b));
            }
            return l;
        }
        return null;
    }

    /** Maps null to 0, false to 1 and true to 3. */
    public final long boolToCode(Boolean value) {
        return value == null ? 0L : (value ? 3L : 1L);
    }

    public final List<NetworkEntry> copyDeviceInfos() {
        if (activeNetworks != null) {
            ArrayList<NetworkEntry> l = new ArrayList<>();
            for (NetworkInfo ni : activeNetworks) {
                DeviceSignals2.DeviceSignalsBuilder b = new DeviceSignals2.DeviceSignalsBuilder();
                b.appVersion = ni.appVersion;
                b.appVersionCode = ni.appVersionCode;
                b.appName = ni.appName;
                b.buildNumber = ni.buildNumber;
                b.osName = ni.osName;
                b.deviceModel = ni.deviceModel;
                b.screenResolution = ni.screenResolution;
                b.deviceLanguage = ni.deviceLanguage;
                b.deviceToken = ni.deviceToken;
                b.category = ni.category;
                b.sdkVersion = ni.sdkVersion;
                b.platformVersion = ni.platformVersion;
                b.lastSeenTimestamp = ni.lastSeenTimestamp;
                b.enabled = ni.enabled;
                b.isActive = ni.isActive;
                b.permissions = ni.permissions;
                b.expiryMillis = ni.expiryMillis;
                b.installSource = ni.installSource;
                b.updateChannel = ni.updateChannel;
                DeviceSignals2 signals = new DeviceSignals2(b);
                NetworkEntry.Builder entry = new NetworkEntry.Builder();
                entry.networkId = ni.networkId;
                entry.signals = signals;
                l.add(new NetworkEntry(entry));
            }
            return l;
        }
        return null;
    }

    public final List<SensorReading> copyPairs() {
        if (sensors != null) {
            ArrayList<SensorReading> l = new ArrayList<>();
            for (SensorInfo s : sensors)
                l.add(new SensorReading(s.sensorType, s.sensorValue));
            return l;
        }
        return null;
    }

    public final List<TimeRange> copyRanges() {
        if (connectionHistory != null) {
            ArrayList<TimeRange> l = new ArrayList<>();
            for (Bucket r : connectionHistory)
                l.add(new TimeRange(r.startMillis, r.endMillis, r.durationMillis));
            return l;
        }
        return null;
    }

    /** Copies all values from a DeviceProfile2. */
    public ProfileData2(DeviceProfile2 p) {
        this.isSimulator = p.getIsSimulator();
        this.platformVersion = p.getPlatformVersion();
        this.networkOperator = p.getNetworkOperator();
        this.mcc = p.getMcc();
        this.mnc = p.getMnc();
        this.radioType = p.getRadioType();
        this.rootBinaries = p.getRootBinaries();
        this.rootLocations = p.getRootLocations();
        this.phoneType = p.getPhoneType();
        this.appPackage = p.getAppPackage();
        this.isDebuggable = p.getIsDebuggable();
        this.isDeveloperMode = p.getIsDeveloperMode();
        this.deviceToken = p.getDeviceToken();
        this.appVersionName = p.getAppVersionName();
        this.installerSource = p.getInstallerSource();
        this.countryCode = p.getCountryCode();
        this.sessionStart = p.getSessionStart();
        this.language = p.getLanguage();
        this.failureCount = p.getFailureCount();
        this.timezoneLabel = p.getTimezoneLabel();
        this.isTampered = p.getIsTampered();
        this.hasRoot = p.getHasRoot();
        this.isCharging = p.getIsCharging();
        this.batteryTemperature = p.getBatteryTemperature();
        this.densityDpi = p.getDensityDpi();
        this.batteryHealth = p.getBatteryHealth();
        this.simReady = p.getSimReady();
        this.configurationVersion = p.getConfigurationVersion();
        this.deviceName = p.getDeviceName();
        this.sdkTier = p.getSdkTier();
        this.orientation = p.getOrientation();
        this.protocolVersion = p.getProtocolVersion();
        this.clientId = p.getClientId();
        this.clientTag = p.getClientTag();
        this.hostName = p.getHostName();
        this.sdkBuild = p.getSdkBuild();
        this.eventId = p.getEventId();
        this.bootTime = p.getBootTime();
        this.fontScaleSetting = p.getFontScaleSetting();
        this.screenBrightness = p.getScreenBrightness();
        this.batteryLevel = p.getBatteryLevel();
        this.trackingStartTime = p.getTrackingStartTime();
        this.correlationId = p.getCorrelationId();
        this.isSecure = p.getIsSecure();
        this.isJailbroken = p.getIsJailbroken();
        this.sessionToken = p.getSessionToken();
        this.analyticsToken = p.getAnalyticsToken();
        this.wifiChannel = p.getWifiChannel();
        this.startupTime = p.getStartupTime();
        this.signalStrengthDbm = p.getSignalStrengthDbm();
        this.batteryCapacity = p.getBatteryCapacity();
        this.screenWidthDp = p.getScreenWidthDp();
        this.classHooks = p.getClassHooks();
        this.appInstallTime = p.getAppInstallTime();
        this.signalLevels = p.getSignalLevels();
        this.snapshot = p.getSnapshot() != null ? new SnapshotData(p.getSnapshot()) : null;
        this.hasVpn = p.getHasVpn();
        this.deviceBootTime = p.getDeviceBootTime();
        this.fingerprintTimestamp = p.getFingerprintTimestamp();
        this.methodHooks = p.getMethodHooks();
        this.stubEntries = p.getStubEntries();
        this.cacheKeys = p.getCacheKeys();
        this.questionIds = p.getQuestionIds();
        this.presetIds = p.getPresetIds();
        this.presetNames = p.getPresetNames();
        this.rootSu = p.getRootSu();
        this.installedPackages = p.getInstalledPackages();
        this.trackerId = p.getTrackerId();
        this.processNames = p.getProcessNames();
        this.capabilityVersions = p.getCapabilityVersions();
        this.channels = p.getChannels();
        this.proxyEnabled = p.getProxyEnabled();
        this.sensorNames = p.getSensorNames();
        this.permissions = p.getPermissions();
        this.uuid = p.getUuid();
        this.isMultiDisplay = p.getIsMultiDisplay();
        this.requestedPermissions = p.getRequestedPermissions();
        this.featureFlags = p.getFeatureFlags();
        this.mountPoints = p.getMountPoints();
        this.suspiciousFiles = p.getSuspiciousFiles();
        this.screenHeightDp = p.getScreenHeightDp();
        this.cpuAbis = p.getCpuAbis();
        this.isDarkTheme = p.getIsDarkTheme();
        this.loadedLibraries = p.getLoadedLibraries();
        this.bundleId = p.getBundleId();
        this.retryCount = p.getRetryCount();
        this.maxRetries = p.getMaxRetries();
        this.networkLatencyMs = p.getNetworkLatencyMs();
        this.buildNumber = p.getBuildNumber();
        this.codeHash = p.getCodeHash();
        this.inputMethods = p.getInputMethods();
        this.accountTypes = p.getAccountTypes();
        this.isMiui = p.getIsMiui();
        this.isChromeOs = p.getIsChromeOs();
        this.apiEndpoint = p.getApiEndpoint();
        this.configDigest = p.getConfigDigest();
        this.memoryUsageMb = p.getMemoryUsageMb();
        this.freeRamMb = p.getFreeRamMb();
        this.cachedRamMb = p.getCachedRamMb();
        this.appName = p.getAppName();
        this.appVersionCode = p.getAppVersionCode();
        this.locationTimestamp = p.getLocationTimestamp();
        this.threadId = p.getThreadId();
        this.endpointUrl = p.getEndpointUrl();
        this.threadGroupName = p.getThreadGroupName();
        this.sessionIdentifier = p.getSessionIdentifier();
        this.networkInterfaces = p.getNetworkInterfaces();
        this.wifiNetworkId = p.getWifiNetworkId();
        this.appInstance = p.getAppInstance();
        this.userAgentString = p.getUserAgentString();
        this.countryCallingCode = p.getCountryCallingCode();
        this.fontScalePreference = p.getFontScalePreference();
        this.targetSdkVersion = p.getTargetSdkVersion();
        this.sdkFeatureFlags = p.getSdkFeatureFlags();
        this.appState = p.getAppState();
        this.capabilityName = p.getCapabilityName();
        this.serviceName = p.getServiceName();
        this.serviceState = p.getServiceState();
        this.modificationTime = p.getModificationTime();
        this.eventTimestamp = p.getEventTimestamp();
        this.debugFlags = p.getDebugFlags();
        this.metricsScores = p.getMetricsScores();
        this.minSdkVersion = p.getMinSdkVersion();
        this.componentName = p.getComponentName();
        this.componentState = p.getComponentState();
        this.isCacheEnabled = p.getIsCacheEnabled();
        this.operationName = p.getOperationName();
        this.threadPriority = p.getThreadPriority();
        this.modalityName = p.getModalityName();
        this.maxAppMemoryMb = p.getMaxAppMemoryMb();
        this.expirationTime = p.getExpirationTime();
        this.rotationSetting = p.getRotationSetting();

        // nested lists, skipping null elements
        if (p.getActiveNetworks() != null) {
            ArrayList<NetworkInfo> l = new ArrayList<>();
            for (NetworkEntry ne : p.getActiveNetworks()) if (ne != null) l.add(new NetworkInfo(ne));
            this.activeNetworks = l;
        }

        if (p.getCacheHits() != null) {
            ArrayList<CacheKey2> l = new ArrayList<>();
            for (ProfileInfo pi : p.getCacheHits()) if (pi != null) l.add(new CacheKey2(pi));
            this.cacheHits = l;
        }

        if (p.getConfigEntries() != null) {
            ArrayList<ConfigEntry> l = new ArrayList<>();
            for (ConfigSnapshot cs : p.getConfigEntries()) if (cs != null) l.add(new ConfigEntry(cs));
            this.configEntries = l;
        }

        if (p.getSensors() != null) {
            ArrayList<SensorInfo> l = new ArrayList<>();
            for (SensorReading sr : p.getSensors()) if (sr != null) l.add(new SensorInfo(sr));
            this.sensors = l;
        }

        if (p.getAccounts() != null) {
            ArrayList<JsonPayload> l = new ArrayList<>();
            for (Account a : p.getAccounts()) if (a != null) l.add(new JsonPayload(a));
            this.accounts = l;
        }

        if (p.getConnectionHistory() != null) {
            ArrayList<Bucket> l = new ArrayList<>();
            for (TimeRange tr : p.getConnectionHistory()) if (tr != null) l.add(new Bucket(tr));
            this.connectionHistory = l;
        }

        if (p.getBucketIndex() != null) {
            ArrayList<BucketIndex> l = new ArrayList<>();
            for (LogBucket lb : p.getBucketIndex()) if (lb != null) l.add(new BucketIndex(lb));
            this.bucketIndex = l;
        }
    }

    public final List<LogBucket> copyMetrics() {
        if (bucketIndex != null) {
            ArrayList<LogBucket> l = new ArrayList<>();
            for (BucketIndex bi : bucketIndex)
                l.add(new LogBucket(bi.level.intValue(), bi.weight.longValue(), bi.source));
            return l;
        }
        return null;
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        JsonCodec.load(this, json);
    }
}
