package com.alvotia.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** Mutable, JSON-loadable counterpart of {@link DeviceProfile2}. */
public class ProfileData2 implements JsonDeserializable {

    // field01..field139: the values JsonCodec reads and writes, in DeviceProfile2's field order (see toRecord)
    public Boolean field01;
    public String field02;
    public String field03;
    public String field04;
    public String field05;
    public String field06;
    public List<String> field07;
    public List<String> field08;
    public String field09;
    public String field10;
    public Boolean field11;
    public Boolean field12;
    public String field13;
    public String field14;
    public String field15;
    public String field16;
    public Long field17;
    public String field18;
    public Integer field19;
    public String field20;
    public Boolean field21;
    public Boolean field22;
    public Boolean field23;
    public Integer field24;
    public Double field25;
    public Integer field26;
    public Boolean field27;
    public String field28;
    public String field29;
    public String field30;
    public String field31;
    public String field32;
    public String field33;
    public String field34;
    public String field35;
    public String field36;
    public String field37;
    public Long field38;
    public Double field39;
    public Double field40;
    public Float field41;
    public Long field42;
    public String field43;
    public Boolean field44;
    public Boolean field45;
    public String field46;
    public String field47;
    public Integer field48;
    public Long field49;
    public Integer field50;
    public Integer field51;
    public Integer field52;
    public List<String> field53;
    public Long field54;
    public List<Integer> field55;
    public Snapshot field56;
    public Boolean field57;
    public Long field58;
    public Long field59;
    public List<String> field60;
    public List<String> field61;
    public List<String> field62;
    public List<String> field63;
    public List<String> field64;
    public List<String> field65;
    public List<String> field66;
    public List<String> field67;
    public List<DeviceConfig> field68;
    public String field69;
    public List<String> field70;
    public List<String> field71;
    public Map<String, String> field72;
    public Boolean field73;
    public List<String> field74;
    public List<String> field75;
    public String field76;
    public Boolean field77;
    public List<String> field78;
    public List<String> field79;
    public List<String> field80;
    public List<String> field81;
    public Integer field82;
    public List<String> field83;
    public Boolean field84;
    public List<String> field85;
    public String field86;
    public Long field87;
    public Long field88;
    public Long field89;
    public String field90;
    public String field91;
    public List<String> field92;
    public List<String> field93;
    public Boolean field94;
    public Boolean field95;
    public String field96;
    public String field97;
    public List<JsonParams> field98;
    public List<DeviceEntry> field99;
    public Long field100;
    public Long field101;
    public Long field102;
    public String field103;
    public Integer field104;
    public Long field105;
    public String field106;
    public String field107;
    public String field108;
    public String field109;
    public List<String> field110;
    public Long field111;
    public String field112;
    public String field113;
    public String field114;
    public Integer field115;
    public Long field116;
    public String field117;
    public String field118;
    public String field119;
    public List<JsonPayload> field120;
    public String field121;
    public String field122;
    public Long field123;
    public List<CookieRecord> field124;
    public Long field125;
    public List<JsonEntity> field126;
    public List<String> field127;
    public Map<String, String> field128;
    public Integer field129;
    public List<DeviceRecord2> field130;
    public String field131;
    public String field132;
    public Boolean field133;
    public String field134;
    public Integer field135;
    public String field136;
    public Integer field137;
    public Long field138;
    public Integer field139;

    public ProfileData2() {}

    /** Builds a DeviceProfile2 from the values held by this object. */
    public DeviceProfile2 toRecord() {
        DeviceProfile2.Builder b = new DeviceProfile2.Builder();
        b.isRooted = field01;
        b.deviceBrand = field02;
        b.deviceModel = field03;
        b.appId = field04;
        b.buildId = field05;
        b.manufacturer = field06;
        b.tags = field07;
        b.languages = field08;
        b.timezone = field09;
        b.country = field10;
        b.isEmulator = field11;
        b.isDebuggable = field12;
        b.sdkVersion = field13;
        b.kernelVersion = field14;
        b.serialNumber = field15;
        b.screenResolution = field16;
        b.timestamp = field17;
        b.networkOperator = field18;
        b.batteryLevel = field19;
        b.fingerprint = field20;
        b.adbEnabled = field21;
        b.isTablet = field22;
        b.usbDebugging = field23;
        b.bootCount = field24;
        b.latitude = field25;
        b.screenDensity = field26;
        b.lowRamDevice = field27;
        b.ipAddress = field28;
        b.bootId = field29;
        b.kernelBuild = field30;
        b.hostname = field31;
        b.osVersion = field32;
        b.cpuArchitecture = field33;
        b.cpuCount = field34;
        b.deviceId = field35;
        b.carrierCode = field36;
        b.uptime = field37;
        b.memoryTotal = field38;
        b.batteryTemperature = field39;
        b.batteryVoltage = field40;
        b.brightness = field41;
        b.freeStorage = field42;
        b.osBuild = field43;
        b.isSecure = field44;
        b.isRunningInVm = field45;
        b.securityPatch = field46;
        b.radioVersion = field47;
        b.cpuCores = field48;
        b.uptimeMillis = field49;
        b.cameraCount = field50;
        b.sensorCount = field51;
        b.networkCount = field52;
        b.installedPackages = field53;
        b.diskUsage = field54;
        List<Integer> signalLevels = this.field55;
        ArrayList list = null;
        b.screenSizes = signalLevels != null ? new ArrayList<>(signalLevels) : null;
        Snapshot snapshot = this.field56;
        b.platform = snapshot != null ? snapshot.toRecord() : null;
        b.isCharging = field57;
        b.totalStorage = field58;
        b.freeMemory = field59;
        b.vpnNames = field65;
        b.networkNames = field60;
        b.dnsServers = field66;
        b.carrierNames = field61;
        b.codecs = field62;
        b.connectionTypes = field64;
        b.mediaTypes = field63;
        b.activeAdapters = field67;
        b.localeTag = field69;
        List<CacheKey3> entries = copyDeviceInfos();
        b.apps = entries != null ? new ArrayList<>(entries) : list;
        b.permissions = field71;
        b.accountTypes = field70;
        b.properties = field72;
        b.isEncrypted = field73;
        b.flags = field75;
        b.userNames = field74;
        b.sessionId = field76;
        b.hasNfc = field77;
        b.fonts = field78;
        b.locales = field79;
        b.timezones = field80;
        b.labels = field81;
        b.screenHeight = field82;
        b.extraNames = field83;
        b.hasTouch = field84;
        b.dnsNames = field85;
        b.bootLoader = field86;
        b.totalDisk = field87;
        b.availableDisk = field88;
        b.imeiHash = field90;
        b.batteryCapacity = field89;
        b.platformVersion = field91;
        b.cpuFeatures = field92;
        b.cpuModels = field93;
        b.hasBluetooth = field94;
        b.hasWifiDirect = field95;
        b.wifiMac = field96;
        b.bluetoothMac = field97;
        b.sensors = copyTags();
        b.networks = copyItems();
        b.bootMillis = field100;
        b.elapsedMillis = field101;
        b.cacheSize = field102;
        b.hardwareName = field103;
        b.pixelFormat = field104;
        b.lastSeenAt = field105;
        b.kernelTimestamp = field106;
        b.deviceSerial = field107;
        b.vendorId = field108;
        b.carrierName = field109;
        b.ringtones = field110;
        b.startupMillis = field111;
        b.localeCode = field112;
        b.userAgent = field113;
        b.batteryCycles = field116;
        b.mountPoint = field114;
        b.lcdType = field115;
        b.gpuVendor = field117;
        b.gpuRenderer = field118;
        b.gpuVersion = field119;
        b.contacts = copyPairs();
        b.glExtensions = field121;
        b.modelCode = field122;
        b.uptimeBoot = field123;
        b.accounts = copyLinks();
        b.sessionStart = field125;
        b.events = copyRanges();
        b.profileTags = field127;
        b.extras = field128;
        b.displayCount = field129;
        b.batteries = copyMetrics();
        b.locale = field131;
        b.batteryStatus = field132;
        b.hasCamera = field133;
        b.bootType = field134;
        b.screenWidth = field135;
        b.gpuModel = field136;
        b.wifiState = field137;
        b.createdAt = field138;
        b.cpuFrequency = field139;
        return new DeviceProfile2(b);
    }

    public final List<DeviceSignals2> copyItems() {
        if (field99 != null) {
            ArrayList<DeviceSignals2> l = new ArrayList<>();
            for (DeviceEntry ni : field99) {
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

    public final List<Account> copyLinks() {
        if (field120 != null) {
            ArrayList<Account> l = new ArrayList<>();
            for (JsonPayload e : field120)
                l.add(new Account(e.name, e.tags));
            return l;
        }
        return null;
    }

    public final List<ProfileInfo> copyTags() {
        if (field98 != null) {
            ArrayList<ProfileInfo> l = new ArrayList<>();
            for (JsonParams ck : field98) {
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
        return value == null ? 0L : (value ? 3L : 1L);
    }

    public final List<CacheKey3> copyDeviceInfos() {
        if (field68 != null) {
            ArrayList<CacheKey3> l = new ArrayList<>();
            for (DeviceConfig ni : field68) {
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
                b.sampleRate = ni.lastSyncTime;
                b.region = ni.region;
                b.endpoint = ni.carrier;
                ConfigSnapshot signals = new ConfigSnapshot(b);
                CacheKey3.Builder entry = new CacheKey3.Builder();
                entry.index = ni.version;
                entry.source = signals;
                l.add(new CacheKey3(entry));
            }
            return l;
        }
        return null;
    }

    public final List<SensorInfo> copyPairs() {
        if (field124 != null) {
            ArrayList<SensorInfo> l = new ArrayList<>();
            for (CookieRecord s : field124)
                l.add(new SensorInfo(s.name, s.value));
            return l;
        }
        return null;
    }

    public final List<Token> copyRanges() {
        if (field126 != null) {
            ArrayList<Token> l = new ArrayList<>();
            for (JsonEntity r : field126)
                l.add(new Token(r.name, r.value, r.enabled));
            return l;
        }
        return null;
    }

    /** Copies all values from a DeviceProfile2. */
    public ProfileData2(DeviceProfile2 p) {
        this.field01 = p.getIsRooted();
        this.field02 = p.getDeviceBrand();
        this.field03 = p.getDeviceModel();
        this.field04 = p.getAppId();
        this.field05 = p.getBuildId();
        this.field06 = p.getManufacturer();
        this.field07 = p.getTags();
        this.field08 = p.getLanguages();
        this.field09 = p.getTimezone();
        this.field10 = p.getCountry();
        this.field11 = p.getIsEmulator();
        this.field12 = p.getIsDebuggable();
        this.field13 = p.getSdkVersion();
        this.field14 = p.getKernelVersion();
        this.field15 = p.getSerialNumber();
        this.field16 = p.getScreenResolution();
        this.field17 = p.getTimestamp();
        this.field18 = p.getNetworkOperator();
        this.field19 = p.getBatteryLevel();
        this.field20 = p.getFingerprint();
        this.field21 = p.getAdbEnabled();
        this.field22 = p.getIsTablet();
        this.field23 = p.getUsbDebugging();
        this.field24 = p.getBootCount();
        this.field25 = p.getLatitude();
        this.field26 = p.getScreenDensity();
        this.field27 = p.getLowRamDevice();
        this.field28 = p.getIpAddress();
        this.field29 = p.getBootId();
        this.field30 = p.getKernelBuild();
        this.field31 = p.getHostname();
        this.field32 = p.getOsVersion();
        this.field33 = p.getCpuArchitecture();
        this.field34 = p.getCpuCount();
        this.field35 = p.getDeviceId();
        this.field36 = p.getCarrierCode();
        this.field37 = p.getUptime();
        this.field38 = p.getMemoryTotal();
        this.field39 = p.getBatteryTemperature();
        this.field40 = p.getBatteryVoltage();
        this.field41 = p.getBrightness();
        this.field42 = p.getFreeStorage();
        this.field43 = p.getOsBuild();
        this.field44 = p.getIsSecure();
        this.field45 = p.getIsRunningInVm();
        this.field46 = p.getSecurityPatch();
        this.field47 = p.getRadioVersion();
        this.field48 = p.getCpuCores();
        this.field49 = p.getUptimeMillis();
        this.field50 = p.getCameraCount();
        this.field51 = p.getSensorCount();
        this.field52 = p.getNetworkCount();
        this.field53 = p.getInstalledPackages();
        this.field54 = p.getDiskUsage();
        this.field55 = p.getScreenSizes();
        this.field56 = p.getPlatform() != null ? new Snapshot(p.getPlatform()) : null;
        this.field57 = p.getIsCharging();
        this.field58 = p.getTotalStorage();
        this.field59 = p.getFreeMemory();
        this.field60 = p.getNetworkNames();
        this.field61 = p.getCarrierNames();
        this.field62 = p.getCodecs();
        this.field63 = p.getMediaTypes();
        this.field64 = p.getConnectionTypes();
        this.field65 = p.getVpnNames();
        this.field66 = p.getDnsServers();
        this.field67 = p.getActiveAdapters();
        this.field69 = p.getLocaleTag();
        this.field70 = p.getAccountTypes();
        this.field72 = p.getProperties();
        this.field71 = p.getPermissions();
        this.field73 = p.getIsEncrypted();
        this.field74 = p.getUserNames();
        this.field75 = p.getFlags();
        this.field76 = p.getSessionId();
        this.field77 = p.getHasNfc();
        this.field78 = p.getFonts();
        this.field79 = p.getLocales();
        this.field80 = p.getTimezones();
        this.field81 = p.getLabels();
        this.field82 = p.getScreenHeight();
        this.field83 = p.getExtraNames();
        this.field84 = p.getHasTouch();
        this.field85 = p.getDnsNames();
        this.field86 = p.getBootLoader();
        this.field87 = p.getTotalDisk();
        this.field88 = p.getAvailableDisk();
        this.field89 = p.getBatteryCapacity();
        this.field90 = p.getImeiHash();
        this.field91 = p.getPlatformVersion();
        this.field92 = p.getCpuFeatures();
        this.field93 = p.getCpuModels();
        this.field94 = p.getHasBluetooth();
        this.field95 = p.getHasWifiDirect();
        this.field96 = p.getWifiMac();
        this.field97 = p.getBluetoothMac();
        this.field100 = p.getBootMillis();
        this.field101 = p.getElapsedMillis();
        this.field102 = p.getCacheSize();
        this.field103 = p.getHardwareName();
        this.field104 = p.getPixelFormat();
        this.field105 = p.getLastSeenAt();
        this.field106 = p.getKernelTimestamp();
        this.field107 = p.getDeviceSerial();
        this.field108 = p.getVendorId();
        this.field109 = p.getCarrierName();
        this.field110 = p.getRingtones();
        this.field111 = p.getStartupMillis();
        this.field112 = p.getLocaleCode();
        this.field113 = p.getUserAgent();
        this.field116 = p.getBatteryCycles();
        this.field114 = p.getMountPoint();
        this.field115 = p.getLcdType();
        this.field117 = p.getGpuVendor();
        this.field118 = p.getGpuRenderer();
        this.field119 = p.getGpuVersion();
        this.field121 = p.getGlExtensions();
        this.field122 = p.getModelCode();
        this.field123 = p.getUptimeBoot();
        this.field125 = p.getSessionStart();
        this.field127 = p.getProfileTags();
        this.field128 = p.getExtras();
        this.field129 = p.getDisplayCount();
        this.field131 = p.getLocale();
        this.field132 = p.getBatteryStatus();
        this.field133 = p.getHasCamera();
        this.field134 = p.getBootType();
        this.field135 = p.getScreenWidth();
        this.field136 = p.getGpuModel();
        this.field137 = p.getWifiState();
        this.field138 = p.getCreatedAt();
        this.field139 = p.getCpuFrequency();

        // nested lists, skipping null elements
        if (p.getApps() != null) {
            ArrayList<DeviceConfig> l = new ArrayList<>();
            for (CacheKey3 ne : p.getApps()) if (ne != null) l.add(new DeviceConfig(ne));
            this.field68 = l;
        }

        if (p.getSensors() != null) {
            ArrayList<JsonParams> l = new ArrayList<>();
            for (ProfileInfo pi : p.getSensors()) if (pi != null) l.add(new JsonParams(pi));
            this.field98 = l;
        }

        if (p.getNetworks() != null) {
            ArrayList<DeviceEntry> l = new ArrayList<>();
            for (DeviceSignals2 cs : p.getNetworks()) if (cs != null) l.add(new DeviceEntry(cs));
            this.field99 = l;
        }

        if (p.getContacts() != null) {
            ArrayList<CookieRecord> l = new ArrayList<>();
            for (SensorInfo sr : p.getContacts()) if (sr != null) l.add(new CookieRecord(sr));
            this.field124 = l;
        }

        if (p.getAccounts() != null) {
            ArrayList<JsonPayload> l = new ArrayList<>();
            for (Account a : p.getAccounts()) if (a != null) l.add(new JsonPayload(a));
            this.field120 = l;
        }

        if (p.getEvents() != null) {
            ArrayList<JsonEntity> l = new ArrayList<>();
            for (Token tr : p.getEvents()) if (tr != null) l.add(new JsonEntity(tr));
            this.field126 = l;
        }

        if (p.getBatteries() != null) {
            ArrayList<DeviceRecord2> l = new ArrayList<>();
            for (Battery lb : p.getBatteries()) if (lb != null) l.add(new DeviceRecord2(lb));
            this.field130 = l;
        }
    }

    public final List<Battery> copyMetrics() {
        if (field130 != null) {
            ArrayList<Battery> l = new ArrayList<>();
            for (DeviceRecord2 bi : field130)
                l.add(new Battery(bi.sequence, bi.timestampMs, bi.name));
            return l;
        }
        return null;
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        JsonCodec.load(this, json);
    }
}
