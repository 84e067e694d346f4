/*
 * Mutable holder for a device profile that can be filled from JSON and converted to and from an
 * immutable DeviceProfile2. fromJson hands the object to JsonCodec.load, toRecord passes the
 * fields through DeviceProfile2.Builder, and the copying constructor reads the same values back
 * through DeviceProfile2's getters. Scalars and plain lists move across as they are, while seven
 * nested lists change element type: the copy methods build record elements for toRecord, and the
 * constructor builds the JSON-side elements in the other direction. A field's name here need not
 * match the builder field it feeds, so the assignment pairs are what define the mapping.
 */
package com.alvotia.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** Mutable, JSON-loadable counterpart of {@link DeviceProfile2}. */
public class ProfileData2 implements JsonDeserializable {

    /**
     * Every field is a reference type, so null stands for an absent value, and both toRecord and
     * the copying constructor carry null across as null.
     */
    public Boolean isSimulator;
    public String platformVersion;
    public String networkOperator;
    public String mcc;
    public String mnc;
    public String radioType;
    /**
     * List fields like this one, and the two Map fields, are assigned as the same reference in
     * both directions within this class; signalLevels is the only plain list that toRecord copies.
     */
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
    /**
     * Converted with snapshot.toRecord() in toRecord and rebuilt with new Snapshot(...) in the
     * copying constructor; null stays null either way.
     */
    public Snapshot snapshot;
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
    /**
     * These seven lists hold element types that differ from DeviceProfile2's; toRecord converts
     * activeNetworks with copyDeviceInfos, cacheHits with copyTags, configEntries with copyItems,
     * sensors with copyPairs, accounts with copyLinks, connectionHistory with copyRanges and
     * bucketIndex with copyMetrics, and the copying constructor fills them from the record's
     * lists.
     */
    public List<DeviceConfig> activeNetworks;
    public List<JsonParams> cacheHits;
    public List<DeviceEntry> configEntries;
    public List<CookieRecord> sensors;
    public List<JsonPayload> accounts;
    public List<JsonEntity> connectionHistory;
    public List<DeviceRecord2> bucketIndex;

    /**
     * Leaves every field null, giving fromJson an empty object to populate.
     */
    public ProfileData2() {}

    /** Builds a DeviceProfile2 from the values held by this object. */
    public DeviceProfile2 toRecord() {
        // Each assignment pairs a field here with a builder field whose name can differ, e.g.
        // isSimulator goes to isRooted and mcc to appId; the copying constructor reads the same
        // pairs back through the getters, so a pair edited here needs the matching edit there to
        // keep the round trip intact.
        DeviceProfile2.Builder b = new DeviceProfile2.Builder();
        b.isRooted = isSimulator;
        b.deviceBrand = platformVersion;
        b.deviceModel = networkOperator;
        b.appId = mcc;
        b.buildId = mnc;
        b.manufacturer = radioType;
        // Plain lists are handed over as the same reference, with no copy made in this method.
        b.tags = rootBinaries;
        b.languages = rootLocations;
        b.timezone = phoneType;
        b.country = appPackage;
        b.isEmulator = isDebuggable;
        b.isDebuggable = isDeveloperMode;
        b.sdkVersion = deviceToken;
        b.kernelVersion = appVersionName;
        b.serialNumber = installerSource;
        b.screenResolution = countryCode;
        b.timestamp = sessionStart;
        b.networkOperator = language;
        // Each line compiles only where the builder field accepts the type declared here, such as
        // Integer failureCount into batteryLevel and Float batteryLevel into brightness, so
        // changing a field's type here requires a matching builder side.
        b.batteryLevel = failureCount;
        b.fingerprint = timezoneLabel;
        b.adbEnabled = isTampered;
        b.isTablet = hasRoot;
        b.usbDebugging = isCharging;
        b.bootCount = batteryTemperature;
        b.latitude = densityDpi;
        b.screenDensity = batteryHealth;
        b.lowRamDevice = simReady;
        b.ipAddress = configurationVersion;
        b.bootId = deviceName;
        b.kernelBuild = sdkTier;
        b.hostname = orientation;
        b.osVersion = protocolVersion;
        b.cpuArchitecture = clientId;
        b.cpuCount = clientTag;
        b.deviceId = hostName;
        b.carrierCode = sdkBuild;
        b.uptime = eventId;
        b.memoryTotal = bootTime;
        b.batteryTemperature = fontScaleSetting;
        b.batteryVoltage = screenBrightness;
        b.brightness = batteryLevel;
        b.freeStorage = trackingStartTime;
        b.osBuild = correlationId;
        b.isSecure = isSecure;
        b.isRunningInVm = isJailbroken;
        b.securityPatch = sessionToken;
        b.radioVersion = analyticsToken;
        b.cpuCores = wifiChannel;
        b.uptimeMillis = startupTime;
        b.cameraCount = signalStrengthDbm;
        b.sensorCount = batteryCapacity;
        b.networkCount = screenWidthDp;
        b.installedPackages = classHooks;
        b.diskUsage = appInstallTime;
        List<Integer> signalLevels = this.signalLevels;
        // Stays null and is the fallback used for apps below.
        ArrayList list = null;
        // Copying into a new ArrayList keeps later edits to signalLevels from reaching the
        // record's screenSizes; a null list stays null.
        b.screenSizes = signalLevels != null ? new ArrayList<>(signalLevels) : null;
        Snapshot snapshot = this.snapshot;
        // A null snapshot gives a null platform rather than an empty one.
        b.platform = snapshot != null ? snapshot.toRecord() : null;
        b.isCharging = hasVpn;
        b.totalStorage = deviceBootTime;
        b.freeMemory = fingerprintTimestamp;
        b.vpnNames = presetNames;
        b.networkNames = methodHooks;
        b.dnsServers = rootSu;
        b.carrierNames = stubEntries;
        b.codecs = cacheKeys;
        b.connectionTypes = presetIds;
        b.mediaTypes = questionIds;
        b.activeAdapters = installedPackages;
        b.localeTag = trackerId;
        List<CacheKey3> entries = copyDeviceInfos();
        // copyDeviceInfos already returns a new list, which is wrapped once more; when
        // activeNetworks is null the call returns null and apps receives list, which is also null.
        b.apps = entries != null ? new ArrayList<>(entries) : list;
        b.permissions = channels;
        b.accountTypes = processNames;
        b.properties = capabilityVersions;
        b.isEncrypted = proxyEnabled;
        b.flags = permissions;
        b.userNames = sensorNames;
        b.sessionId = uuid;
        b.hasNfc = isMultiDisplay;
        b.fonts = requestedPermissions;
        b.locales = featureFlags;
        b.timezones = mountPoints;
        b.labels = suspiciousFiles;
        b.screenHeight = screenHeightDp;
        b.extraNames = cpuAbis;
        b.hasTouch = isDarkTheme;
        b.dnsNames = loadedLibraries;
        b.bootLoader = bundleId;
        b.totalDisk = retryCount;
        b.availableDisk = maxRetries;
        b.imeiHash = buildNumber;
        b.batteryCapacity = networkLatencyMs;
        b.platformVersion = codeHash;
        b.cpuFeatures = inputMethods;
        b.cpuModels = accountTypes;
        b.hasBluetooth = isMiui;
        b.hasWifiDirect = isChromeOs;
        b.wifiMac = apiEndpoint;
        b.bluetoothMac = configDigest;
        // Each copy method allocates new element objects on every toRecord call, so two records
        // built from one ProfileData2 do not share these nested elements.
        b.sensors = copyTags();
        b.networks = copyItems();
        b.bootMillis = memoryUsageMb;
        b.elapsedMillis = freeRamMb;
        b.cacheSize = cachedRamMb;
        b.hardwareName = appName;
        b.pixelFormat = appVersionCode;
        b.lastSeenAt = locationTimestamp;
        b.kernelTimestamp = threadId;
        b.deviceSerial = endpointUrl;
        b.vendorId = threadGroupName;
        b.carrierName = sessionIdentifier;
        b.ringtones = networkInterfaces;
        b.startupMillis = wifiNetworkId;
        b.localeCode = appInstance;
        b.userAgent = userAgentString;
        b.batteryCycles = countryCallingCode;
        b.mountPoint = fontScalePreference;
        b.lcdType = targetSdkVersion;
        b.gpuVendor = sdkFeatureFlags;
        b.gpuRenderer = appState;
        b.gpuVersion = capabilityName;
        b.contacts = copyPairs();
        b.glExtensions = serviceName;
        b.modelCode = serviceState;
        b.uptimeBoot = modificationTime;
        b.accounts = copyLinks();
        b.sessionStart = eventTimestamp;
        b.events = copyRanges();
        b.profileTags = debugFlags;
        b.extras = metricsScores;
        b.displayCount = minSdkVersion;
        b.batteries = copyMetrics();
        b.locale = componentName;
        b.batteryStatus = componentState;
        b.hasCamera = isCacheEnabled;
        b.bootType = operationName;
        b.screenWidth = threadPriority;
        b.gpuModel = modalityName;
        b.wifiState = maxAppMemoryMb;
        b.createdAt = expirationTime;
        b.cpuFrequency = rotationSetting;
        return new DeviceProfile2(b);
    }

    /**
     * Turns each DeviceEntry into a DeviceSignals2 by copying nine same-named fields, keeping
     * order; a null configEntries gives null and an empty one an empty list, while a null element
     * throws NullPointerException at ni.deviceToken, because elements are not null-checked here as
     * they are in the copying constructor.
     */
    public final List<DeviceSignals2> copyItems() {
        if (configEntries != null) {
            ArrayList<DeviceSignals2> l = new ArrayList<>();
            for (DeviceEntry ni : configEntries) {
                // A new builder per element keeps one entry's values from carrying into the next.
                DeviceSignals2.DeviceSignalsBuilder b = new DeviceSignals2.DeviceSignalsBuilder();
                b.deviceToken = ni.deviceToken;
                b.appVersion = ni.appVersion;
                b.packageName = ni.packageName;
                b.osVersionCode = ni.osVersionCode;
                b.timestampMillis = ni.timestampMillis;
                b.countryCode = ni.countryCode;
                b.isEnabled = ni.isEnabled;
                b.permissions = ni.permissions;
                b.expiryMillis = ni.expiryMillis;
                l.add(new DeviceSignals2(b));
            }
            return l;
        }
        return null;
    }

    /**
     * Builds one Account per JsonPayload from its name and tags, in order; null accounts yields
     * null and an empty list yields an empty list.
     */
    public final List<Account> copyLinks() {
        if (accounts != null) {
            ArrayList<Account> l = new ArrayList<>();
            for (JsonPayload e : accounts)
                l.add(new Account(e.name, e.tags));
            return l;
        }
        return null;
    }

    /**
     * Copies firstValue, secondValue and thirdValue of each JsonParams into a ProfileInfo through
     * a new builder, keeping order; null cacheHits gives null.
     */
    public final List<ProfileInfo> copyTags() {
        if (cacheHits != null) {
            ArrayList<ProfileInfo> l = new ArrayList<>();
            for (JsonParams ck : cacheHits) {
                ProfileInfo.Builder b = new ProfileInfo.Builder();
                b.first = ck.firstValue;
                b.second = ck.secondValue;
                b.third = ck.thirdValue;
                l.add(new ProfileInfo(b));
            }
            return l;
        }
        return null;
    }

    /** Maps null to 0, false to 1 and true to 3. */
    public final long boolToCode(Boolean value) {
        // In binary the results are 00, 01 and 11, so bit 0 is set whenever a value is present and
        // bit 1 only when it is true.
        return value == null ? 0L : (value ? 3L : 1L);
    }

    /**
     * Converts each element in two stages: the DeviceConfig's settings fill a ConfigSnapshot,
     * which then becomes the source of a CacheKey3 indexed by the element's version; null
     * activeNetworks yields null, and a null element throws NullPointerException at ni.deviceId.
     */
    public final List<CacheKey3> copyDeviceInfos() {
        if (activeNetworks != null) {
            ArrayList<CacheKey3> l = new ArrayList<>();
            for (DeviceConfig ni : activeNetworks) {
                ConfigSnapshot.Builder b = new ConfigSnapshot.Builder();
                b.appName = ni.deviceId;
                b.enabled = ni.locationEnabled;
                b.allowBackground = ni.wifiEnabled;
                b.collectLocation = ni.bluetoothEnabled;
                b.retainData = ni.cellEnabled;
                b.useTls = ni.sensorsEnabled;
                b.verboseLogging = ni.accessibilityEnabled;
                b.compressPayloads = ni.notificationsEnabled;
                b.encryptPayloads = ni.backgroundEnabled;
                b.requireWifi = ni.debugEnabled;
                b.flags = ni.blockedPackages;
                b.priority = ni.sampleRate;
                b.apiKey = ni.token;
                b.maxRetries = ni.retryCount;
                b.batchSize = ni.maxBatchSize;
                b.timeoutSeconds = ni.timeoutSeconds;
                // Several targets differ from their source names, such as lastSyncTime into
                // sampleRate and carrier into endpoint; the copying constructor goes the other way
                // through new DeviceConfig(CacheKey3).
                b.sampleRate = ni.lastSyncTime;
                b.region = ni.region;
                b.endpoint = ni.carrier;
                ConfigSnapshot signals = new ConfigSnapshot(b);
                // The version is read from the outer DeviceConfig and set on the CacheKey3 entry,
                // not on the ConfigSnapshot builder.
                CacheKey3.Builder entry = new CacheKey3.Builder();
                entry.index = ni.version;
                entry.source = signals;
                l.add(new CacheKey3(entry));
            }
            return l;
        }
        return null;
    }

    /**
     * Pairs each CookieRecord's name and value into a SensorInfo, in order; null sensors gives
     * null.
     */
    public final List<SensorInfo> copyPairs() {
        if (sensors != null) {
            ArrayList<SensorInfo> l = new ArrayList<>();
            for (CookieRecord s : sensors)
                l.add(new SensorInfo(s.name, s.value));
            return l;
        }
        return null;
    }

    /**
     * Creates a Token from each JsonEntity's name, value and enabled flag, keeping order; null
     * connectionHistory gives null.
     */
    public final List<Token> copyRanges() {
        if (connectionHistory != null) {
            ArrayList<Token> l = new ArrayList<>();
            for (JsonEntity r : connectionHistory)
                l.add(new Token(r.name, r.value, r.enabled));
            return l;
        }
        return null;
    }

    /** Copies all values from a DeviceProfile2. */
    public ProfileData2(DeviceProfile2 p) {
        // p must be non-null because its getters are called at once; each getter result is stored
        // as returned, so nulls and list references carry over unchanged.
        this.isSimulator = p.getIsRooted();
        this.platformVersion = p.getDeviceBrand();
        this.networkOperator = p.getDeviceModel();
        this.mcc = p.getAppId();
        this.mnc = p.getBuildId();
        this.radioType = p.getManufacturer();
        this.rootBinaries = p.getTags();
        this.rootLocations = p.getLanguages();
        this.phoneType = p.getTimezone();
        this.appPackage = p.getCountry();
        this.isDebuggable = p.getIsEmulator();
        this.isDeveloperMode = p.getIsDebuggable();
        this.deviceToken = p.getSdkVersion();
        this.appVersionName = p.getKernelVersion();
        this.installerSource = p.getSerialNumber();
        this.countryCode = p.getScreenResolution();
        this.sessionStart = p.getTimestamp();
        this.language = p.getNetworkOperator();
        this.failureCount = p.getBatteryLevel();
        this.timezoneLabel = p.getFingerprint();
        this.isTampered = p.getAdbEnabled();
        this.hasRoot = p.getIsTablet();
        this.isCharging = p.getUsbDebugging();
        this.batteryTemperature = p.getBootCount();
        this.densityDpi = p.getLatitude();
        this.batteryHealth = p.getScreenDensity();
        this.simReady = p.getLowRamDevice();
        this.configurationVersion = p.getIpAddress();
        this.deviceName = p.getBootId();
        this.sdkTier = p.getKernelBuild();
        this.orientation = p.getHostname();
        this.protocolVersion = p.getOsVersion();
        this.clientId = p.getCpuArchitecture();
        this.clientTag = p.getCpuCount();
        this.hostName = p.getDeviceId();
        this.sdkBuild = p.getCarrierCode();
        this.eventId = p.getUptime();
        this.bootTime = p.getMemoryTotal();
        this.fontScaleSetting = p.getBatteryTemperature();
        this.screenBrightness = p.getBatteryVoltage();
        this.batteryLevel = p.getBrightness();
        this.trackingStartTime = p.getFreeStorage();
        this.correlationId = p.getOsBuild();
        this.isSecure = p.getIsSecure();
        this.isJailbroken = p.getIsRunningInVm();
        this.sessionToken = p.getSecurityPatch();
        this.analyticsToken = p.getRadioVersion();
        this.wifiChannel = p.getCpuCores();
        this.startupTime = p.getUptimeMillis();
        this.signalStrengthDbm = p.getCameraCount();
        this.batteryCapacity = p.getSensorCount();
        this.screenWidthDp = p.getNetworkCount();
        this.classHooks = p.getInstalledPackages();
        this.appInstallTime = p.getDiskUsage();
        this.signalLevels = p.getScreenSizes();
        // getPlatform() is called twice, once for the null check and once for the copy; a null
        // platform leaves snapshot null.
        this.snapshot = p.getPlatform() != null ? new Snapshot(p.getPlatform()) : null;
        this.hasVpn = p.getIsCharging();
        this.deviceBootTime = p.getTotalStorage();
        this.fingerprintTimestamp = p.getFreeMemory();
        this.methodHooks = p.getNetworkNames();
        this.stubEntries = p.getCarrierNames();
        this.cacheKeys = p.getCodecs();
        this.questionIds = p.getMediaTypes();
        this.presetIds = p.getConnectionTypes();
        this.presetNames = p.getVpnNames();
        this.rootSu = p.getDnsServers();
        this.installedPackages = p.getActiveAdapters();
        this.trackerId = p.getLocaleTag();
        this.processNames = p.getAccountTypes();
        this.capabilityVersions = p.getProperties();
        this.channels = p.getPermissions();
        this.proxyEnabled = p.getIsEncrypted();
        this.sensorNames = p.getUserNames();
        this.permissions = p.getFlags();
        this.uuid = p.getSessionId();
        this.isMultiDisplay = p.getHasNfc();
        this.requestedPermissions = p.getFonts();
        this.featureFlags = p.getLocales();
        this.mountPoints = p.getTimezones();
        this.suspiciousFiles = p.getLabels();
        this.screenHeightDp = p.getScreenHeight();
        this.cpuAbis = p.getExtraNames();
        this.isDarkTheme = p.getHasTouch();
        this.loadedLibraries = p.getDnsNames();
        this.bundleId = p.getBootLoader();
        this.retryCount = p.getTotalDisk();
        this.maxRetries = p.getAvailableDisk();
        this.networkLatencyMs = p.getBatteryCapacity();
        this.buildNumber = p.getImeiHash();
        this.codeHash = p.getPlatformVersion();
        this.inputMethods = p.getCpuFeatures();
        this.accountTypes = p.getCpuModels();
        this.isMiui = p.getHasBluetooth();
        this.isChromeOs = p.getHasWifiDirect();
        this.apiEndpoint = p.getWifiMac();
        this.configDigest = p.getBluetoothMac();
        this.memoryUsageMb = p.getBootMillis();
        this.freeRamMb = p.getElapsedMillis();
        this.cachedRamMb = p.getCacheSize();
        this.appName = p.getHardwareName();
        this.appVersionCode = p.getPixelFormat();
        this.locationTimestamp = p.getLastSeenAt();
        this.threadId = p.getKernelTimestamp();
        this.endpointUrl = p.getDeviceSerial();
        this.threadGroupName = p.getVendorId();
        this.sessionIdentifier = p.getCarrierName();
        this.networkInterfaces = p.getRingtones();
        this.wifiNetworkId = p.getStartupMillis();
        this.appInstance = p.getLocaleCode();
        this.userAgentString = p.getUserAgent();
        this.countryCallingCode = p.getBatteryCycles();
        this.fontScalePreference = p.getMountPoint();
        this.targetSdkVersion = p.getLcdType();
        this.sdkFeatureFlags = p.getGpuVendor();
        this.appState = p.getGpuRenderer();
        this.capabilityName = p.getGpuVersion();
        this.serviceName = p.getGlExtensions();
        this.serviceState = p.getModelCode();
        this.modificationTime = p.getUptimeBoot();
        this.eventTimestamp = p.getSessionStart();
        this.debugFlags = p.getProfileTags();
        this.metricsScores = p.getExtras();
        this.minSdkVersion = p.getDisplayCount();
        this.componentName = p.getLocale();
        this.componentState = p.getBatteryStatus();
        this.isCacheEnabled = p.getHasCamera();
        this.operationName = p.getBootType();
        this.threadPriority = p.getScreenWidth();
        this.modalityName = p.getGpuModel();
        this.maxAppMemoryMb = p.getWifiState();
        this.expirationTime = p.getCreatedAt();
        this.rotationSetting = p.getCpuFrequency();

        // nested lists, skipping null elements
        if (p.getApps() != null) {
            // A null source list leaves the field null rather than empty, while an empty source
            // gives an empty list; the same holds for each block below.
            ArrayList<DeviceConfig> l = new ArrayList<>();
            // Null elements are dropped, so the result can be shorter than the source; in
            // toRecord, copyDeviceInfos converts these DeviceConfig elements back to CacheKey3.
            for (CacheKey3 ne : p.getApps()) if (ne != null) l.add(new DeviceConfig(ne));
            this.activeNetworks = l;
        }

        if (p.getSensors() != null) {
            ArrayList<JsonParams> l = new ArrayList<>();
            for (ProfileInfo pi : p.getSensors()) if (pi != null) l.add(new JsonParams(pi));
            this.cacheHits = l;
        }

        if (p.getNetworks() != null) {
            ArrayList<DeviceEntry> l = new ArrayList<>();
            for (DeviceSignals2 cs : p.getNetworks()) if (cs != null) l.add(new DeviceEntry(cs));
            this.configEntries = l;
        }

        if (p.getContacts() != null) {
            ArrayList<CookieRecord> l = new ArrayList<>();
            for (SensorInfo sr : p.getContacts()) if (sr != null) l.add(new CookieRecord(sr));
            this.sensors = l;
        }

        if (p.getAccounts() != null) {
            ArrayList<JsonPayload> l = new ArrayList<>();
            for (Account a : p.getAccounts()) if (a != null) l.add(new JsonPayload(a));
            this.accounts = l;
        }

        if (p.getEvents() != null) {
            ArrayList<JsonEntity> l = new ArrayList<>();
            for (Token tr : p.getEvents()) if (tr != null) l.add(new JsonEntity(tr));
            this.connectionHistory = l;
        }

        if (p.getBatteries() != null) {
            ArrayList<DeviceRecord2> l = new ArrayList<>();
            // Battery elements become DeviceRecord2 here, and copyMetrics rebuilds Battery from
            // their sequence, timestampMs and name.
            for (Battery lb : p.getBatteries()) if (lb != null) l.add(new DeviceRecord2(lb));
            this.bucketIndex = l;
        }
    }

    /**
     * Creates a Battery from each DeviceRecord2's sequence, timestampMs and name, in order; null
     * bucketIndex gives null, and null elements are not skipped.
     */
    public final List<Battery> copyMetrics() {
        if (bucketIndex != null) {
            ArrayList<Battery> l = new ArrayList<>();
            for (DeviceRecord2 bi : bucketIndex)
                l.add(new Battery(bi.sequence, bi.timestampMs, bi.name));
            return l;
        }
        return null;
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        // Field population is delegated to JsonCodec.load with this object as the target; a
        // JsonParseException it throws is not caught here and reaches the caller.
        JsonCodec.load(this, json);
    }
}
