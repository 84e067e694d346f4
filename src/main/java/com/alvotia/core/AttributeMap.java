package com.alvotia.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.wifi.ScanResult;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.CancellationToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttributeMap {

    public static Boolean playServicesAvailable = null;

    public static double clamp(final double val, final double min, final double max) {
        return Math.max(min, Math.min(max, val));
    }

    public static <K, V> void putIfNotNull(final Map<K, V> map, final K key, final V value) {
        if (key != null && value != null) {
            map.put(key, value);
        }
    }

    public static Calendar addDays(final Calendar cal, final int days) {
        final Calendar newCal = Calendar.getInstance();
        newCal.setTimeInMillis(cal.getTimeInMillis() + TimeUnit.DAYS.toMillis(days));
        return newCal;
    }

    public static boolean objectsEqual(final Object obj1, final Object obj2) {
        if (obj1 == null) {
            return obj2 == null;
        }

        return obj1.equals(obj2);
    }

    public static <K, V> Boolean getBooleanValue(final Map<K, V> map, final K key) {
        if (map != null) {
            final V value = map.get(key);
            if (value instanceof Boolean) {
                return (Boolean) value;
            }
        }

        return null;
    }

    public static <K, V> String getStringValue(final Map<K, V> map, final K key) {
        if (map != null) {
            final V value = map.get(key);
            if (value instanceof String) {
                return (String) value;
            }
        }

        return null;
    }

    // Validates a number whose last two digits are modulo-11 check digits over the first nine.
    public static boolean isValidChecksumNumber(final String val) {
        if (!val.matches(new EncodedText2().toString())) {
            return false;
        }

        final StringBuilder digits = new StringBuilder();
        for (final char c : val.toCharArray()) {
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }

        final String digitStr = digits.toString();
        final char firstDigit = digitStr.charAt(0);
        boolean allSame = true;
        for (int i = 1; i < digitStr.length(); ++i) {
            if (firstDigit != digitStr.charAt(i)) {
                allSame = false;
                break;
            }
        }

        // digits can't all be the same
        if (allSame) {
            return false;
        }

        final String body = digitStr.substring(0, 9);
        final String step1 = body + computeCheckDigit(body, 10);
        final String step2 = step1 + computeCheckDigit(step1, 11);

        return digitStr.equals(step2);
    }

    // Weighted sum with weights counting down from mod, wrapping back to 9 below 2.
    public static String computeCheckDigit(final String body, int mod) {
        final char shift = 48;

        int sum = 0;
        final char[] chars = body.toCharArray();
        for (final char c : chars) {
            sum += (c - shift) * mod;
            mod -= 1;
            if (mod < 2) {
                mod = 9;
            }
        }

        final int checksumDigit = sum % 11;
        if (checksumDigit < 2) {
            return "0";
        }

        return Integer.toString(11 - checksumDigit);
    }

    public static Object toJsonValue(final Object value) {
        if (value == null) {
            return null;
        }

        if (value instanceof JSONArray || value instanceof JSONObject) {
            return value;
        }

        try {
            if (value instanceof Collection) {
                final Collection<?> arr = (Collection<?>) value;
                final JSONArray jsonArray = new JSONArray();
                for (final Object item : arr) {
                    jsonArray.put(toJsonValue(item));
                }
                return jsonArray;
            } else if (value instanceof Map) {
                return new JSONObject((Map) value);
            } else if (value instanceof Boolean ||
                    value instanceof Byte ||
                    value instanceof Character ||
                    value instanceof Double ||
                    value instanceof Float ||
                    value instanceof Integer ||
                    value instanceof Long ||
                    value instanceof Short ||
                    value instanceof String) {
                return value;
            } else if (value.getClass().getPackage().getName().startsWith("java.")) {
                return value.toString();
            }
        } catch (final Exception ignored) {
        }

        return null;
    }

    public static JSONObject mapToJson(final Map map) {
        return new JSONObject(map);
    }

    public static void putEventArray(final String name,
                                     final JSONObject obj,
                                     final TokenSource tokenSource,
                                     final Set<ConfigItem> events) throws JsonParseException, JSONException {

        final JSONArray arr = new JSONArray();
        for (final ConfigItem evt : events) {
            final JSONObject mapped = serializeEvent(tokenSource, evt);
            arr.put(mapped);
        }

        obj.put(name, arr);
    }

    public static JSONObject serializeEvent(final TokenSource tokenSource,
                                            final ConfigItem event) throws JsonParseException {

        try {
            final String eventCode = event.getDeviceId();
            final String alias = event.getLabel();
            final long updatedTime = event.getTimestamp();
            final String impressionId = event.getSessionToken();
            final ProfileData track = new ProfileData(event.getConfig());
            final ReportPayload2 frame = event.hasPayload() ? new ReportPayload2(event.getPayload()) : null;
            final String country = event.getCountry();
            final String state = event.getRegion();
            final Long batch = event.getVersion();
            final String originType = event.getSource();
            final String place = event.getLocale();
            final Long user = event.getUserId();

            final JSONObject root;
            try {
                root = new JSONObject();
                root.put(ConstantKeys2.keyAlpha, alias);
                root.put(ConstantKeys2.keyBeta, updatedTime);
                root.put(ConstantKeys2.keyGamma, user);
                root.put(ConstantKeys2.keyDelta, impressionId);
                root.put(ConstantKeys2.keyEpsilon, eventCode);
                root.put(ConstantKeys2.keyZeta, track.toJson());
                if (frame != null) {
                    root.put(ConstantKeys2.keyEta, frame.toJson());
                }
                root.put(ConstantKeys2.keyTheta, country);
                root.put(ConstantKeys2.keyIota, state);
                root.put(ConstantKeys2.keyKappa, batch);
                root.put(ConstantKeys2.keyLambda, originType);
                root.put(ConstantKeys2.keyMu, place);
            } catch (final JSONException ex) {
                throw new JsonParseException("Failed to parse json: " + ex.getMessage(), ex);
            }

            final UserProfile profile = tokenSource.loadToken();
            final Clock eventBus = EventBus2.getEventBus();
            putTrackingFields(profile, event, root);
            final JSONObject ids = new JSONObject();
            ids.put(Constants3.encodedValue1, profile.locale);
            ids.put(Constants3.encodedValue4, profile.address);
            root.put(Constants3.encodedValue2, ids);
            root.put(Constants3.encodedValue5, eventBus.describe());
            return root;
        } catch (final JSONException ex) {
            throw new JsonParseException("VisitEvent server serialization has failed", ex);
        }
    }

    public static PersistableBundle toPersistableBundle(final ParamMap eventData) {
        final PersistableBundle bundle = new PersistableBundle();
        for (final String key : eventData.params.keySet()) {
            final Object value = eventData.params.get(key);
            if (!(value instanceof PersistableBundle)
                    && !(value instanceof Integer)
                    && !(value instanceof int[])
                    && !(value instanceof Long)
                    && !(value instanceof long[])
                    && !(value instanceof Double)
                    && !(value instanceof double[])
                    && !(value instanceof String)
                    && !(value instanceof String[])
                    && !(value instanceof Boolean)
                    && !(value instanceof boolean[])) {
                continue;
            }
            if (value == null) {
                throw new IllegalArgumentException("Unable to determine type of null values");
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof String[]) {
                bundle.putStringArray(key, (String[]) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof PersistableBundle) {
                bundle.putPersistableBundle(key, (PersistableBundle) value);
            } else {
                throw new IllegalArgumentException("Objects of type " + value.getClass().getSimpleName() + " can not be put into a " + BaseBundle.class.getSimpleName());
            }
        }

        return bundle;
    }

    public static void putTrackingFields(final UserProfile trackingMap,
                                         final ConfigItem event,
                                         final JSONObject obj) throws JSONException {

        final JSONObject summary = new JSONObject();
        summary.put(ProfileKeys.countryKey, trackingMap.country);
        summary.put(ProfileKeys.priorityKey, trackingMap.priority);
        summary.put(ProfileKeys.userIdKey, trackingMap.userId);
        summary.put(ProfileKeys.enabledKey, trackingMap.enabled);
        summary.put(ProfileKeys.titleKey, trackingMap.title);
        summary.put(ProfileKeys.ageKey, trackingMap.age);
        summary.put(ProfileKeys.descriptionKey, trackingMap.description);
        summary.put(ProfileKeys.nicknameKey, trackingMap.nickname);
        summary.putOpt(Constants3.encodedValue6, event.expiry.longValue());
        obj.put(Constants3.encodedValue3, summary);
    }

    public static Map<String, Serializable> buildEventParams(final UserProfile trackingMap,
                                                             final ConfigItem event,
                                                             final Boolean encoded) {

        final String eventCode = event.getDeviceId();
        final String alias = event.getLabel();
        final long updatedTime = event.getTimestamp();
        final String impressionId = event.getSessionToken();
        new ProfileData(event.getConfig());
        final ReportPayload2 frame = event.hasPayload() ? new ReportPayload2(event.getPayload()) : null;
        final String country = event.getCountry();
        final String state = event.getRegion();
        final Long batch = event.getVersion();
        final String originType = event.getSource();
        final String place = event.getLocale();
        final Long user = event.getUserId();
        final Clock eventBus = EventBus2.getEventBus();

        final Map<String, Serializable> params = new HashMap<>();
        params.put(StorageKeys.keyTwo, updatedTime);
        putIfNotNull(params, StorageKeys.keyNineteen, user);
        putIfNotNull(params, StorageKeys.keyTwelve, eventCode);
        putIfNotNull(params, StorageKeys.keyOne, alias);
        putIfNotNull(params, StorageKeys.keyEleven, impressionId);
        putIfNotNull(params, StorageKeys.keyFifteen, state);
        putIfNotNull(params, StorageKeys.keyFourteen, country);
        putIfNotNull(params, StorageKeys.keySixteen, batch);
        putIfNotNull(params, StorageKeys.keySeventeen, originType);
        putIfNotNull(params, StorageKeys.keyEighteen, place);
        if (frame != null) {
            final Map<String, Serializable> frameMap = new HashMap<>();
            frameMap.put(ConfigKeys11.startTimeKey, frame.startTime);
            frameMap.put(ConfigKeys11.endTimeKey, frame.endTime);
            putIfNotNull(frameMap, ConfigKeys11.sessionIdKey, frame.sessionId);
            if (frame.cellularData != null) {
                final Map<String, Serializable> cellular = new HashMap<>();
                cellular.put(EncodedConstantsF.secondaryValue, frame.cellularData.timestamp);
                putIfNotNull(cellular, EncodedConstantsF.tertiaryValue, frame.cellularData.enabled);
                if (frame.cellularData.items != null) {
                    final int n = frame.cellularData.items.size();
                    final ArrayList<Object> items = new ArrayList<>(n);
                    for (final MixedPayloadJson item : frame.cellularData.items) {
                        final Map<String, Serializable> itemMap = new HashMap<>();
                        itemMap.put(PrefKeysPrimary.key2, item.count);
                        itemMap.put(PrefKeysPrimary.key3, item.index);
                        itemMap.put(PrefKeysPrimary.key6, item.enabled);
                        itemMap.put(PrefKeysPrimary.key7, item.active);
                        putIfNotNull(itemMap, PrefKeysPrimary.key0, item.name);
                        putIfNotNull(itemMap, PrefKeysPrimary.key1, item.type);
                        putIfNotNull(itemMap, PrefKeysPrimary.key4, item.timestamp);
                        putIfNotNull(itemMap, PrefKeysPrimary.key5, item.label);
                        putIfNotNull(itemMap, PrefKeysPrimary.key8, item.description);
                        putIfNotNull(itemMap, PrefKeysPrimary.key9, item.flag);
                        items.add(itemMap);
                    }
                    cellular.put(EncodedConstantsF.primaryValue, items);
                }
                frameMap.put(ConfigKeys11.cellularKey, new HashMap<>(cellular));
            }

            if (frame.networkData != null) {
                final Map<String, Serializable> network = new HashMap<>();
                network.put(Constants4.CONST_5, frame.networkData.timestamp);
                network.put(Constants4.CONST_13, frame.networkData.enabled);
                if (frame.networkData.location != null) {
                    final Map<String, Serializable> locationMap = new HashMap<>();
                    locationMap.put(Constants4.CONST_2, frame.networkData.location.latitude);
                    locationMap.put(Constants4.CONST_3, frame.networkData.location.longitude);
                    locationMap.put(Constants4.CONST_4, frame.networkData.location.altitude);
                    putIfNotNull(locationMap, Constants4.CONST_7, frame.networkData.location.accuracy);
                    putIfNotNull(locationMap, Constants4.CONST_8, frame.networkData.location.speed);
                    putIfNotNull(locationMap, Constants4.CONST_9, frame.networkData.location.bearing);
                    putIfNotNull(locationMap, Constants4.CONST_14, frame.networkData.location.provider);
                    putIfNotNull(locationMap, Constants4.CONST_10, frame.networkData.location.pressure);
                    putIfNotNull(locationMap, Constants4.CONST_11, frame.networkData.location.temperature);
                    putIfNotNull(locationMap, Constants4.CONST_12, frame.networkData.location.humidity);
                    network.put(Constants4.CONST_1, new HashMap<>(locationMap));
                }

                if (frame.networkData.sensors != null) {
                    final Map<String, Serializable> sensorsMap = new HashMap<>();
                    putIfNotNull(sensorsMap, JsonKeys.DEVICE_ID, frame.networkData.sensors.deviceId);
                    putIfNotNull(sensorsMap, JsonKeys.INSTALL_ID, frame.networkData.sensors.installId);
                    putIfNotNull(sensorsMap, JsonKeys.PLATFORM, frame.networkData.sensors.platform);
                    putIfNotNull(sensorsMap, JsonKeys.MODEL, frame.networkData.sensors.model);
                    putIfNotNull(sensorsMap, JsonKeys.OS_VERSION, frame.networkData.sensors.osVersion);
                    putIfNotNull(sensorsMap, JsonKeys.APP_VERSION, frame.networkData.sensors.appVersion);
                    putIfNotNull(sensorsMap, JsonKeys.LOCALE, frame.networkData.sensors.locale);
                    putIfNotNull(sensorsMap, JsonKeys.TIMEZONE, frame.networkData.sensors.timezone);
                    putIfNotNull(sensorsMap, JsonKeys.CARRIER, frame.networkData.sensors.carrier);
                    putIfNotNull(sensorsMap, JsonKeys.SDK_VERSION, frame.networkData.sensors.sdkVersion);
                    network.put(Constants4.CONST_6, new HashMap<>(sensorsMap));
                }

                putIfNotNull(network, Constants4.CONST_15, frame.networkData.trusted);
                frameMap.put(ConfigKeys11.networkKey, new HashMap<>(network));
            }

            if (frame.motionData != null) {
                final Map<String, Serializable> itemMap = new HashMap<>();
                putIfNotNull(itemMap, StringTable2.keyPrimary, frame.motionData.activityName);
                itemMap.put(StringTable2.keySecondary, frame.motionData.confidence);
                itemMap.put(StringTable2.keyTertiary, frame.motionData.timestamp);
                frameMap.put(ConfigKeys11.motionKey, new HashMap<>(itemMap));
            }

            if (frame.wifiScans != null) {
                final Map<String, Serializable> wifiMap = new HashMap<>();
                wifiMap.put(StorageKeys.keyTen, frame.wifiScans.timestamp);
                if (frame.wifiScans.items != null) {
                    final int n = frame.wifiScans.items.size();
                    final ArrayList<Object> records = new ArrayList<>(n);
                    for (JsonRecord item : frame.wifiScans.items) {
                        final Map<String, Serializable> itemMap = new HashMap<>();
                        itemMap.put(StorageKeys.keyFour, item.version);
                        putIfNotNull(itemMap, StorageKeys.keyThree, item.title);
                        putIfNotNull(itemMap, StorageKeys.keyFive, item.url);
                        putIfNotNull(itemMap, StorageKeys.keySix, item.mimeType);
                        putIfNotNull(itemMap, StorageKeys.keySeven, item.width);
                        putIfNotNull(itemMap, StorageKeys.keyEight, item.height);
                        records.add(itemMap);
                    }
                    wifiMap.put(StorageKeys.keyNine, records);
                }
                frameMap.put(ConfigKeys11.wifiKey, new HashMap<>(wifiMap));
            }

            if (frame.locationData != null) {
                final Map<String, Serializable> locationMap = new HashMap<>();
                locationMap.put(LocationKeys.valueB, frame.locationData.timestamp);
                putIfNotNull(locationMap, LocationKeys.valueA, frame.locationData.type);
                frameMap.put(ConfigKeys11.locationKey, new HashMap<>(locationMap));
            }

            if (frame.radioSignals != null) {
                final Map<String, Serializable> radioMap = new HashMap<>();
                radioMap.put(SignalKeys.timestampKey, frame.radioSignals.timestamp);
                if (frame.radioSignals.events != null) {
                    final int n = frame.radioSignals.events.size();
                    final ArrayList<Object> records = new ArrayList<>(n);
                    for (CellSignalJson signal : frame.radioSignals.events) {
                        final Map<String, Serializable> itemMap = new HashMap<>();
                        putIfNotNull(itemMap, SignalKeys.radioTypeKey, signal.radioType);
                        itemMap.put(SignalKeys.cellIdKey, signal.cellId);
                        itemMap.put(SignalKeys.areaCodeKey, signal.areaCode);
                        itemMap.put(SignalKeys.signalDbmKey, signal.signalDbm);
                        itemMap.put(SignalKeys.mobileCountryCodeKey, signal.mobileCountryCode);
                        itemMap.put(SignalKeys.mobileNetworkCodeKey, signal.mobileNetworkCode);
                        records.add(itemMap);
                    }
                    radioMap.put(SignalKeys.eventsKey, records);
                }
                frameMap.put(ConfigKeys11.radioKey, new HashMap<>(radioMap));
            }

            params.put(StorageKeys.keyThirteen, new HashMap<>(frameMap));
        }

        final Map<String, Serializable> ids = new HashMap<>(params);
        ids.put(Constants3.encodedValue5, eventBus.describe());
        ids.put(Constants3.encodedValue9, event.timestamp);
        putIfNotNull(ids, Constants3.encodedValue7, encoded);
        putIfNotNull(ids, Constants3.encodedValue8, event.sessionToken);
        putIfNotNull(ids, Constants3.encodedValue1, trackingMap.locale);
        putIfNotNull(ids, ProfileKeys.addressKey, trackingMap.address);
        putIfNotNull(ids, ProfileKeys.userIdKey, trackingMap.userId);
        putIfNotNull(ids, ProfileKeys.enabledKey, trackingMap.enabled);
        putIfNotNull(ids, ProfileKeys.titleKey, trackingMap.title);
        putIfNotNull(ids, ProfileKeys.descriptionKey, trackingMap.description);
        putIfNotNull(ids, ProfileKeys.nicknameKey, trackingMap.nickname);
        ids.put(Constants3.encodedValue6, event.expiry.longValue());
        return ids;
    }

    public static HashMap<String, Serializable> toMap(final JSONObject jsonObject) throws JSONException {
        final HashMap<String, Serializable> map = new HashMap<>();
        final Iterator<String> keysItr = jsonObject.keys();
        while (keysItr.hasNext()) {
            final String key = keysItr.next();
            Object value = jsonObject.get(key);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }

            if (value instanceof Serializable) {
                map.put(key, (Serializable) value);
            }
        }

        return map;
    }

    public static ArrayList<Serializable> toList(final JSONArray array) throws JSONException {
        final ArrayList<Serializable> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }

            if (value instanceof Serializable) {
                list.add((Serializable) value);
            }
        }

        return list;
    }

    public static Bundle toBundle(final ParamMap eventData) {
        if (eventData == null) {
            return null;
        }

        final Bundle bundle = new Bundle();
        for (final String key : eventData.params.keySet()) {
            final Object value = eventData.params.get(key);
            bundle.putSerializable(key, (Serializable) value);
        }

        return bundle;
    }

    public static boolean containsAny(final String s, final List<String> values) {
        for (final String val : values) {
            if (s.contains(val)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isBefore(final long earlierMillis, final long laterMillis) {
        final long diff = laterMillis - earlierMillis;
        return (diff < 0);
    }

    public static boolean isOlderThan(final long time, final long now, final long diff) {
        if (time == 0) {
            return true;
        }

        final long elapsed = now - time;
        return (elapsed >= diff);
    }

    public static String getErrorString(final int errorCode) {
        switch (errorCode) {
            case 1:
                return "Service Missing";
            case 2:
                return "Service Version Update Required";
            case 3:
                return "Service Disabled";
            case 4:
                return "Sign in Required";
            case 5:
                return "Invalid Account";
            case 6:
                return "Resolution Required";
            case 7:
                return "Network Error";
            case 8:
                return "Internal Error";
            case 9:
                return "Service Invalid";
            case 10:
                return "Developer error";
            case 11:
                return "License check failed";
            case 13:
                return "Canceled";
            case 14:
                return "Timeout";
            case 15:
                return "Interrupted";
            case 16:
                return "API Unavailable";
            case 17:
                return "Sign in Failed";
            case 18:
                return "Service Updating";
            default:
                return "Unknown Code";
        }
    }

    public static AddressPair selectFlagged(final Collection<ConfigData> devices) {
        for (final ConfigData device : devices) {
            if (!device.connected) {
                continue;
            }

            return new AddressPair(device.ssid, device.bssid);
        }

        return null;
    }

    public static String getManufacturer() {
        try {
            return Build.MANUFACTURER;
        } catch (final Throwable t) {
            return null;
        }
    }

    public static String getModel() {
        try {
            return Build.MODEL;
        } catch (final Throwable t) {
            return null;
        }
    }

    public static String getDevice() {
        try {
            return Build.DEVICE;
        } catch (final Throwable t) {
            return null;
        }
    }

    public static String[] getAbis() {
        try {
            if (ApiLevels.isAtLeastLollipop()) {
                return Build.SUPPORTED_ABIS;
            } else {
                return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            }
        } catch (final Throwable t) {
            return null;
        }
    }

    public static Boolean isDebuggable() {
        final Context ctx = CoreUtils.appContext;
        if (ctx != null) {
            final int flags = ctx.getApplicationInfo().flags;
            return (flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }

        return null;
    }

    public static String describeCauses(final Exception exception) {
        if (exception == null) {
            return null;
        }

        try {
            final StringBuilder sb = new StringBuilder();
            Throwable curExc = exception.getCause();
            int depth = 0;
            while (curExc != null && depth < 10) {
                sb.append(curExc.getClass().getName()).append(": ").append(curExc.getMessage()).append("\n");
                curExc = curExc.getCause();
                depth += 1;
            }

            return sb.toString();
        } catch (final Throwable ex) {
            return null;
        }
    }

    public static synchronized boolean isPlayServicesAvailable(final Context context) {
        ApiLevels.warnIfMainThread("GooglePlayServices access on Main Thread");

        Integer status = null;
        if (playServicesAvailable == null) {
            try {
                playServicesAvailable = false;
                if (PlayServicesReflection.isClassPresent("com.google.android.gms.common.GoogleApiAvailability")) {
                    status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
                    playServicesAvailable = (status == ConnectionResult.SUCCESS);
                }
            } catch (final Exception ignore) {
                playServicesAvailable = false;
            } finally {
                if (!playServicesAvailable) {
                    if (status != null) {
                        final String errMsg = getErrorString(status);
                        CoreUtils.logWarning("GooglePlayServices access error. GooglePlayServices isAvailable returned error code: " + status + " (" + errMsg + ")");
                    } else {
                        final String errMsg = "GooglePlayServices access error. Did you add the 'com.google.android.gms:play-services' dependency?";
                        CoreUtils.logWarning(errMsg);
                    }
                }
            }
        }

        return playServicesAvailable;
    }

    public static synchronized boolean isLimitAdTrackingEnabled(final Context context) {
        boolean limitAdTracking = false;
        if (hasAdvertisingIdClient(context) && isNotNexus5X()) {
            try {
                final AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                if (adInfo != null) {
                    limitAdTracking = adInfo.isLimitAdTrackingEnabled();
                }
            } catch (final Exception ignore) {
                CoreUtils.logWarning("GooglePlayServices access error: Unable to obtain AdvertisingIdClient.getAdvertisingIdInfo(): " + ignore.getMessage());
            }
        }

        return limitAdTracking;
    }

    public static synchronized String getAdvertisingId(final Context context) {
        String advertisingId = null;
        if (hasAdvertisingIdClient(context) && isNotNexus5X()) {
            try {
                final AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                if (adInfo != null) {
                    advertisingId = adInfo.getId();
                }
            } catch (final Exception ignore) {
                CoreUtils.logWarning("GooglePlayServices access error: Unable to obtain AdvertisingIdClient.getAdvertisingIdInfo(): " + ignore.getMessage());
            }
        }

        return advertisingId;
    }

    public static boolean hasAdvertisingIdClient(final Context context) {
        return isPlayServicesAvailable(context)
                && PlayServicesReflection.isClassPresent("com.google.android.gms.ads.identifier.AdvertisingIdClient");
    }

    public static boolean isNotNexus5X() {
        return getModel() == null || !Pattern.matches("[Nn]exus.*5[xX]", getModel());
    }

    public static String getSsid(final ScanResult result) {
        if (ApiLevels.hasWifiSsidApi()) {
            String ssid = null;
            if (result.getWifiSsid() != null) {
                ssid = result.getWifiSsid().toString();
            }

            if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                return ssid.substring(1, ssid.length() - 1);
            } else {
                try {
                    if (ssid != null) {
                        // unquoted SSIDs are hex-encoded bytes
                        final byte[] bytes = new byte[(ssid.length() + 1) / 2];
                        int i = 0;
                        int j = 0;
                        while (i < ssid.length()) {
                            bytes[j] = (byte) Integer.parseInt(ssid.substring(i, i + 2), 16);
                            i += 2;
                            j += 1;
                        }

                        return new String(bytes, "UTF-8");
                    }
                } catch (final Throwable ex) {
                    return null;
                }

                return null;
            }
        } else {
            return result.SSID;
        }
    }

    public static boolean hasCurrentLocationMethod(final Context context) {
        boolean hasCurrentLocationMethod = false;
        if (isPlayServicesAvailable(context)
                && PlayServicesReflection.isClassPresent("com.google.android.gms.location.FusedLocationProviderClient")) {
            final Class<?>[] parameterTypes = new Class<?>[]{int.class, CancellationToken.class};
            final PlayServicesReflection.MethodLookupKey key = new PlayServicesReflection.MethodLookupKey(
                    "com.google.android.gms.location.FusedLocationProviderClient",
                    "getCurrentLocation",
                    parameterTypes);
            Boolean present;
            if (PlayServicesReflection.keyCache.containsKey(key)) {
                present = PlayServicesReflection.keyCache.get(key);
            } else {
                try {
                    Class.forName("com.google.android.gms.location.FusedLocationProviderClient")
                            .getMethod("getCurrentLocation", parameterTypes);
                    present = Boolean.TRUE;
                } catch (final ClassNotFoundException | NoSuchMethodException e) {
                    present = Boolean.FALSE;
                }
                PlayServicesReflection.keyCache.put(key, present);
            }
            if (present != null) {
                hasCurrentLocationMethod = present;
            }
        }
        return hasCurrentLocationMethod;
    }

    public static boolean hasActivityTransition(final Context context) {
        return isPlayServicesAvailable(context) &&
                PlayServicesReflection.isClassPresent("com.google.android.gms.location.ActivityTransition");
    }

    public static boolean hasGeofencingClient(final Context context) {
        return isPlayServicesAvailable(context) &&
                PlayServicesReflection.isClassPresent("com.google.android.gms.location.GeofencingClient");
    }

    /** Whether the app may receive activity recognition results (a runtime permission from Android Q). */
    public static boolean hasActivityRecognitionPermission(final Context context) {
        final String permission = ApiLevels.isAtLeastQ()
                ? "android.permission.ACTIVITY_RECOGNITION"
                : "com.google.android.gms.permission.ACTIVITY_RECOGNITION";
        return ApiLevels.hasPermission(context, permission);
    }

    public static int addMutableFlag(int pendingIntentFlags) {
        if (ApiLevels.isAtLeastS()) {
            pendingIntentFlags |= (1 << 25);    // MUTABLE
        }

        return pendingIntentFlags;
    }
}
