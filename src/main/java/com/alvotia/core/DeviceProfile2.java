/*
 * Carries a large set of device, system, network and app attributes as one value object that
 * implements Event, filled in by copying from a mutable nested Builder. Callers assign the
 * Builder's public fields directly and pass the Builder to the public constructor, which reads
 * each value through the Builder's static accessors into a final field; there is no build method.
 * Every attribute has a boxed or reference type, so any value left unset on the Builder arrives as
 * null. equals and hashCode cover the same fields with null-safe comparisons, and toString falls
 * back to Object's form, which embeds that field-based hash.
 */
package com.alvotia.core;

import java.util.List;
import java.util.Map;

/**
 * Instances act as value objects: two profiles are equal only when both are exactly this class and
 * every field matches under its own equals, with null matching only null. Fields are public and
 * final, and each has a getter that returns the same reference, so the two access routes never
 * disagree. Collections and maps are held by reference, not copied, so a profile is fixed only in
 * which object each field points to, not in that object's contents.
 */
public class DeviceProfile2 implements Event {
    /**
     * Boolean fields such as this one have three states: true, false, or null when the Builder
     * never set them. equals and hashCode keep null apart from false: a profile with null here
     * never equals one with false, and the two add 0 and 1237 to the hash.
     */
    public final Boolean isRooted;
    public final String deviceBrand;
    public final String deviceModel;
    public final String appId;
    public final String buildId;
    public final String manufacturer;
    /**
     * Holds whatever list object the Builder's tags field pointed at when the constructor ran.
     * Later changes to that list, made through the Builder or through this field, show up in both
     * places and also shift this profile's hashCode.
     */
    public final List<String> tags;
    public final List<String> languages;
    public final String timezone;
    public final String country;
    public final Boolean isEmulator;
    public final Boolean isDebuggable;
    /**
     * Version-like values here and in kernelVersion, osVersion and platformVersion are plain
     * Strings compared with String.equals, so equality is exact text: "9" and "09" are different
     * values, and no numeric parsing or ordering is applied anywhere in this class.
     */
    public final String sdkVersion;
    public final String kernelVersion;
    public final String serialNumber;
    public final String screenResolution;
    /**
     * Enters hashCode through Long.hashCode, which XORs the high 32 bits onto the low 32: a value
     * of 5 hashes to 5, and 4294967296 (1 shifted left 32) hashes to 1. Every other Long field
     * here is folded the same way.
     */
    public final Long timestamp;
    public final String networkOperator;
    /**
     * null means unset and is kept apart from 0 by equals. In hashCode, null adds 0 and Integer 0
     * also adds 0, so the two collide in the hash yet still compare unequal.
     */
    public final Integer batteryLevel;
    public final String fingerprint;
    public final Boolean adbEnabled;
    public final Boolean isTablet;
    public final Boolean usbDebugging;
    public final Integer bootCount;
    /**
     * Compared with Double.equals, which works on the bit pattern: NaN equals NaN, while 0.0 and
     * -0.0 are unequal, unlike the == operator on primitive doubles. batteryTemperature and
     * batteryVoltage follow the same rule.
     */
    public final Double latitude;
    public final Integer screenDensity;
    public final Boolean lowRamDevice;
    public final String ipAddress;
    public final String bootId;
    public final String kernelBuild;
    public final String hostname;
    public final String osVersion;
    public final String cpuArchitecture;
    /**
     * Stored as a String even though cpuCores below is an Integer. The class never converts or
     * cross-checks them, so "8" here and 8 in cpuCores are independent values, and either can be
     * null without the other.
     */
    public final String cpuCount;
    public final String deviceId;
    public final String carrierCode;
    /**
     * A String, separate from the Long fields uptimeMillis and uptimeBoot. Nothing in this class
     * derives one from another, so they can disagree, and each takes part in equality on its own.
     */
    public final String uptime;
    public final Long memoryTotal;
    public final Double batteryTemperature;
    public final Double batteryVoltage;
    /**
     * Compared with Float.equals, so as with the Double fields NaN equals NaN and 0.0f differs
     * from -0.0f. Its hash is the value's raw int bits.
     */
    public final Float brightness;
    public final Long freeStorage;
    public final String osBuild;
    public final Boolean isSecure;
    public final Boolean isRunningInVm;
    public final String securityPatch;
    public final String radioVersion;
    public final Integer cpuCores;
    public final Long uptimeMillis;
    public final Integer cameraCount;
    /**
     * Independent of the sensors list: the constructor copies both separately, and nothing checks
     * that this count equals sensors.size(). cameraCount and hasCamera, and networkCount and
     * networks, are unlinked in the same way.
     */
    public final Integer sensorCount;
    public final Integer networkCount;
    /**
     * List equality and hash depend on order: ["a", "b"] and ["b", "a"] make two profiles unequal
     * even with the same contents, and a list with a repeated entry differs from one without it.
     */
    public final List<String> installedPackages;
    public final Long diskUsage;
    /**
     * Elements are compared as Integer values. The List hash starts at 1 and folds each element as
     * 31 * h + element hash, so [1, 2] hashes to (31 + 1) * 31 + 2 = 994.
     */
    public final List<Integer> screenSizes;
    /**
     * Held by reference and compared through UserAddress's own equals and hashCode, so equality
     * for this field is whatever that type defines.
     */
    public final UserAddress platform;
    public final Boolean isCharging;
    public final Long totalStorage;
    public final Long freeMemory;
    public final List<String> networkNames;
    public final List<String> carrierNames;
    public final List<String> codecs;
    public final List<String> mediaTypes;
    public final List<String> connectionTypes;
    public final List<String> vpnNames;
    public final List<String> dnsServers;
    public final List<String> activeAdapters;
    /**
     * The same element-equality rule applies to this list of CacheKey3 and to the other lists of
     * non-String types below: List.equals calls each element's own equals, pairwise and in order.
     */
    public final List<CacheKey3> apps;
    public final String localeTag;
    public final List<String> accountTypes;
    public final List<String> permissions;
    /**
     * Map equality ignores entry order and compares keys and values. The Map hash is the sum of
     * each entry's key hash XOR value hash, so it does not depend on iteration order either.
     */
    public final Map<String, String> properties;
    public final Boolean isEncrypted;
    public final List<String> userNames;
    public final List<String> flags;
    public final String sessionId;
    public final Boolean hasNfc;
    public final List<String> fonts;
    public final List<String> locales;
    public final List<String> timezones;
    public final List<String> labels;
    /**
     * screenHeight, screenWidth, screenResolution and screenSizes are stored separately, and
     * nothing here checks that the String resolution agrees with the two Integers.
     */
    public final Integer screenHeight;
    public final List<String> extraNames;
    public final Boolean hasTouch;
    public final List<String> dnsNames;
    public final String bootLoader;
    public final Long totalDisk;
    public final Long availableDisk;
    public final Long batteryCapacity;
    /**
     * Stored exactly as the Builder held it; this class computes nothing from it and compares it
     * as plain text, like every other String field.
     */
    public final String imeiHash;
    public final String platformVersion;
    public final List<String> cpuFeatures;
    public final List<String> cpuModels;
    public final Boolean hasBluetooth;
    public final Boolean hasWifiDirect;
    public final String wifiMac;
    public final String bluetoothMac;
    /**
     * A list of ProfileInfo values. The contacts field below holds SensorInfo elements, so the two
     * are distinct lists whose types keep them from being swapped.
     */
    public final List<ProfileInfo> sensors;
    /**
     * List of DeviceSignals2 held by reference. networkCount is a separate Integer, not taken from
     * this list's size.
     */
    public final List<DeviceSignals2> networks;
    public final Long bootMillis;
    public final Long elapsedMillis;
    public final Long cacheSize;
    public final String hardwareName;
    public final Integer pixelFormat;
    /**
     * Nothing here requires createdAt to precede lastSeenAt, or any other ordering among the Long
     * time-like fields; each is copied as given and may be null.
     */
    public final Long lastSeenAt;
    public final String kernelTimestamp;
    public final String deviceSerial;
    public final String vendorId;
    public final String carrierName;
    public final List<String> ringtones;
    public final Long startupMillis;
    public final String localeCode;
    public final String userAgent;
    public final Long batteryCycles;
    public final String mountPoint;
    public final Integer lcdType;
    public final String gpuVendor;
    public final String gpuRenderer;
    public final String gpuVersion;
    /**
     * List of Account values. accountTypes above is a separate list of Strings, and neither is
     * derived from the other.
     */
    public final List<Account> accounts;
    public final String glExtensions;
    public final String modelCode;
    public final Long uptimeBoot;
    /**
     * Declared as a list of SensorInfo elements under this name. Equality and hash go through
     * SensorInfo's own methods, element by element in order.
     */
    public final List<SensorInfo> contacts;
    public final Long sessionStart;
    /**
     * List of Token values, held by reference like every collection in this class.
     */
    public final List<Token> events;
    public final List<String> profileTags;
    /**
     * Second String-to-String map beside properties. Each map is compared on its own, so moving an
     * entry from one to the other changes equality even when the combined entries are the same.
     */
    public final Map<String, String> extras;
    public final Integer displayCount;
    /**
     * List of Battery values. It is independent of the scalar battery fields such as batteryLevel
     * and batteryStatus, and nothing keeps them in step.
     */
    public final List<Battery> batteries;
    public final String locale;
    public final String batteryStatus;
    public final Boolean hasCamera;
    public final String bootType;
    public final Integer screenWidth;
    public final String gpuModel;
    /**
     * Checked last in equals, where its comparison result is returned directly rather than through
     * the early-exit pattern used for the other fields.
     */
    public final Integer wifiState;
    public final Integer cpuFrequency;
    /**
     * Last term of hashCode: it is added after the final multiply by 31, so its own Long hash is
     * added to the total with no further scaling.
     */
    public final Long createdAt;

    /**
     * Copies each Builder value into the matching final field through the Builder's static
     * accessors. No value is checked, defaulted or copied, so nulls and shared collections pass
     * straight through. A null Builder throws NullPointerException at the first accessor, before
     * any field is set, and the partly built object is never returned. The Builder can be changed
     * and reused afterwards to make further profiles, but collections it still points to stay
     * shared with profiles already made.
     */
    public DeviceProfile2(Builder builder) {
        // Builder.getIsRooted reads builder.isRooted directly, so a null builder fails on this
        // first line.
        this.isRooted = Builder.getIsRooted(builder);
        this.deviceBrand = Builder.getDeviceBrand(builder);
        this.deviceModel = Builder.getDeviceModel(builder);
        this.appId = Builder.getAppId(builder);
        this.buildId = Builder.getBuildId(builder);
        this.manufacturer = Builder.getManufacturer(builder);
        // The accessor returns a raw List, and the assignment to List<String> is an unchecked
        // conversion. Element types were already fixed by the Builder's typed field, so nothing is
        // checked again here, and this profile and the Builder now point at the same list object.
        this.tags = Builder.getTags(builder);
        this.languages = Builder.getLanguages(builder);
        this.timezone = Builder.getTimezone(builder);
        this.country = Builder.getCountry(builder);
        this.isEmulator = Builder.getIsEmulator(builder);
        this.isDebuggable = Builder.getIsDebuggable(builder);
        this.sdkVersion = Builder.getSdkVersion(builder);
        this.kernelVersion = Builder.getKernelVersion(builder);
        this.serialNumber = Builder.getSerialNumber(builder);
        this.screenResolution = Builder.getScreenResolution(builder);
        this.timestamp = Builder.getTimestamp(builder);
        this.networkOperator = Builder.getNetworkOperator(builder);
        this.batteryLevel = Builder.getBatteryLevel(builder);
        this.fingerprint = Builder.getFingerprint(builder);
        this.adbEnabled = Builder.getAdbEnabled(builder);
        this.isTablet = Builder.getIsTablet(builder);
        this.usbDebugging = Builder.getUsbDebugging(builder);
        this.bootCount = Builder.getBootCount(builder);
        this.latitude = Builder.getLatitude(builder);
        this.screenDensity = Builder.getScreenDensity(builder);
        this.lowRamDevice = Builder.getLowRamDevice(builder);
        this.ipAddress = Builder.getIpAddress(builder);
        this.bootId = Builder.getBootId(builder);
        this.kernelBuild = Builder.getKernelBuild(builder);
        this.hostname = Builder.getHostname(builder);
        this.osVersion = Builder.getOsVersion(builder);
        this.cpuArchitecture = Builder.getCpuArchitecture(builder);
        this.cpuCount = Builder.getCpuCount(builder);
        this.deviceId = Builder.getDeviceId(builder);
        this.carrierCode = Builder.getCarrierCode(builder);
        this.uptime = Builder.getUptime(builder);
        this.memoryTotal = Builder.getMemoryTotal(builder);
        this.batteryTemperature = Builder.getBatteryTemperature(builder);
        this.batteryVoltage = Builder.getBatteryVoltage(builder);
        this.brightness = Builder.getBrightness(builder);
        this.freeStorage = Builder.getFreeStorage(builder);
        this.osBuild = Builder.getOsBuild(builder);
        this.isSecure = Builder.getIsSecure(builder);
        this.isRunningInVm = Builder.getIsRunningInVm(builder);
        this.securityPatch = Builder.getSecurityPatch(builder);
        this.radioVersion = Builder.getRadioVersion(builder);
        this.cpuCores = Builder.getCpuCores(builder);
        this.uptimeMillis = Builder.getUptimeMillis(builder);
        this.cameraCount = Builder.getCameraCount(builder);
        this.sensorCount = Builder.getSensorCount(builder);
        this.networkCount = Builder.getNetworkCount(builder);
        this.installedPackages = Builder.getInstalledPackages(builder);
        this.diskUsage = Builder.getDiskUsage(builder);
        this.screenSizes = Builder.getScreenSizes(builder);
        // The UserAddress reference is shared with the Builder in the same way as the collections.
        this.platform = Builder.getPlatform(builder);
        this.isCharging = Builder.getIsCharging(builder);
        this.totalStorage = Builder.getTotalStorage(builder);
        this.freeMemory = Builder.getFreeMemory(builder);
        this.networkNames = Builder.getNetworkNames(builder);
        this.carrierNames = Builder.getCarrierNames(builder);
        this.codecs = Builder.getCodecs(builder);
        this.mediaTypes = Builder.getMediaTypes(builder);
        this.connectionTypes = Builder.getConnectionTypes(builder);
        this.vpnNames = Builder.getVpnNames(builder);
        this.dnsServers = Builder.getDnsServers(builder);
        this.activeAdapters = Builder.getActiveAdapters(builder);
        // localeTag is read before apps, and properties before permissions, unlike the field
        // declarations. Each accessor only reads one Builder field with no side effects, so this
        // order does not change the result.
        this.localeTag = Builder.getLocaleTag(builder);
        this.apps = Builder.getApps(builder);
        this.accountTypes = Builder.getAccountTypes(builder);
        this.properties = Builder.getProperties(builder);
        this.permissions = Builder.getPermissions(builder);
        this.isEncrypted = Builder.getIsEncrypted(builder);
        this.userNames = Builder.getUserNames(builder);
        this.flags = Builder.getFlags(builder);
        this.sessionId = Builder.getSessionId(builder);
        this.hasNfc = Builder.getHasNfc(builder);
        this.fonts = Builder.getFonts(builder);
        this.locales = Builder.getLocales(builder);
        this.timezones = Builder.getTimezones(builder);
        this.labels = Builder.getLabels(builder);
        this.screenHeight = Builder.getScreenHeight(builder);
        this.extraNames = Builder.getExtraNames(builder);
        this.hasTouch = Builder.getHasTouch(builder);
        this.dnsNames = Builder.getDnsNames(builder);
        this.bootLoader = Builder.getBootLoader(builder);
        this.totalDisk = Builder.getTotalDisk(builder);
        this.availableDisk = Builder.getAvailableDisk(builder);
        this.batteryCapacity = Builder.getBatteryCapacity(builder);
        this.imeiHash = Builder.getImeiHash(builder);
        this.platformVersion = Builder.getPlatformVersion(builder);
        this.cpuFeatures = Builder.getCpuFeatures(builder);
        this.cpuModels = Builder.getCpuModels(builder);
        this.hasBluetooth = Builder.getHasBluetooth(builder);
        this.hasWifiDirect = Builder.getHasWifiDirect(builder);
        this.wifiMac = Builder.getWifiMac(builder);
        this.bluetoothMac = Builder.getBluetoothMac(builder);
        this.sensors = Builder.getSensors(builder);
        this.networks = Builder.getNetworks(builder);
        this.bootMillis = Builder.getBootMillis(builder);
        this.elapsedMillis = Builder.getElapsedMillis(builder);
        this.cacheSize = Builder.getCacheSize(builder);
        this.hardwareName = Builder.getHardwareName(builder);
        this.pixelFormat = Builder.getPixelFormat(builder);
        this.lastSeenAt = Builder.getLastSeenAt(builder);
        this.kernelTimestamp = Builder.getKernelTimestamp(builder);
        this.deviceSerial = Builder.getDeviceSerial(builder);
        this.vendorId = Builder.getVendorId(builder);
        this.carrierName = Builder.getCarrierName(builder);
        this.ringtones = Builder.getRingtones(builder);
        this.startupMillis = Builder.getStartupMillis(builder);
        this.localeCode = Builder.getLocaleCode(builder);
        this.userAgent = Builder.getUserAgent(builder);
        this.batteryCycles = Builder.getBatteryCycles(builder);
        this.mountPoint = Builder.getMountPoint(builder);
        this.lcdType = Builder.getLcdType(builder);
        this.gpuVendor = Builder.getGpuVendor(builder);
        this.gpuRenderer = Builder.getGpuRenderer(builder);
        this.gpuVersion = Builder.getGpuVersion(builder);
        this.accounts = Builder.getAccounts(builder);
        this.glExtensions = Builder.getGlExtensions(builder);
        this.modelCode = Builder.getModelCode(builder);
        this.uptimeBoot = Builder.getUptimeBoot(builder);
        this.contacts = Builder.getContacts(builder);
        this.sessionStart = Builder.getSessionStart(builder);
        this.events = Builder.getEvents(builder);
        this.profileTags = Builder.getProfileTags(builder);
        this.extras = Builder.getExtras(builder);
        this.displayCount = Builder.getDisplayCount(builder);
        this.batteries = Builder.getBatteries(builder);
        this.locale = Builder.getLocale(builder);
        this.batteryStatus = Builder.getBatteryStatus(builder);
        this.hasCamera = Builder.getHasCamera(builder);
        this.bootType = Builder.getBootType(builder);
        this.screenWidth = Builder.getScreenWidth(builder);
        this.gpuModel = Builder.getGpuModel(builder);
        this.wifiState = Builder.getWifiState(builder);
        this.cpuFrequency = Builder.getCpuFrequency(builder);
        // createdAt is copied like the rest; if the Builder left it null, no time is filled in
        // here.
        this.createdAt = Builder.getCreatedAt(builder);
    }

    /**
     * Getters such as this one return the stored reference directly, the same value the public
     * final field exposes. For collection fields, the caller receives the live list or map, not a
     * copy.
     */
    public Integer getWifiState() {
        return wifiState;
    }

    public Long getStartupMillis() {
        return startupMillis;
    }

    /**
     * Returns the same list the Builder supplied, so adding to it changes this profile's equality
     * and hash.
     */
    public List<CacheKey3> getApps() {
        return apps;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public Integer getScreenDensity() {
        return screenDensity;
    }

    public String getGpuModel() {
        return gpuModel;
    }

    public Boolean getIsEmulator() {
        return isEmulator;
    }

    public String getCpuArchitecture() {
        return cpuArchitecture;
    }

    public String getScreenResolution() {
        return screenResolution;
    }

    public String getModelCode() {
        return modelCode;
    }

    public List<DeviceSignals2> getNetworks() {
        return networks;
    }

    public Integer getCpuFrequency() {
        return cpuFrequency;
    }

    public List<Battery> getBatteries() {
        return batteries;
    }

    public String getBootId() {
        return bootId;
    }

    /**
     * Returns the String form stored here. A caller that needs a number has to parse it and handle
     * null or non-numeric text itself.
     */
    public String getCpuCount() {
        return cpuCount;
    }

    public List<String> getLabels() {
        return labels;
    }

    public List<String> getDnsServers() {
        return dnsServers;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public Integer getScreenWidth() {
        return screenWidth;
    }

    public List<String> getLocales() {
        return locales;
    }

    public List<String> getTimezones() {
        return timezones;
    }

    public List<String> getActiveAdapters() {
        return activeAdapters;
    }

    public Integer getCpuCores() {
        return cpuCores;
    }

    public Boolean getUsbDebugging() {
        return usbDebugging;
    }

    public String getKernelBuild() {
        return kernelBuild;
    }

    public String getGpuVersion() {
        return gpuVersion;
    }

    /**
     * The live Map is shared with the Builder. If it is changed after the profile is used as a key
     * in a hash-based collection, the entry stays filed under its old hash and lookups no longer
     * find it.
     */
    public Map<String, String> getProperties() {
        return properties;
    }

    public Integer getLcdType() {
        return lcdType;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getRadioVersion() {
        return radioVersion;
    }

    public List<String> getVpnNames() {
        return vpnNames;
    }

    public Long getCacheSize() {
        return cacheSize;
    }

    public Boolean getIsSecure() {
        return isSecure;
    }

    public String getGpuVendor() {
        return gpuVendor;
    }

    public List<String> getProfileTags() {
        return profileTags;
    }

    public Boolean getHasWifiDirect() {
        return hasWifiDirect;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getMountPoint() {
        return mountPoint;
    }

    public String getKernelVersion() {
        return kernelVersion;
    }

    public Long getDiskUsage() {
        return diskUsage;
    }

    public Boolean getIsRooted() {
        return isRooted;
    }

    public Long getElapsedMillis() {
        return elapsedMillis;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public Boolean getHasCamera() {
        return hasCamera;
    }

    public List<String> getCodecs() {
        return codecs;
    }

    public List<String> getTags() {
        return tags;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public List<String> getCpuFeatures() {
        return cpuFeatures;
    }

    public List<String> getDnsNames() {
        return dnsNames;
    }

    public Long getFreeStorage() {
        return freeStorage;
    }

    public List<Token> getEvents() {
        return events;
    }

    public List<String> getFonts() {
        return fonts;
    }

    public String getBluetoothMac() {
        return bluetoothMac;
    }

    public String getCountry() {
        return country;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getNetworkOperator() {
        return networkOperator;
    }

    public Boolean getIsRunningInVm() {
        return isRunningInVm;
    }

    public String getBatteryStatus() {
        return batteryStatus;
    }

    public String getHostname() {
        return hostname;
    }

    public Integer getNetworkCount() {
        return networkCount;
    }

    public Long getBootMillis() {
        return bootMillis;
    }

    public Long getAvailableDisk() {
        return availableDisk;
    }

    public Integer getSensorCount() {
        return sensorCount;
    }

    public List<String> getNetworkNames() {
        return networkNames;
    }

    public List<String> getConnectionTypes() {
        return connectionTypes;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public Integer getPixelFormat() {
        return pixelFormat;
    }

    /**
     * May be null when unset; unboxing it into a double without a null check throws
     * NullPointerException. The same applies to every boxed getter here.
     */
    public Double getLatitude() {
        return latitude;
    }

    public Double getBatteryVoltage() {
        return batteryVoltage;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    public Long getBatteryCycles() {
        return batteryCycles;
    }

    public Double getBatteryTemperature() {
        return batteryTemperature;
    }

    public List<String> getLanguages() {
        return languages;
    }

    public String getLocale() {
        return locale;
    }

    public String getOsBuild() {
        return osBuild;
    }

    public String getOsVersion() {
        return osVersion;
    }

    /**
     * Returns the String value, distinct from getUptimeMillis and getUptimeBoot, which return
     * Long.
     */
    public String getUptime() {
        return uptime;
    }

    public List<String> getExtraNames() {
        return extraNames;
    }

    public String getLocaleCode() {
        return localeCode;
    }

    public Boolean getHasNfc() {
        return hasNfc;
    }

    public List<Account> getAccounts() {
        return accounts;
    }

    public Boolean getIsCharging() {
        return isCharging;
    }

    public List<ProfileInfo> getSensors() {
        return sensors;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Boolean getLowRamDevice() {
        return lowRamDevice;
    }

    public Long getBatteryCapacity() {
        return batteryCapacity;
    }

    /**
     * Integer that may be null; a caller comparing it with == against another Integer compares
     * references rather than values, so Integer.equals or unboxing after a null check is needed.
     */
    public Integer getBatteryLevel() {
        return batteryLevel;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public String getAppId() {
        return appId;
    }

    public Long getSessionStart() {
        return sessionStart;
    }

    public Long getFreeMemory() {
        return freeMemory;
    }

    public Long getTotalDisk() {
        return totalDisk;
    }

    public String getImeiHash() {
        return imeiHash;
    }

    public List<Integer> getScreenSizes() {
        return screenSizes;
    }

    public Boolean getIsDebuggable() {
        return isDebuggable;
    }

    public Boolean getAdbEnabled() {
        return adbEnabled;
    }

    public Float getBrightness() {
        return brightness;
    }

    public String getKernelTimestamp() {
        return kernelTimestamp;
    }

    public List<String> getCarrierNames() {
        return carrierNames;
    }

    public List<String> getAccountTypes() {
        return accountTypes;
    }

    public String getBootType() {
        return bootType;
    }

    public List<String> getUserNames() {
        return userNames;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Long getUptimeBoot() {
        return uptimeBoot;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public Boolean getHasTouch() {
        return hasTouch;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public Integer getBootCount() {
        return bootCount;
    }

    public List<String> getRingtones() {
        return ringtones;
    }

    public String getSecurityPatch() {
        return securityPatch;
    }

    public List<String> getFlags() {
        return flags;
    }

    public Integer getCameraCount() {
        return cameraCount;
    }

    public Boolean getHasBluetooth() {
        return hasBluetooth;
    }

    public List<String> getMediaTypes() {
        return mediaTypes;
    }

    public Long getTotalStorage() {
        return totalStorage;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public Boolean getIsTablet() {
        return isTablet;
    }

    public Long getMemoryTotal() {
        return memoryTotal;
    }

    public Integer getDisplayCount() {
        return displayCount;
    }

    public List<String> getCpuModels() {
        return cpuModels;
    }

    public String getLocaleTag() {
        return localeTag;
    }

    public String getBuildId() {
        return buildId;
    }

    public Integer getScreenHeight() {
        return screenHeight;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public Long getUptimeMillis() {
        return uptimeMillis;
    }

    public List<SensorInfo> getContacts() {
        return contacts;
    }

    public String getHardwareName() {
        return hardwareName;
    }

    public String getBootLoader() {
        return bootLoader;
    }

    public String getGpuRenderer() {
        return gpuRenderer;
    }

    public String getGlExtensions() {
        return glExtensions;
    }

    /**
     * Returns the shared UserAddress instance, not a copy.
     */
    public UserAddress getPlatform() {
        return platform;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public List<String> getInstalledPackages() {
        return installedPackages;
    }

    public Boolean getIsEncrypted() {
        return isEncrypted;
    }

    public String getCarrierName() {
        return carrierName;
    }

    /**
     * Plain Long, with no relation to createdAt or timestamp enforced by this class.
     */
    public Long getLastSeenAt() {
        return lastSeenAt;
    }

    /**
     * Walks the fields in a fixed order and returns false at the first mismatch, so the order only
     * affects how early a difference is found, never the outcome. Each field is compared
     * null-safely: both null counts as a match, exactly one null as a mismatch, and otherwise the
     * value's own equals decides. There is no identity shortcut, so comparing a profile with
     * itself still visits the fields.
     */
    @Override
    public boolean equals(Object o) {
        // Uses exact class comparison rather than instanceof, so a subclass instance never equals
        // a DeviceProfile2 in either direction, which keeps equals symmetric. A null argument also
        // fails here.
        if (o == null || DeviceProfile2.class != o.getClass()) {
            return false;
        }
        // The cast cannot fail once the exact class check has passed.
        DeviceProfile2 other = (DeviceProfile2) o;
        // Pattern used for each field below: if this side is non-null, its equals decides;
        // otherwise the other side must also be null. With isRooted true here and null on the
        // other side, true.equals(null) is false and the method returns false.
        if (this.isRooted != null ? !this.isRooted.equals(other.isRooted) : other.isRooted != null) {
            return false;
        }
        if (this.deviceBrand != null ? !this.deviceBrand.equals(other.deviceBrand) : other.deviceBrand != null) {
            return false;
        }
        if (this.deviceModel != null ? !this.deviceModel.equals(other.deviceModel) : other.deviceModel != null) {
            return false;
        }
        if (this.appId != null ? !this.appId.equals(other.appId) : other.appId != null) {
            return false;
        }
        if (this.buildId != null ? !this.buildId.equals(other.buildId) : other.buildId != null) {
            return false;
        }
        if (this.manufacturer != null ? !this.manufacturer.equals(other.manufacturer) : other.manufacturer != null) {
            return false;
        }
        // Lists compare through List.equals: same size and pairwise equal elements in the same
        // order. An empty list and null are different values.
        if (this.tags != null ? !this.tags.equals(other.tags) : other.tags != null) {
            return false;
        }
        if (this.languages != null ? !this.languages.equals(other.languages) : other.languages != null) {
            return false;
        }
        if (this.timezone != null ? !this.timezone.equals(other.timezone) : other.timezone != null) {
            return false;
        }
        if (this.country != null ? !this.country.equals(other.country) : other.country != null) {
            return false;
        }
        if (this.isEmulator != null ? !this.isEmulator.equals(other.isEmulator) : other.isEmulator != null) {
            return false;
        }
        if (this.isDebuggable != null ? !this.isDebuggable.equals(other.isDebuggable) : other.isDebuggable != null) {
            return false;
        }
        if (this.sdkVersion != null ? !this.sdkVersion.equals(other.sdkVersion) : other.sdkVersion != null) {
            return false;
        }
        if (this.kernelVersion != null ? !this.kernelVersion.equals(other.kernelVersion) : other.kernelVersion != null) {
            return false;
        }
        if (this.serialNumber != null ? !this.serialNumber.equals(other.serialNumber) : other.serialNumber != null) {
            return false;
        }
        if (this.screenResolution != null ? !this.screenResolution.equals(other.screenResolution) : other.screenResolution != null) {
            return false;
        }
        if (this.timestamp != null ? !this.timestamp.equals(other.timestamp) : other.timestamp != null) {
            return false;
        }
        if (this.networkOperator != null ? !this.networkOperator.equals(other.networkOperator) : other.networkOperator != null) {
            return false;
        }
        if (this.batteryLevel != null ? !this.batteryLevel.equals(other.batteryLevel) : other.batteryLevel != null) {
            return false;
        }
        if (this.fingerprint != null ? !this.fingerprint.equals(other.fingerprint) : other.fingerprint != null) {
            return false;
        }
        if (this.adbEnabled != null ? !this.adbEnabled.equals(other.adbEnabled) : other.adbEnabled != null) {
            return false;
        }
        if (this.isTablet != null ? !this.isTablet.equals(other.isTablet) : other.isTablet != null) {
            return false;
        }
        if (this.usbDebugging != null ? !this.usbDebugging.equals(other.usbDebugging) : other.usbDebugging != null) {
            return false;
        }
        if (this.bootCount != null ? !this.bootCount.equals(other.bootCount) : other.bootCount != null) {
            return false;
        }
        // Double.equals here: two profiles with NaN latitude match on this field, while 0.0
        // against -0.0 returns false.
        if (this.latitude != null ? !this.latitude.equals(other.latitude) : other.latitude != null) {
            return false;
        }
        if (this.screenDensity != null ? !this.screenDensity.equals(other.screenDensity) : other.screenDensity != null) {
            return false;
        }
        if (this.lowRamDevice != null ? !this.lowRamDevice.equals(other.lowRamDevice) : other.lowRamDevice != null) {
            return false;
        }
        if (this.ipAddress != null ? !this.ipAddress.equals(other.ipAddress) : other.ipAddress != null) {
            return false;
        }
        if (this.bootId != null ? !this.bootId.equals(other.bootId) : other.bootId != null) {
            return false;
        }
        if (this.kernelBuild != null ? !this.kernelBuild.equals(other.kernelBuild) : other.kernelBuild != null) {
            return false;
        }
        if (this.hostname != null ? !this.hostname.equals(other.hostname) : other.hostname != null) {
            return false;
        }
        if (this.osVersion != null ? !this.osVersion.equals(other.osVersion) : other.osVersion != null) {
            return false;
        }
        if (this.cpuArchitecture != null ? !this.cpuArchitecture.equals(other.cpuArchitecture) : other.cpuArchitecture != null) {
            return false;
        }
        if (this.cpuCount != null ? !this.cpuCount.equals(other.cpuCount) : other.cpuCount != null) {
            return false;
        }
        if (this.deviceId != null ? !this.deviceId.equals(other.deviceId) : other.deviceId != null) {
            return false;
        }
        if (this.carrierCode != null ? !this.carrierCode.equals(other.carrierCode) : other.carrierCode != null) {
            return false;
        }
        if (this.uptime != null ? !this.uptime.equals(other.uptime) : other.uptime != null) {
            return false;
        }
        if (this.memoryTotal != null ? !this.memoryTotal.equals(other.memoryTotal) : other.memoryTotal != null) {
            return false;
        }
        if (this.batteryTemperature != null ? !this.batteryTemperature.equals(other.batteryTemperature) : other.batteryTemperature != null) {
            return false;
        }
        if (this.batteryVoltage != null ? !this.batteryVoltage.equals(other.batteryVoltage) : other.batteryVoltage != null) {
            return false;
        }
        // Float.equals compares bit patterns, so a brightness of 0.5f matches only 0.5f and not a
        // nearby value produced by rounding elsewhere.
        if (this.brightness != null ? !this.brightness.equals(other.brightness) : other.brightness != null) {
            return false;
        }
        if (this.freeStorage != null ? !this.freeStorage.equals(other.freeStorage) : other.freeStorage != null) {
            return false;
        }
        if (this.osBuild != null ? !this.osBuild.equals(other.osBuild) : other.osBuild != null) {
            return false;
        }
        if (this.isSecure != null ? !this.isSecure.equals(other.isSecure) : other.isSecure != null) {
            return false;
        }
        if (this.isRunningInVm != null ? !this.isRunningInVm.equals(other.isRunningInVm) : other.isRunningInVm != null) {
            return false;
        }
        if (this.securityPatch != null ? !this.securityPatch.equals(other.securityPatch) : other.securityPatch != null) {
            return false;
        }
        if (this.radioVersion != null ? !this.radioVersion.equals(other.radioVersion) : other.radioVersion != null) {
            return false;
        }
        if (this.cpuCores != null ? !this.cpuCores.equals(other.cpuCores) : other.cpuCores != null) {
            return false;
        }
        if (this.uptimeMillis != null ? !this.uptimeMillis.equals(other.uptimeMillis) : other.uptimeMillis != null) {
            return false;
        }
        if (this.cameraCount != null ? !this.cameraCount.equals(other.cameraCount) : other.cameraCount != null) {
            return false;
        }
        if (this.sensorCount != null ? !this.sensorCount.equals(other.sensorCount) : other.sensorCount != null) {
            return false;
        }
        if (this.networkCount != null ? !this.networkCount.equals(other.networkCount) : other.networkCount != null) {
            return false;
        }
        if (this.installedPackages != null ? !this.installedPackages.equals(other.installedPackages) : other.installedPackages != null) {
            return false;
        }
        if (this.diskUsage != null ? !this.diskUsage.equals(other.diskUsage) : other.diskUsage != null) {
            return false;
        }
        if (this.screenSizes != null ? !this.screenSizes.equals(other.screenSizes) : other.screenSizes != null) {
            return false;
        }
        // Equality of platform is decided entirely by UserAddress.equals on the shared instances.
        if (this.platform != null ? !this.platform.equals(other.platform) : other.platform != null) {
            return false;
        }
        if (this.isCharging != null ? !this.isCharging.equals(other.isCharging) : other.isCharging != null) {
            return false;
        }
        if (this.totalStorage != null ? !this.totalStorage.equals(other.totalStorage) : other.totalStorage != null) {
            return false;
        }
        if (this.freeMemory != null ? !this.freeMemory.equals(other.freeMemory) : other.freeMemory != null) {
            return false;
        }
        if (this.networkNames != null ? !this.networkNames.equals(other.networkNames) : other.networkNames != null) {
            return false;
        }
        if (this.carrierNames != null ? !this.carrierNames.equals(other.carrierNames) : other.carrierNames != null) {
            return false;
        }
        if (this.codecs != null ? !this.codecs.equals(other.codecs) : other.codecs != null) {
            return false;
        }
        if (this.mediaTypes != null ? !this.mediaTypes.equals(other.mediaTypes) : other.mediaTypes != null) {
            return false;
        }
        if (this.connectionTypes != null ? !this.connectionTypes.equals(other.connectionTypes) : other.connectionTypes != null) {
            return false;
        }
        if (this.vpnNames != null ? !this.vpnNames.equals(other.vpnNames) : other.vpnNames != null) {
            return false;
        }
        if (this.dnsServers != null ? !this.dnsServers.equals(other.dnsServers) : other.dnsServers != null) {
            return false;
        }
        if (this.activeAdapters != null ? !this.activeAdapters.equals(other.activeAdapters) : other.activeAdapters != null) {
            return false;
        }
        // Element-wise CacheKey3 comparison: two lists holding distinct but equal CacheKey3
        // objects in the same order match.
        if (this.apps != null ? !this.apps.equals(other.apps) : other.apps != null) {
            return false;
        }
        if (this.localeTag != null ? !this.localeTag.equals(other.localeTag) : other.localeTag != null) {
            return false;
        }
        if (this.accountTypes != null ? !this.accountTypes.equals(other.accountTypes) : other.accountTypes != null) {
            return false;
        }
        if (this.permissions != null ? !this.permissions.equals(other.permissions) : other.permissions != null) {
            return false;
        }
        // Map comparison: {"a":"1","b":"2"} equals a map with the same pairs inserted in the
        // opposite order.
        if (this.properties != null ? !this.properties.equals(other.properties) : other.properties != null) {
            return false;
        }
        if (this.isEncrypted != null ? !this.isEncrypted.equals(other.isEncrypted) : other.isEncrypted != null) {
            return false;
        }
        if (this.userNames != null ? !this.userNames.equals(other.userNames) : other.userNames != null) {
            return false;
        }
        if (this.flags != null ? !this.flags.equals(other.flags) : other.flags != null) {
            return false;
        }
        if (this.sessionId != null ? !this.sessionId.equals(other.sessionId) : other.sessionId != null) {
            return false;
        }
        if (this.hasNfc != null ? !this.hasNfc.equals(other.hasNfc) : other.hasNfc != null) {
            return false;
        }
        if (this.fonts != null ? !this.fonts.equals(other.fonts) : other.fonts != null) {
            return false;
        }
        if (this.locales != null ? !this.locales.equals(other.locales) : other.locales != null) {
            return false;
        }
        if (this.timezones != null ? !this.timezones.equals(other.timezones) : other.timezones != null) {
            return false;
        }
        if (this.labels != null ? !this.labels.equals(other.labels) : other.labels != null) {
            return false;
        }
        if (this.screenHeight != null ? !this.screenHeight.equals(other.screenHeight) : other.screenHeight != null) {
            return false;
        }
        if (this.extraNames != null ? !this.extraNames.equals(other.extraNames) : other.extraNames != null) {
            return false;
        }
        if (this.hasTouch != null ? !this.hasTouch.equals(other.hasTouch) : other.hasTouch != null) {
            return false;
        }
        if (this.dnsNames != null ? !this.dnsNames.equals(other.dnsNames) : other.dnsNames != null) {
            return false;
        }
        if (this.bootLoader != null ? !this.bootLoader.equals(other.bootLoader) : other.bootLoader != null) {
            return false;
        }
        if (this.totalDisk != null ? !this.totalDisk.equals(other.totalDisk) : other.totalDisk != null) {
            return false;
        }
        if (this.availableDisk != null ? !this.availableDisk.equals(other.availableDisk) : other.availableDisk != null) {
            return false;
        }
        if (this.batteryCapacity != null ? !this.batteryCapacity.equals(other.batteryCapacity) : other.batteryCapacity != null) {
            return false;
        }
        if (this.imeiHash != null ? !this.imeiHash.equals(other.imeiHash) : other.imeiHash != null) {
            return false;
        }
        if (this.platformVersion != null ? !this.platformVersion.equals(other.platformVersion) : other.platformVersion != null) {
            return false;
        }
        if (this.cpuFeatures != null ? !this.cpuFeatures.equals(other.cpuFeatures) : other.cpuFeatures != null) {
            return false;
        }
        if (this.cpuModels != null ? !this.cpuModels.equals(other.cpuModels) : other.cpuModels != null) {
            return false;
        }
        if (this.hasBluetooth != null ? !this.hasBluetooth.equals(other.hasBluetooth) : other.hasBluetooth != null) {
            return false;
        }
        if (this.hasWifiDirect != null ? !this.hasWifiDirect.equals(other.hasWifiDirect) : other.hasWifiDirect != null) {
            return false;
        }
        if (this.wifiMac != null ? !this.wifiMac.equals(other.wifiMac) : other.wifiMac != null) {
            return false;
        }
        if (this.bluetoothMac != null ? !this.bluetoothMac.equals(other.bluetoothMac) : other.bluetoothMac != null) {
            return false;
        }
        if (this.sensors != null ? !this.sensors.equals(other.sensors) : other.sensors != null) {
            return false;
        }
        if (this.networks != null ? !this.networks.equals(other.networks) : other.networks != null) {
            return false;
        }
        if (this.bootMillis != null ? !this.bootMillis.equals(other.bootMillis) : other.bootMillis != null) {
            return false;
        }
        if (this.elapsedMillis != null ? !this.elapsedMillis.equals(other.elapsedMillis) : other.elapsedMillis != null) {
            return false;
        }
        if (this.cacheSize != null ? !this.cacheSize.equals(other.cacheSize) : other.cacheSize != null) {
            return false;
        }
        if (this.hardwareName != null ? !this.hardwareName.equals(other.hardwareName) : other.hardwareName != null) {
            return false;
        }
        if (this.pixelFormat != null ? !this.pixelFormat.equals(other.pixelFormat) : other.pixelFormat != null) {
            return false;
        }
        if (this.lastSeenAt != null ? !this.lastSeenAt.equals(other.lastSeenAt) : other.lastSeenAt != null) {
            return false;
        }
        if (this.kernelTimestamp != null ? !this.kernelTimestamp.equals(other.kernelTimestamp) : other.kernelTimestamp != null) {
            return false;
        }
        if (this.deviceSerial != null ? !this.deviceSerial.equals(other.deviceSerial) : other.deviceSerial != null) {
            return false;
        }
        if (this.vendorId != null ? !this.vendorId.equals(other.vendorId) : other.vendorId != null) {
            return false;
        }
        if (this.carrierName != null ? !this.carrierName.equals(other.carrierName) : other.carrierName != null) {
            return false;
        }
        if (this.ringtones != null ? !this.ringtones.equals(other.ringtones) : other.ringtones != null) {
            return false;
        }
        if (this.startupMillis != null ? !this.startupMillis.equals(other.startupMillis) : other.startupMillis != null) {
            return false;
        }
        if (this.localeCode != null ? !this.localeCode.equals(other.localeCode) : other.localeCode != null) {
            return false;
        }
        if (this.userAgent != null ? !this.userAgent.equals(other.userAgent) : other.userAgent != null) {
            return false;
        }
        if (this.batteryCycles != null ? !this.batteryCycles.equals(other.batteryCycles) : other.batteryCycles != null) {
            return false;
        }
        if (this.mountPoint != null ? !this.mountPoint.equals(other.mountPoint) : other.mountPoint != null) {
            return false;
        }
        if (this.lcdType != null ? !this.lcdType.equals(other.lcdType) : other.lcdType != null) {
            return false;
        }
        if (this.gpuVendor != null ? !this.gpuVendor.equals(other.gpuVendor) : other.gpuVendor != null) {
            return false;
        }
        if (this.gpuRenderer != null ? !this.gpuRenderer.equals(other.gpuRenderer) : other.gpuRenderer != null) {
            return false;
        }
        if (this.gpuVersion != null ? !this.gpuVersion.equals(other.gpuVersion) : other.gpuVersion != null) {
            return false;
        }
        if (this.accounts != null ? !this.accounts.equals(other.accounts) : other.accounts != null) {
            return false;
        }
        if (this.glExtensions != null ? !this.glExtensions.equals(other.glExtensions) : other.glExtensions != null) {
            return false;
        }
        if (this.modelCode != null ? !this.modelCode.equals(other.modelCode) : other.modelCode != null) {
            return false;
        }
        if (this.uptimeBoot != null ? !this.uptimeBoot.equals(other.uptimeBoot) : other.uptimeBoot != null) {
            return false;
        }
        if (this.contacts != null ? !this.contacts.equals(other.contacts) : other.contacts != null) {
            return false;
        }
        if (this.sessionStart != null ? !this.sessionStart.equals(other.sessionStart) : other.sessionStart != null) {
            return false;
        }
        if (this.events != null ? !this.events.equals(other.events) : other.events != null) {
            return false;
        }
        if (this.profileTags != null ? !this.profileTags.equals(other.profileTags) : other.profileTags != null) {
            return false;
        }
        // extras is compared separately from properties, so an entry present in one map and
        // missing from the other causes a mismatch even if the other map holds it.
        if (this.extras != null ? !this.extras.equals(other.extras) : other.extras != null) {
            return false;
        }
        if (this.displayCount != null ? !this.displayCount.equals(other.displayCount) : other.displayCount != null) {
            return false;
        }
        if (this.batteries != null ? !this.batteries.equals(other.batteries) : other.batteries != null) {
            return false;
        }
        if (this.locale != null ? !this.locale.equals(other.locale) : other.locale != null) {
            return false;
        }
        if (this.batteryStatus != null ? !this.batteryStatus.equals(other.batteryStatus) : other.batteryStatus != null) {
            return false;
        }
        if (this.hasCamera != null ? !this.hasCamera.equals(other.hasCamera) : other.hasCamera != null) {
            return false;
        }
        if (this.bootType != null ? !this.bootType.equals(other.bootType) : other.bootType != null) {
            return false;
        }
        if (this.screenWidth != null ? !this.screenWidth.equals(other.screenWidth) : other.screenWidth != null) {
            return false;
        }
        if (this.gpuModel != null ? !this.gpuModel.equals(other.gpuModel) : other.gpuModel != null) {
            return false;
        }
        if (this.cpuFrequency != null ? !this.cpuFrequency.equals(other.cpuFrequency) : other.cpuFrequency != null) {
            return false;
        }
        // createdAt is the last field on the early-exit path; wifiState follows with a different
        // form.
        if (this.createdAt != null ? !this.createdAt.equals(other.createdAt) : other.createdAt != null) {
            return false;
        }
        // Last field: the result of this comparison is returned directly, so reaching this line
        // means every earlier field matched.
        if (this.wifiState != null) {
            return this.wifiState.equals(other.wifiState);
        }
        // Reached only when this.wifiState is null; returns true only if the other profile's is
        // null as well.
        return other.wifiState == null;
    }

    /**
     * Folds the fields into one int with a multiply-by-31 chain: each step adds the field's hash,
     * or 0 for null, to the running value and multiplies by 31, and int overflow wraps silently.
     * It covers the same fields equals compares, so equal profiles get equal hashes; a field added
     * to one method has to be added to the other. For a few fields the fold order differs from the
     * declaration order, which changes the numbers but not the agreement with equals.
     */
    @Override
    public int hashCode() {
        Boolean bool = this.isRooted;
        // i5 stays 0 unless createdAt is non-null; it is used only for that last term.
        int i5 = 0;
        // Starts the chain with isRooted: Boolean.TRUE contributes 1231 and FALSE 1237, so with
        // isRooted true this step gives 1231 * 31 = 38161.
        int hashCode = (bool != null ? bool.hashCode() : 0) * 31;
        String str = this.deviceBrand;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.deviceModel;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.appId;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.buildId;
        int hashCode5 = (hashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.manufacturer;
        int hashCode6 = (hashCode5 + (str5 != null ? str5.hashCode() : 0)) * 31;
        List<String> list = this.tags;
        int hashCode7 = (hashCode6 + (list != null ? list.hashCode() : 0)) * 31;
        List<String> list2 = this.languages;
        int hashCode8 = (hashCode7 + (list2 != null ? list2.hashCode() : 0)) * 31;
        String str6 = this.timezone;
        int hashCode9 = (hashCode8 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.country;
        int hashCode10 = (hashCode9 + (str7 != null ? str7.hashCode() : 0)) * 31;
        Boolean bool2 = this.isEmulator;
        int hashCode11 = (hashCode10 + (bool2 != null ? bool2.hashCode() : 0)) * 31;
        Boolean bool3 = this.isDebuggable;
        int hashCode12 = (hashCode11 + (bool3 != null ? bool3.hashCode() : 0)) * 31;
        String str8 = this.sdkVersion;
        int hashCode13 = (hashCode12 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.kernelVersion;
        int hashCode14 = (hashCode13 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = this.serialNumber;
        int hashCode15 = (hashCode14 + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = this.screenResolution;
        int hashCode16 = (hashCode15 + (str11 != null ? str11.hashCode() : 0)) * 31;
        Long l = this.timestamp;
        // Long.hashCode folds high bits into low: a timestamp whose upper and lower 32 bits are
        // equal contributes 0, the same as null.
        int hashCode17 = (hashCode16 + (l != null ? l.hashCode() : 0)) * 31;
        String str12 = this.networkOperator;
        int hashCode18 = (hashCode17 + (str12 != null ? str12.hashCode() : 0)) * 31;
        Integer num = this.batteryLevel;
        int hashCode19 = (hashCode18 + (num != null ? num.hashCode() : 0)) * 31;
        String str13 = this.fingerprint;
        int hashCode20 = (hashCode19 + (str13 != null ? str13.hashCode() : 0)) * 31;
        Boolean bool4 = this.adbEnabled;
        int hashCode21 = (hashCode20 + (bool4 != null ? bool4.hashCode() : 0)) * 31;
        Boolean bool5 = this.isTablet;
        int hashCode22 = (hashCode21 + (bool5 != null ? bool5.hashCode() : 0)) * 31;
        Boolean bool6 = this.usbDebugging;
        int hashCode23 = (hashCode22 + (bool6 != null ? bool6.hashCode() : 0)) * 31;
        Integer num2 = this.bootCount;
        int hashCode24 = (hashCode23 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Double d = this.latitude;
        // Double.hashCode folds the 64-bit pattern the way Long does, so 0.0 hashes to 0 while
        // -0.0 hashes to -2147483648, matching the way equals tells them apart.
        int hashCode25 = (hashCode24 + (d != null ? d.hashCode() : 0)) * 31;
        Integer num3 = this.screenDensity;
        int hashCode26 = (hashCode25 + (num3 != null ? num3.hashCode() : 0)) * 31;
        Boolean bool7 = this.lowRamDevice;
        int hashCode27 = (hashCode26 + (bool7 != null ? bool7.hashCode() : 0)) * 31;
        String str14 = this.ipAddress;
        int hashCode28 = (hashCode27 + (str14 != null ? str14.hashCode() : 0)) * 31;
        String str15 = this.bootId;
        int hashCode29 = (hashCode28 + (str15 != null ? str15.hashCode() : 0)) * 31;
        String str16 = this.kernelBuild;
        int hashCode30 = (hashCode29 + (str16 != null ? str16.hashCode() : 0)) * 31;
        String str17 = this.hostname;
        int hashCode31 = (hashCode30 + (str17 != null ? str17.hashCode() : 0)) * 31;
        String str18 = this.osVersion;
        int hashCode32 = (hashCode31 + (str18 != null ? str18.hashCode() : 0)) * 31;
        String str19 = this.cpuArchitecture;
        int hashCode33 = (hashCode32 + (str19 != null ? str19.hashCode() : 0)) * 31;
        String str20 = this.cpuCount;
        int hashCode34 = (hashCode33 + (str20 != null ? str20.hashCode() : 0)) * 31;
        String str21 = this.deviceId;
        int hashCode35 = (hashCode34 + (str21 != null ? str21.hashCode() : 0)) * 31;
        String str22 = this.carrierCode;
        int hashCode36 = (hashCode35 + (str22 != null ? str22.hashCode() : 0)) * 31;
        String str23 = this.uptime;
        int hashCode37 = (hashCode36 + (str23 != null ? str23.hashCode() : 0)) * 31;
        Long l2 = this.memoryTotal;
        int hashCode38 = (hashCode37 + (l2 != null ? l2.hashCode() : 0)) * 31;
        Double d2 = this.batteryTemperature;
        int hashCode39 = (hashCode38 + (d2 != null ? d2.hashCode() : 0)) * 31;
        Double d3 = this.batteryVoltage;
        int hashCode40 = (hashCode39 + (d3 != null ? d3.hashCode() : 0)) * 31;
        Float f = this.brightness;
        // Float.hashCode is the value's raw int bits, so any two equal Float values give the same
        // term here.
        int hashCode41 = (hashCode40 + (f != null ? f.hashCode() : 0)) * 31;
        Long l3 = this.freeStorage;
        int hashCode42 = (hashCode41 + (l3 != null ? l3.hashCode() : 0)) * 31;
        String str24 = this.osBuild;
        int hashCode43 = (hashCode42 + (str24 != null ? str24.hashCode() : 0)) * 31;
        Boolean bool8 = this.isSecure;
        int hashCode44 = (hashCode43 + (bool8 != null ? bool8.hashCode() : 0)) * 31;
        Boolean bool9 = this.isRunningInVm;
        int hashCode45 = (hashCode44 + (bool9 != null ? bool9.hashCode() : 0)) * 31;
        String str25 = this.securityPatch;
        int hashCode46 = (hashCode45 + (str25 != null ? str25.hashCode() : 0)) * 31;
        String str26 = this.radioVersion;
        int hashCode47 = (hashCode46 + (str26 != null ? str26.hashCode() : 0)) * 31;
        Integer num4 = this.cpuCores;
        int hashCode48 = (hashCode47 + (num4 != null ? num4.hashCode() : 0)) * 31;
        Long l4 = this.uptimeMillis;
        int hashCode49 = (hashCode48 + (l4 != null ? l4.hashCode() : 0)) * 31;
        Integer num5 = this.cameraCount;
        int hashCode50 = (hashCode49 + (num5 != null ? num5.hashCode() : 0)) * 31;
        Integer num6 = this.sensorCount;
        int hashCode51 = (hashCode50 + (num6 != null ? num6.hashCode() : 0)) * 31;
        Integer num7 = this.networkCount;
        int hashCode52 = (hashCode51 + (num7 != null ? num7.hashCode() : 0)) * 31;
        List<String> list3 = this.installedPackages;
        int hashCode53 = (hashCode52 + (list3 != null ? list3.hashCode() : 0)) * 31;
        Long l5 = this.diskUsage;
        int hashCode54 = (hashCode53 + (l5 != null ? l5.hashCode() : 0)) * 31;
        List<Integer> list4 = this.screenSizes;
        int hashCode55 = (hashCode54 + (list4 != null ? list4.hashCode() : 0)) * 31;
        UserAddress userAddress = this.platform;
        int hashCode56 = (hashCode55 + (userAddress != null ? userAddress.hashCode() : 0)) * 31;
        Boolean bool10 = this.isCharging;
        int hashCode57 = (hashCode56 + (bool10 != null ? bool10.hashCode() : 0)) * 31;
        Long l6 = this.totalStorage;
        int hashCode58 = (hashCode57 + (l6 != null ? l6.hashCode() : 0)) * 31;
        Long l7 = this.freeMemory;
        int hashCode59 = (hashCode58 + (l7 != null ? l7.hashCode() : 0)) * 31;
        List<String> list5 = this.codecs;
        // codecs is folded before carrierNames and networkNames, the reverse of their declaration
        // order. Reordering these lines would change every resulting hash value but keep it
        // consistent with equals.
        int hashCode60 = (hashCode59 + (list5 != null ? list5.hashCode() : 0)) * 31;
        List<String> list6 = this.carrierNames;
        int hashCode61 = (hashCode60 + (list6 != null ? list6.hashCode() : 0)) * 31;
        List<String> list7 = this.networkNames;
        int hashCode62 = (hashCode61 + (list7 != null ? list7.hashCode() : 0)) * 31;
        List<String> list8 = this.mediaTypes;
        int hashCode63 = (hashCode62 + (list8 != null ? list8.hashCode() : 0)) * 31;
        List<String> list9 = this.connectionTypes;
        int hashCode64 = (hashCode63 + (list9 != null ? list9.hashCode() : 0)) * 31;
        List<String> list10 = this.vpnNames;
        int hashCode65 = (hashCode64 + (list10 != null ? list10.hashCode() : 0)) * 31;
        List<String> list11 = this.dnsServers;
        int hashCode66 = (hashCode65 + (list11 != null ? list11.hashCode() : 0)) * 31;
        List<String> list12 = this.activeAdapters;
        int hashCode67 = (hashCode66 + (list12 != null ? list12.hashCode() : 0)) * 31;
        List<CacheKey3> list13 = this.apps;
        int hashCode68 = (hashCode67 + (list13 != null ? list13.hashCode() : 0)) * 31;
        String str27 = this.localeTag;
        int hashCode69 = (hashCode68 + (str27 != null ? str27.hashCode() : 0)) * 31;
        List<String> list14 = this.permissions;
        // permissions comes before accountTypes here, again differing from the declaration order
        // without affecting consistency with equals.
        int hashCode70 = (hashCode69 + (list14 != null ? list14.hashCode() : 0)) * 31;
        List<String> list15 = this.accountTypes;
        int hashCode71 = (hashCode70 + (list15 != null ? list15.hashCode() : 0)) * 31;
        Map<String, String> map = this.properties;
        // The Map hash is the sum of key hash XOR value hash over the entries, so it is the same
        // for any iteration order, as equality requires.
        int hashCode72 = (hashCode71 + (map != null ? map.hashCode() : 0)) * 31;
        Boolean bool11 = this.isEncrypted;
        int hashCode73 = (hashCode72 + (bool11 != null ? bool11.hashCode() : 0)) * 31;
        List<String> list16 = this.userNames;
        int hashCode74 = (hashCode73 + (list16 != null ? list16.hashCode() : 0)) * 31;
        List<String> list17 = this.flags;
        int hashCode75 = (hashCode74 + (list17 != null ? list17.hashCode() : 0)) * 31;
        String str28 = this.sessionId;
        int hashCode76 = (hashCode75 + (str28 != null ? str28.hashCode() : 0)) * 31;
        Boolean bool12 = this.hasNfc;
        int hashCode77 = (hashCode76 + (bool12 != null ? bool12.hashCode() : 0)) * 31;
        List<String> list18 = this.fonts;
        int hashCode78 = (hashCode77 + (list18 != null ? list18.hashCode() : 0)) * 31;
        List<String> list19 = this.locales;
        int hashCode79 = (hashCode78 + (list19 != null ? list19.hashCode() : 0)) * 31;
        List<String> list20 = this.timezones;
        int hashCode80 = (hashCode79 + (list20 != null ? list20.hashCode() : 0)) * 31;
        List<String> list21 = this.labels;
        int hashCode81 = (hashCode80 + (list21 != null ? list21.hashCode() : 0)) * 31;
        Integer num8 = this.screenHeight;
        int hashCode82 = (hashCode81 + (num8 != null ? num8.hashCode() : 0)) * 31;
        List<String> list22 = this.extraNames;
        int hashCode83 = (hashCode82 + (list22 != null ? list22.hashCode() : 0)) * 31;
        Boolean bool13 = this.hasTouch;
        int hashCode84 = (hashCode83 + (bool13 != null ? bool13.hashCode() : 0)) * 31;
        List<String> list23 = this.dnsNames;
        int hashCode85 = (hashCode84 + (list23 != null ? list23.hashCode() : 0)) * 31;
        String str29 = this.bootLoader;
        int hashCode86 = (hashCode85 + (str29 != null ? str29.hashCode() : 0)) * 31;
        Long l8 = this.totalDisk;
        int hashCode87 = (hashCode86 + (l8 != null ? l8.hashCode() : 0)) * 31;
        Long l9 = this.availableDisk;
        int hashCode88 = (hashCode87 + (l9 != null ? l9.hashCode() : 0)) * 31;
        Long l10 = this.batteryCapacity;
        int hashCode89 = (hashCode88 + (l10 != null ? l10.hashCode() : 0)) * 31;
        String str30 = this.imeiHash;
        int hashCode90 = (hashCode89 + (str30 != null ? str30.hashCode() : 0)) * 31;
        String str31 = this.platformVersion;
        int hashCode91 = (hashCode90 + (str31 != null ? str31.hashCode() : 0)) * 31;
        List<String> list24 = this.cpuFeatures;
        int hashCode92 = (hashCode91 + (list24 != null ? list24.hashCode() : 0)) * 31;
        List<String> list25 = this.cpuModels;
        int hashCode93 = (hashCode92 + (list25 != null ? list25.hashCode() : 0)) * 31;
        Boolean bool14 = this.hasBluetooth;
        int hashCode94 = (hashCode93 + (bool14 != null ? bool14.hashCode() : 0)) * 31;
        Boolean bool15 = this.hasWifiDirect;
        int hashCode95 = (hashCode94 + (bool15 != null ? bool15.hashCode() : 0)) * 31;
        String str32 = this.wifiMac;
        int hashCode96 = (hashCode95 + (str32 != null ? str32.hashCode() : 0)) * 31;
        String str33 = this.bluetoothMac;
        int hashCode97 = (hashCode96 + (str33 != null ? str33.hashCode() : 0)) * 31;
        List<ProfileInfo> list26 = this.sensors;
        int hashCode98 = (hashCode97 + (list26 != null ? list26.hashCode() : 0)) * 31;
        List<DeviceSignals2> list27 = this.networks;
        int hashCode99 = (hashCode98 + (list27 != null ? list27.hashCode() : 0)) * 31;
        Long l11 = this.bootMillis;
        int hashCode100 = (hashCode99 + (l11 != null ? l11.hashCode() : 0)) * 31;
        Long l12 = this.elapsedMillis;
        int hashCode101 = (hashCode100 + (l12 != null ? l12.hashCode() : 0)) * 31;
        Long l13 = this.cacheSize;
        int hashCode102 = (hashCode101 + (l13 != null ? l13.hashCode() : 0)) * 31;
        String str34 = this.hardwareName;
        int hashCode103 = (hashCode102 + (str34 != null ? str34.hashCode() : 0)) * 31;
        Integer num9 = this.pixelFormat;
        int hashCode104 = (hashCode103 + (num9 != null ? num9.hashCode() : 0)) * 31;
        Long l14 = this.lastSeenAt;
        int hashCode105 = (hashCode104 + (l14 != null ? l14.hashCode() : 0)) * 31;
        String str35 = this.kernelTimestamp;
        int hashCode106 = (hashCode105 + (str35 != null ? str35.hashCode() : 0)) * 31;
        String str36 = this.deviceSerial;
        int hashCode107 = (hashCode106 + (str36 != null ? str36.hashCode() : 0)) * 31;
        String str37 = this.vendorId;
        int hashCode108 = (hashCode107 + (str37 != null ? str37.hashCode() : 0)) * 31;
        String str38 = this.carrierName;
        int hashCode109 = (hashCode108 + (str38 != null ? str38.hashCode() : 0)) * 31;
        List<String> list28 = this.ringtones;
        int hashCode110 = (hashCode109 + (list28 != null ? list28.hashCode() : 0)) * 31;
        Long l15 = this.startupMillis;
        int hashCode111 = (hashCode110 + (l15 != null ? l15.hashCode() : 0)) * 31;
        String str39 = this.localeCode;
        int hashCode112 = (hashCode111 + (str39 != null ? str39.hashCode() : 0)) * 31;
        String str40 = this.userAgent;
        int hashCode113 = (hashCode112 + (str40 != null ? str40.hashCode() : 0)) * 31;
        Long l16 = this.batteryCycles;
        int hashCode114 = (hashCode113 + (l16 != null ? l16.hashCode() : 0)) * 31;
        String str41 = this.mountPoint;
        int hashCode115 = (hashCode114 + (str41 != null ? str41.hashCode() : 0)) * 31;
        Integer num10 = this.lcdType;
        int hashCode116 = (hashCode115 + (num10 != null ? num10.hashCode() : 0)) * 31;
        String str42 = this.gpuVendor;
        int hashCode117 = (hashCode116 + (str42 != null ? str42.hashCode() : 0)) * 31;
        String str43 = this.gpuRenderer;
        int hashCode118 = (hashCode117 + (str43 != null ? str43.hashCode() : 0)) * 31;
        String str44 = this.gpuVersion;
        int hashCode119 = (hashCode118 + (str44 != null ? str44.hashCode() : 0)) * 31;
        List<Account> list29 = this.accounts;
        int hashCode120 = (hashCode119 + (list29 != null ? list29.hashCode() : 0)) * 31;
        String str45 = this.glExtensions;
        int hashCode121 = (hashCode120 + (str45 != null ? str45.hashCode() : 0)) * 31;
        String str46 = this.modelCode;
        int hashCode122 = (hashCode121 + (str46 != null ? str46.hashCode() : 0)) * 31;
        Long l17 = this.uptimeBoot;
        int hashCode123 = (hashCode122 + (l17 != null ? l17.hashCode() : 0)) * 31;
        List<SensorInfo> list30 = this.contacts;
        int hashCode124 = (hashCode123 + (list30 != null ? list30.hashCode() : 0)) * 31;
        Long l18 = this.sessionStart;
        int hashCode125 = (hashCode124 + (l18 != null ? l18.hashCode() : 0)) * 31;
        List<Token> list31 = this.events;
        int hashCode126 = (hashCode125 + (list31 != null ? list31.hashCode() : 0)) * 31;
        List<String> list32 = this.profileTags;
        int hashCode127 = (hashCode126 + (list32 != null ? list32.hashCode() : 0)) * 31;
        Map<String, String> map2 = this.extras;
        int hashCode128 = (hashCode127 + (map2 != null ? map2.hashCode() : 0)) * 31;
        Integer num11 = this.displayCount;
        int hashCode129 = (hashCode128 + (num11 != null ? num11.hashCode() : 0)) * 31;
        List<Battery> list33 = this.batteries;
        int hashCode130 = (hashCode129 + (list33 != null ? list33.hashCode() : 0)) * 31;
        String str47 = this.locale;
        int hashCode131 = (hashCode130 + (str47 != null ? str47.hashCode() : 0)) * 31;
        String str48 = this.batteryStatus;
        int hashCode132 = (hashCode131 + (str48 != null ? str48.hashCode() : 0)) * 31;
        Boolean bool16 = this.hasCamera;
        int hashCode133 = (hashCode132 + (bool16 != null ? bool16.hashCode() : 0)) * 31;
        String str49 = this.bootType;
        int hashCode134 = (hashCode133 + (str49 != null ? str49.hashCode() : 0)) * 31;
        Integer num12 = this.screenWidth;
        int hashCode135 = (hashCode134 + (num12 != null ? num12.hashCode() : 0)) * 31;
        String str50 = this.gpuModel;
        int hashCode136 = (hashCode135 + (str50 != null ? str50.hashCode() : 0)) * 31;
        Integer num13 = this.wifiState;
        // wifiState is folded here, before cpuFrequency and createdAt, even though equals checks
        // it last; the two methods only need the same set of fields, not the same order.
        int hashCode137 = (hashCode136 + (num13 != null ? num13.hashCode() : 0)) * 31;
        Integer num14 = this.cpuFrequency;
        int hashCode138 = (hashCode137 + (num14 != null ? num14.hashCode() : 0)) * 31;
        Long l19 = this.createdAt;
        // createdAt is added without a following multiply by 31, so the result is hashCode138 plus
        // its hash.
        if (l19 != null) {
            i5 = l19.hashCode();
        }
        // Worked values: with every field null each term is 0, so the result is 0; with only
        // createdAt set to 5 the result is 5; with only cpuFrequency set to 2 it is (0 + 2) * 31 +
        // 0 = 62; with only wifiState set to 1 it is 1 * 31 * 31 = 961.
        return hashCode138 + i5;
    }

    /**
     * Delegates to Object.toString, which prints the class name, an @ sign and the hex form of
     * hashCode(). Because hashCode is overridden, equal profiles print the same text, and an
     * all-null profile prints com.alvotia.core.DeviceProfile2@0. No field value appears in the
     * output.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Mutable holder for the values a DeviceProfile2 is built from. Callers set its public fields
     * directly, since it has no setters or build method, then pass it to new
     * DeviceProfile2(builder). Fields start as null, and that null reaches the profile for
     * anything left unset. Its static accessors give the profile's constructor one read per field,
     * returning the field itself with no defaulting.
     */
    public static class Builder {
        /**
         * Public, non-final and initially null. Assigning a list here hands that exact list object
         * to every profile constructed from this Builder until the field is reassigned.
         */
        public List<String> labels;
        public String deviceSerial;
        public Long bootMillis;
        public Integer cpuCores;
        public String fingerprint;
        public Integer screenHeight;
        public Boolean hasNfc;
        public Boolean usbDebugging;
        public List<String> locales;
        /**
         * Element type DeviceSignals2, matching the profile's networks field. The typed
         * declaration is what enforces element types, since the accessor returns a raw List.
         */
        public List<DeviceSignals2> networks;
        public List<String> fonts;
        public Boolean adbEnabled;
        public String cpuArchitecture;
        public List<String> dnsServers;
        public String kernelBuild;
        public String glExtensions;
        public Boolean hasWifiDirect;
        public Integer screenDensity;
        public Long totalStorage;
        public Long batteryCycles;
        public Integer lcdType;
        public String userAgent;
        public String bootType;
        public String carrierCode;
        public List<ProfileInfo> sensors;
        public Long freeStorage;
        /**
         * Holds SensorInfo elements under this name, matching the profile's contacts field.
         */
        public List<SensorInfo> contacts;
        public String bluetoothMac;
        public String timezone;
        public String gpuModel;
        public Boolean isEmulator;
        public String vendorId;
        public List<String> networkNames;
        public Float brightness;
        public String mountPoint;
        public String sessionId;
        public List<String> permissions;
        public String wifiMac;
        public Long cacheSize;
        public List<String> ringtones;
        public Double batteryVoltage;
        public String imeiHash;
        public List<String> languages;
        public Long startupMillis;
        public String hardwareName;
        public List<String> timezones;
        public Integer networkCount;
        public String gpuRenderer;
        public String gpuVersion;
        public List<String> connectionTypes;
        public Boolean hasBluetooth;
        public Integer cpuFrequency;
        public List<String> vpnNames;
        public String deviceModel;
        public Boolean isDebuggable;
        public List<String> cpuFeatures;
        public List<String> carrierNames;
        public String screenResolution;
        public String uptime;
        public Long availableDisk;
        public String kernelTimestamp;
        public Long timestamp;
        public Long totalDisk;
        public Long lastSeenAt;
        public String modelCode;
        public Integer displayCount;
        public List<String> tags;
        public Integer batteryLevel;
        public List<String> codecs;
        public List<String> extraNames;
        public String country;
        public String localeTag;
        /**
         * String, like the profile's cpuCount; no conversion to or from cpuCores takes place on
         * the way through.
         */
        public String cpuCount;
        public Boolean isCharging;
        /**
         * Map shared by reference with every profile built while this field holds it.
         */
        public Map<String, String> extras;
        public String serialNumber;
        public List<String> mediaTypes;
        public Boolean lowRamDevice;
        public Boolean isEncrypted;
        public String platformVersion;
        public List<String> accountTypes;
        public String radioVersion;
        public String bootLoader;
        public String locale;
        public List<String> activeAdapters;
        public String bootId;
        public Long memoryTotal;
        public List<String> installedPackages;
        public String batteryStatus;
        public Boolean isTablet;
        public Boolean isRunningInVm;
        public Long uptimeMillis;
        public List<Integer> screenSizes;
        public String kernelVersion;
        public Long diskUsage;
        public List<String> profileTags;
        public Integer screenWidth;
        public Double batteryTemperature;
        /**
         * UserAddress reference passed on unchanged to the profile.
         */
        public UserAddress platform;
        public Double latitude;
        public Integer pixelFormat;
        public Long sessionStart;
        public Long freeMemory;
        public Integer sensorCount;
        public String deviceBrand;
        public Boolean isRooted;
        public List<Token> events;
        public String sdkVersion;
        public String ipAddress;
        public Map<String, String> properties;
        public String networkOperator;
        public Boolean hasTouch;
        public Boolean hasCamera;
        public Integer cameraCount;
        public List<String> dnsNames;
        public List<CacheKey3> apps;
        public List<Account> accounts;
        public List<String> flags;
        public Long uptimeBoot;
        public String deviceId;
        public List<String> userNames;
        public String osVersion;
        public String gpuVendor;
        public String hostname;
        public String securityPatch;
        public List<String> cpuModels;
        public Long elapsedMillis;
        /**
         * Copied into the profile, where it is the last field compared by equals.
         */
        public Integer wifiState;
        public String carrierName;
        public String manufacturer;
        public String appId;
        public String osBuild;
        public Long batteryCapacity;
        public List<Battery> batteries;
        public Integer bootCount;
        public String localeCode;
        /**
         * Copied verbatim; nothing here fills it with the current time when it is left null.
         */
        public Long createdAt;
        public String buildId;
        /**
         * Last field declared; its order among the Builder fields has no effect, because the
         * constructor reads each one by name.
         */
        public Boolean isSecure;

        /**
         * Static accessors such as this one take the Builder as an argument and return one field
         * unchanged; a null argument throws NullPointerException. They read nothing beyond what
         * direct field access gives, since the fields are public too.
         */
        public static String getRadioVersion(Builder builder) {
            return builder.radioVersion;
        }

        /**
         * Returns a raw List, so the caller's assignment to List<String> is an unchecked
         * conversion that compiles with a warning and checks no elements at run time.
         */
        public static List getLanguages(Builder builder) {
            return builder.languages;
        }

        public static List getConnectionTypes(Builder builder) {
            return builder.connectionTypes;
        }

        public static Long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        public static Integer getLcdType(Builder builder) {
            return builder.lcdType;
        }

        public static Integer getCpuCores(Builder builder) {
            return builder.cpuCores;
        }

        public static String getOsBuild(Builder builder) {
            return builder.osBuild;
        }

        public static String getGpuVersion(Builder builder) {
            return builder.gpuVersion;
        }

        public static Boolean getIsRunningInVm(Builder builder) {
            return builder.isRunningInVm;
        }

        public static List getMediaTypes(Builder builder) {
            return builder.mediaTypes;
        }

        public static Boolean getIsSecure(Builder builder) {
            return builder.isSecure;
        }

        public static String getGpuVendor(Builder builder) {
            return builder.gpuVendor;
        }

        /**
         * Returns a raw Map; the profile's Map<String, String> field receives it through an
         * unchecked conversion, with types already fixed by this Builder's typed field.
         */
        public static Map getExtras(Builder builder) {
            return builder.extras;
        }

        public static String getCpuArchitecture(Builder builder) {
            return builder.cpuArchitecture;
        }

        public static Long getSessionStart(Builder builder) {
            return builder.sessionStart;
        }

        public static List getExtraNames(Builder builder) {
            return builder.extraNames;
        }

        public static List getNetworkNames(Builder builder) {
            return builder.networkNames;
        }

        public static String getGlExtensions(Builder builder) {
            return builder.glExtensions;
        }

        public static Integer getScreenDensity(Builder builder) {
            return builder.screenDensity;
        }

        public static Boolean getHasNfc(Builder builder) {
            return builder.hasNfc;
        }

        public static List getLocales(Builder builder) {
            return builder.locales;
        }

        public static String getSessionId(Builder builder) {
            return builder.sessionId;
        }

        public static Boolean getHasWifiDirect(Builder builder) {
            return builder.hasWifiDirect;
        }

        public static String getKernelVersion(Builder builder) {
            return builder.kernelVersion;
        }

        public static List getCodecs(Builder builder) {
            return builder.codecs;
        }

        public static String getGpuModel(Builder builder) {
            return builder.gpuModel;
        }

        public static String getBootLoader(Builder builder) {
            return builder.bootLoader;
        }

        public static List getCarrierNames(Builder builder) {
            return builder.carrierNames;
        }

        public static String getKernelTimestamp(Builder builder) {
            return builder.kernelTimestamp;
        }

        public static String getBluetoothMac(Builder builder) {
            return builder.bluetoothMac;
        }

        public static String getVendorId(Builder builder) {
            return builder.vendorId;
        }

        public static Map getProperties(Builder builder) {
            return builder.properties;
        }

        public static String getKernelBuild(Builder builder) {
            return builder.kernelBuild;
        }

        public static Integer getScreenWidth(Builder builder) {
            return builder.screenWidth;
        }

        public static List getFonts(Builder builder) {
            return builder.fonts;
        }

        public static Long getFreeStorage(Builder builder) {
            return builder.freeStorage;
        }

        public static String getUptime(Builder builder) {
            return builder.uptime;
        }

        public static List getTags(Builder builder) {
            return builder.tags;
        }

        public static List getDnsServers(Builder builder) {
            return builder.dnsServers;
        }

        public static Boolean getIsEncrypted(Builder builder) {
            return builder.isEncrypted;
        }

        public static String getBootType(Builder builder) {
            return builder.bootType;
        }

        public static List getScreenSizes(Builder builder) {
            return builder.screenSizes;
        }

        public static Long getLastSeenAt(Builder builder) {
            return builder.lastSeenAt;
        }

        public static List getUserNames(Builder builder) {
            return builder.userNames;
        }

        public static List getActiveAdapters(Builder builder) {
            return builder.activeAdapters;
        }

        public static String getSecurityPatch(Builder builder) {
            return builder.securityPatch;
        }

        public static String getDeviceModel(Builder builder) {
            return builder.deviceModel;
        }

        public static String getTimezone(Builder builder) {
            return builder.timezone;
        }

        public static List getLabels(Builder builder) {
            return builder.labels;
        }

        public static String getHostname(Builder builder) {
            return builder.hostname;
        }

        public static Long getFreeMemory(Builder builder) {
            return builder.freeMemory;
        }

        /**
         * Raw List of the DeviceSignals2 elements held in networks, returned as the same object,
         * not a copy.
         */
        public static List getNetworks(Builder builder) {
            return builder.networks;
        }

        public static String getOsVersion(Builder builder) {
            return builder.osVersion;
        }

        public static Boolean getIsEmulator(Builder builder) {
            return builder.isEmulator;
        }

        public static String getCarrierName(Builder builder) {
            return builder.carrierName;
        }

        public static Boolean getIsCharging(Builder builder) {
            return builder.isCharging;
        }

        public static String getBootId(Builder builder) {
            return builder.bootId;
        }

        public static String getLocaleCode(Builder builder) {
            return builder.localeCode;
        }

        public static String getLocale(Builder builder) {
            return builder.locale;
        }

        public static List getInstalledPackages(Builder builder) {
            return builder.installedPackages;
        }

        public static List getAccountTypes(Builder builder) {
            return builder.accountTypes;
        }

        public static String getUserAgent(Builder builder) {
            return builder.userAgent;
        }

        public static Integer getNetworkCount(Builder builder) {
            return builder.networkCount;
        }

        public static List getApps(Builder builder) {
            return builder.apps;
        }

        public static Boolean getHasTouch(Builder builder) {
            return builder.hasTouch;
        }

        public static String getCountry(Builder builder) {
            return builder.country;
        }

        public static Integer getPixelFormat(Builder builder) {
            return builder.pixelFormat;
        }

        public static String getMountPoint(Builder builder) {
            return builder.mountPoint;
        }

        public static String getIpAddress(Builder builder) {
            return builder.ipAddress;
        }

        public static Long getUptimeMillis(Builder builder) {
            return builder.uptimeMillis;
        }

        public static String getDeviceSerial(Builder builder) {
            return builder.deviceSerial;
        }

        public static String getCarrierCode(Builder builder) {
            return builder.carrierCode;
        }

        public static Integer getDisplayCount(Builder builder) {
            return builder.displayCount;
        }

        public static Double getLatitude(Builder builder) {
            return builder.latitude;
        }

        public static String getImeiHash(Builder builder) {
            return builder.imeiHash;
        }

        public static Long getStartupMillis(Builder builder) {
            return builder.startupMillis;
        }

        public static String getAppId(Builder builder) {
            return builder.appId;
        }

        public static String getModelCode(Builder builder) {
            return builder.modelCode;
        }

        public static Double getBatteryVoltage(Builder builder) {
            return builder.batteryVoltage;
        }

        public static UserAddress getPlatform(Builder builder) {
            return builder.platform;
        }

        public static Long getMemoryTotal(Builder builder) {
            return builder.memoryTotal;
        }

        public static String getScreenResolution(Builder builder) {
            return builder.screenResolution;
        }

        public static Integer getSensorCount(Builder builder) {
            return builder.sensorCount;
        }

        public static List getCpuFeatures(Builder builder) {
            return builder.cpuFeatures;
        }

        public static String getCpuCount(Builder builder) {
            return builder.cpuCount;
        }

        /**
         * Returns the contacts list of SensorInfo elements as a raw List, shared with the profile
         * after construction.
         */
        public static List getContacts(Builder builder) {
            return builder.contacts;
        }

        public static String getBatteryStatus(Builder builder) {
            return builder.batteryStatus;
        }

        public static Boolean getAdbEnabled(Builder builder) {
            return builder.adbEnabled;
        }

        public static List getCpuModels(Builder builder) {
            return builder.cpuModels;
        }

        public static String getGpuRenderer(Builder builder) {
            return builder.gpuRenderer;
        }

        public static Long getCreatedAt(Builder builder) {
            return builder.createdAt;
        }

        public static String getNetworkOperator(Builder builder) {
            return builder.networkOperator;
        }

        public static Boolean getUsbDebugging(Builder builder) {
            return builder.usbDebugging;
        }

        public static Boolean getIsDebuggable(Builder builder) {
            return builder.isDebuggable;
        }

        public static Boolean getIsTablet(Builder builder) {
            return builder.isTablet;
        }

        public static Long getBatteryCapacity(Builder builder) {
            return builder.batteryCapacity;
        }

        public static String getWifiMac(Builder builder) {
            return builder.wifiMac;
        }

        public static Boolean getHasCamera(Builder builder) {
            return builder.hasCamera;
        }

        public static Integer getBootCount(Builder builder) {
            return builder.bootCount;
        }

        public static String getSdkVersion(Builder builder) {
            return builder.sdkVersion;
        }

        public static String getLocaleTag(Builder builder) {
            return builder.localeTag;
        }

        public static Long getTotalDisk(Builder builder) {
            return builder.totalDisk;
        }

        public static Boolean getLowRamDevice(Builder builder) {
            return builder.lowRamDevice;
        }

        public static String getFingerprint(Builder builder) {
            return builder.fingerprint;
        }

        public static String getDeviceBrand(Builder builder) {
            return builder.deviceBrand;
        }

        public static Boolean getIsRooted(Builder builder) {
            return builder.isRooted;
        }

        public static Long getAvailableDisk(Builder builder) {
            return builder.availableDisk;
        }

        public static List getRingtones(Builder builder) {
            return builder.ringtones;
        }

        public static Long getUptimeBoot(Builder builder) {
            return builder.uptimeBoot;
        }

        public static Double getBatteryTemperature(Builder builder) {
            return builder.batteryTemperature;
        }

        public static Long getBatteryCycles(Builder builder) {
            return builder.batteryCycles;
        }

        public static Integer getCameraCount(Builder builder) {
            return builder.cameraCount;
        }

        public static Boolean getHasBluetooth(Builder builder) {
            return builder.hasBluetooth;
        }

        public static Integer getBatteryLevel(Builder builder) {
            return builder.batteryLevel;
        }

        public static String getManufacturer(Builder builder) {
            return builder.manufacturer;
        }

        public static String getDeviceId(Builder builder) {
            return builder.deviceId;
        }

        public static Integer getScreenHeight(Builder builder) {
            return builder.screenHeight;
        }

        public static Float getBrightness(Builder builder) {
            return builder.brightness;
        }

        public static List getDnsNames(Builder builder) {
            return builder.dnsNames;
        }

        /**
         * Raw List of Battery values, returned as the same object the profile will store.
         */
        public static List getBatteries(Builder builder) {
            return builder.batteries;
        }

        public static String getBuildId(Builder builder) {
            return builder.buildId;
        }

        public static List getProfileTags(Builder builder) {
            return builder.profileTags;
        }

        public static List getTimezones(Builder builder) {
            return builder.timezones;
        }

        public static List getEvents(Builder builder) {
            return builder.events;
        }

        public static String getSerialNumber(Builder builder) {
            return builder.serialNumber;
        }

        public static Long getTotalStorage(Builder builder) {
            return builder.totalStorage;
        }

        public static List getVpnNames(Builder builder) {
            return builder.vpnNames;
        }

        public static List getSensors(Builder builder) {
            return builder.sensors;
        }

        public static List getPermissions(Builder builder) {
            return builder.permissions;
        }

        public static String getHardwareName(Builder builder) {
            return builder.hardwareName;
        }

        public static Long getElapsedMillis(Builder builder) {
            return builder.elapsedMillis;
        }

        public static Integer getWifiState(Builder builder) {
            return builder.wifiState;
        }

        public static Long getDiskUsage(Builder builder) {
            return builder.diskUsage;
        }

        public static String getPlatformVersion(Builder builder) {
            return builder.platformVersion;
        }

        /**
         * Raw List of Account values; the profile's accounts field and this Builder end up
         * pointing at one list.
         */
        public static List getAccounts(Builder builder) {
            return builder.accounts;
        }

        public static List getFlags(Builder builder) {
            return builder.flags;
        }

        public static Long getBootMillis(Builder builder) {
            return builder.bootMillis;
        }

        public static Long getCacheSize(Builder builder) {
            return builder.cacheSize;
        }

        /**
         * Last accessor; like the others, it returns null when cpuFrequency was never set, and the
         * profile stores that null.
         */
        public static Integer getCpuFrequency(Builder builder) {
            return builder.cpuFrequency;
        }
    }
}
