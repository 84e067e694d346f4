/*
 * Bundles one gathered snapshot of device, app, session and timing values into a single Event
 * whose twenty-six fields are all final. A caller sets the public fields of the nested Builder and
 * passes it to the constructor. The constructor reads each field through a static Builder getter
 * and stores it as is, with no checks, defaults or copying. equals and hashCode both walk all
 * twenty-six fields and treat null as a value of its own, so two instances whose fields match one
 * by one compare equal and hash alike. toString shows no field values.
 */
package com.alvotia.core;

import java.util.List;

public class CollectedData implements Event {
    /**
     * Any field may be null: the constructor takes whatever the Builder held, and a Builder field
     * that was never set stays null here as well.
     */
    public final SignalSnapshot sensorData;
    public final AppIdentity deviceInfo;
    public final ConfigSet networkInfo;
    public final EventRecord locationInfo;
    public final SessionInfo2 appInfo;
    public final ValueSnapshot batteryInfo;
    public final KeyValuePair simInfo;
    public final VersionInfo wifiInfo;
    public final FilterConfig bluetoothInfo;
    public final KeyValuePair2 accountInfo;
    /**
     * The list object is shared with the Builder that built this instance, so adding to or
     * clearing that list later through the Builder also changes what this field shows; final fixes
     * only the reference.
     */
    public final List<EventKey> events;
    public final CacheKey4 sessionInfo;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when the Builder never set it.
     */
    public final Boolean enabled;
    /**
     * Boxed Long like endTime, timestamp and duration, so null means unset; nothing in this class
     * checks how startTime relates to endTime.
     */
    public final Long startTime;
    public final Long endTime;
    public final String token;
    public final DeviceSignals tracking;
    public final FlagSet scanInfo;
    public final ScanSnapshot contextInfo;
    public final String userId;
    /**
     * Shared with the Builder in the same way as events; equals compares it element by element, in
     * order, through List.equals.
     */
    public final List<DeviceSignals2> records;
    public final Long timestamp;
    public final ScanFlags consent;
    public final String appVersion;
    public final String sdkVersion;
    public final Long duration;

    /**
     * Takes each of the twenty-six Builder fields one for one, and since no assignment depends on
     * another their order does not matter. The Builder is only read, so it can be changed and
     * passed in again to make a second instance, though both instances then share any list objects
     * that were not replaced in between.
     */
    public CollectedData(final Builder builder) {
        this.sensorData = Builder.getSensorData(builder);
        this.deviceInfo = Builder.getDeviceInfo(builder);
        this.networkInfo = Builder.getNetworkInfo(builder);
        this.locationInfo = Builder.getLocationInfo(builder);
        this.appInfo = Builder.getAppInfo(builder);
        this.batteryInfo = Builder.getBatteryInfo(builder);
        this.simInfo = Builder.getSimInfo(builder);
        this.wifiInfo = Builder.getWifiInfo(builder);
        this.bluetoothInfo = Builder.getBluetoothInfo(builder);
        this.accountInfo = Builder.getAccountInfo(builder);
        this.events = Builder.getEvents(builder);
        this.sessionInfo = Builder.getSessionInfo(builder);
        this.enabled = Builder.getEnabled(builder);
        this.startTime = Builder.getStartTime(builder);
        this.endTime = Builder.getEndTime(builder);
        this.token = Builder.getToken(builder);
        this.tracking = Builder.getTracking(builder);
        this.scanInfo = Builder.getScanInfo(builder);
        this.contextInfo = Builder.getContextInfo(builder);
        this.userId = Builder.getUserId(builder);
        this.records = Builder.getRecords(builder);
        this.timestamp = Builder.getTimestamp(builder);
        this.consent = Builder.getConsent(builder);
        this.appVersion = Builder.getAppVersion(builder);
        this.sdkVersion = Builder.getSdkVersion(builder);
        this.duration = Builder.getDuration(builder);
    }

    /**
     * Mutable holder for the constructor's inputs: every field is public and starts as null, and
     * there are no setters or build method, so callers assign fields directly and then call new
     * CollectedData(builder). Its fields are declared in a different order from the outer class,
     * which has no effect because each one is read by name.
     */
    public static class Builder {
        public ScanFlags consent;
        public Long duration;
        public Long endTime;
        public ScanSnapshot contextInfo;
        public List<DeviceSignals2> records;
        public String sdkVersion;
        public KeyValuePair simInfo;
        public Long timestamp;
        public ConfigSet networkInfo;
        public Boolean enabled;
        public String token;
        public SignalSnapshot sensorData;
        public VersionInfo wifiInfo;
        public SessionInfo2 appInfo;
        public FilterConfig bluetoothInfo;
        public EventRecord locationInfo;
        public FlagSet scanInfo;
        public List<EventKey> events;
        public String appVersion;
        public CacheKey4 sessionInfo;
        public Long startTime;
        public String userId;
        public ValueSnapshot batteryInfo;
        public KeyValuePair2 accountInfo;
        public AppIdentity deviceInfo;
        public DeviceSignals tracking;

        public Builder() {
        }

        /**
         * Each static getter takes the Builder as a parameter and returns one of its fields
         * unchanged, null included; the outer constructor is the only caller shown.
         */
        public static Long getDuration(final Builder builder) {
            return builder.duration;
        }

        public static FlagSet getScanInfo(final Builder builder) {
            return builder.scanInfo;
        }

        public static KeyValuePair getSimInfo(final Builder builder) {
            return builder.simInfo;
        }

        public static Boolean getEnabled(final Builder builder) {
            return builder.enabled;
        }

        public static FilterConfig getBluetoothInfo(final Builder builder) {
            return builder.bluetoothInfo;
        }

        public static SignalSnapshot getSensorData(final Builder builder) {
            return builder.sensorData;
        }

        public static VersionInfo getWifiInfo(final Builder builder) {
            return builder.wifiInfo;
        }

        public static Long getStartTime(final Builder builder) {
            return builder.startTime;
        }

        public static ScanFlags getConsent(final Builder builder) {
            return builder.consent;
        }

        /**
         * Returns the raw List type, and the constructor assigns it to the typed events field with
         * no check on the elements; getRecords below works the same way for records.
         */
        public static List getEvents(final Builder builder) {
            return builder.events;
        }

        public static String getUserId(final Builder builder) {
            return builder.userId;
        }

        public static List getRecords(final Builder builder) {
            return builder.records;
        }

        public static String getToken(final Builder builder) {
            return builder.token;
        }

        public static ScanSnapshot getContextInfo(final Builder builder) {
            return builder.contextInfo;
        }

        public static CacheKey4 getSessionInfo(final Builder builder) {
            return builder.sessionInfo;
        }

        public static DeviceSignals getTracking(final Builder builder) {
            return builder.tracking;
        }

        public static Long getTimestamp(final Builder builder) {
            return builder.timestamp;
        }

        public static String getAppVersion(final Builder builder) {
            return builder.appVersion;
        }

        public static Long getEndTime(final Builder builder) {
            return builder.endTime;
        }

        public static KeyValuePair2 getAccountInfo(final Builder builder) {
            return builder.accountInfo;
        }

        public static ConfigSet getNetworkInfo(final Builder builder) {
            return builder.networkInfo;
        }

        public static SessionInfo2 getAppInfo(final Builder builder) {
            return builder.appInfo;
        }

        public static String getSdkVersion(final Builder builder) {
            return builder.sdkVersion;
        }

        public static ValueSnapshot getBatteryInfo(final Builder builder) {
            return builder.batteryInfo;
        }

        public static EventRecord getLocationInfo(final Builder builder) {
            return builder.locationInfo;
        }

        public static AppIdentity getDeviceInfo(final Builder builder) {
            return builder.deviceInfo;
        }
    }

    /**
     * Falls through to Object's toString, giving only the class name and identity hash code, so
     * logging an instance never prints the collected values.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Standard 31-multiplier hash over all fields, with null counting as 0. For example, if
     * sensorData hashes to 1 and deviceInfo to 2, the result after two steps is 31 * 1 + 2 = 33,
     * and each later null field multiplies by 31 and adds 0. Overflow simply wraps around in int
     * arithmetic. Fields are mixed in a fixed order in which scanInfo comes right after
     * accountInfo, not in declaration order; changing that order changes the hash values but not
     * their agreement with equals.
     */
    @Override
    public int hashCode() {
        int result = sensorData != null ? sensorData.hashCode() : 0;
        result = 31 * result + (deviceInfo != null ? deviceInfo.hashCode() : 0);
        result = 31 * result + (networkInfo != null ? networkInfo.hashCode() : 0);
        result = 31 * result + (locationInfo != null ? locationInfo.hashCode() : 0);
        result = 31 * result + (appInfo != null ? appInfo.hashCode() : 0);
        result = 31 * result + (batteryInfo != null ? batteryInfo.hashCode() : 0);
        result = 31 * result + (simInfo != null ? simInfo.hashCode() : 0);
        result = 31 * result + (wifiInfo != null ? wifiInfo.hashCode() : 0);
        result = 31 * result + (bluetoothInfo != null ? bluetoothInfo.hashCode() : 0);
        result = 31 * result + (accountInfo != null ? accountInfo.hashCode() : 0);
        result = 31 * result + (scanInfo != null ? scanInfo.hashCode() : 0);
        result = 31 * result + (events != null ? events.hashCode() : 0);
        result = 31 * result + (sessionInfo != null ? sessionInfo.hashCode() : 0);
        result = 31 * result + (enabled != null ? enabled.hashCode() : 0);
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        result = 31 * result + (token != null ? token.hashCode() : 0);
        result = 31 * result + (tracking != null ? tracking.hashCode() : 0);
        result = 31 * result + (contextInfo != null ? contextInfo.hashCode() : 0);
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (records != null ? records.hashCode() : 0);
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (consent != null ? consent.hashCode() : 0);
        result = 31 * result + (appVersion != null ? appVersion.hashCode() : 0);
        result = 31 * result + (sdkVersion != null ? sdkVersion.hashCode() : 0);
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        return result;
    }

    /**
     * Checks the same twenty-six fields as hashCode, so equal objects get equal hash codes. It
     * returns false at the first field that differs and true only when every field matches.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class test means an instance of any subclass never equals a CollectedData,
        // even with identical fields, which keeps equals symmetric.
        if ((obj == null) || (CollectedData.class != obj.getClass())) {
            return false;
        }

        final CollectedData that = (CollectedData) obj;

        // Each test has the same shape: when this side is non-null its equals decides, and when it
        // is null the other side must be null too, so null equals only null.
        if ((sensorData != null) ? !sensorData.equals(that.sensorData) : (that.sensorData != null)) {
            return false;
        }
        if ((deviceInfo != null) ? !deviceInfo.equals(that.deviceInfo) : (that.deviceInfo != null)) {
            return false;
        }
        if ((networkInfo != null) ? !networkInfo.equals(that.networkInfo)
                : (that.networkInfo != null)) {
            return false;
        }
        if ((locationInfo != null) ? !locationInfo.equals(that.locationInfo)
                : (that.locationInfo != null)) {
            return false;
        }
        if ((appInfo != null) ? !appInfo.equals(that.appInfo) : (that.appInfo != null)) {
            return false;
        }
        if ((batteryInfo != null) ? !batteryInfo.equals(that.batteryInfo)
                : (that.batteryInfo != null)) {
            return false;
        }
        if ((simInfo != null) ? !simInfo.equals(that.simInfo) : (that.simInfo != null)) {
            return false;
        }
        if ((wifiInfo != null) ? !wifiInfo.equals(that.wifiInfo) : (that.wifiInfo != null)) {
            return false;
        }
        if ((bluetoothInfo != null) ? !bluetoothInfo.equals(that.bluetoothInfo)
                : (that.bluetoothInfo != null)) {
            return false;
        }
        if ((accountInfo != null) ? !accountInfo.equals(that.accountInfo)
                : (that.accountInfo != null)) {
            return false;
        }
        if ((scanInfo != null) ? !scanInfo.equals(that.scanInfo) : (that.scanInfo != null)) {
            return false;
        }
        if ((events != null) ? !events.equals(that.events) : (that.events != null)) {
            return false;
        }
        if ((sessionInfo != null) ? !sessionInfo.equals(that.sessionInfo)
                : (that.sessionInfo != null)) {
            return false;
        }
        if ((enabled != null) ? !enabled.equals(that.enabled) : (that.enabled != null)) {
            return false;
        }
        if ((startTime != null) ? !startTime.equals(that.startTime) : (that.startTime != null)) {
            return false;
        }
        if ((endTime != null) ? !endTime.equals(that.endTime) : (that.endTime != null)) {
            return false;
        }
        if ((token != null) ? !token.equals(that.token) : (that.token != null)) {
            return false;
        }
        if ((tracking != null) ? !tracking.equals(that.tracking) : (that.tracking != null)) {
            return false;
        }
        if (
                (contextInfo != null) ? !contextInfo.equals(that.contextInfo)
                        : (that.contextInfo != null)) {
            return false;
        }
        if ((userId != null) ? !userId.equals(that.userId) : (that.userId != null)) {
            return false;
        }
        if ((records != null) ? !records.equals(that.records) : (that.records != null)) {
            return false;
        }
        if ((timestamp != null) ? !timestamp.equals(that.timestamp) : (that.timestamp != null)) {
            return false;
        }
        if ((consent != null) ? !consent.equals(that.consent) : (that.consent != null)) {
            return false;
        }
        if ((appVersion != null) ? !appVersion.equals(that.appVersion)
                : (that.appVersion != null)) {
            return false;
        }
        if ((sdkVersion != null) ? !sdkVersion.equals(that.sdkVersion)
                : (that.sdkVersion != null)) {
            return false;
        }
        // The last field's result is returned directly instead of being tested and followed by
        // return true.
        return (duration != null) ? duration.equals(that.duration) : (that.duration == null);
    }


}
