package com.alvotia.core;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.alvotia.AlvotiaOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class CoreUtils {
    public static Context appContext;

    public static void sendServiceStartedBroadcast(Context context) {
        RegionStore.getInstance();
        Intent i = new Intent();
        i.setPackage(context.getPackageName());
        i.setAction(RegionStore.getInstance().isGlobal() ? "com.alvotia.core.service_started"
                : "com.inlocomedia.android.location.service_started");
        context.sendBroadcast(i);
    }

    public static void sendServiceStoppedBroadcast(Context context) {
        RegionStore.getInstance();
        Intent i = new Intent();
        i.setPackage(context.getPackageName());
        i.setAction(RegionStore.getInstance().isGlobal() ? "com.alvotia.core.service_stopped"
                : "com.inlocomedia.android.location.service_stopped");
        context.sendBroadcast(i);
    }

    public static synchronized void setApplicationContext(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static Context getApplicationContext() {
        return appContext;
    }

    public static String localeToString(Locale locale) {
        return locale.getLanguage() + (TextUtils.isEmpty(locale.getCountry()) ? "" : "-") + locale.getCountry();
    }

    public static Locale toLocale(String localeString) {
        if (localeString.contains("-")) {
            String[] localeInfo = localeString.split("-", 2);
            return new Locale(localeInfo[0], localeInfo[1]);
        }

        return new Locale(localeString);
    }

    public static String buildTag(Class<?> clazz) {
        return "Alvotia:" + clazz.getSimpleName();
    }

    public static String padRight(String s, int n) {
        return String.format("%1$-" + n + "s", s);
    }

    public static byte[] deflate(byte[] input) throws IOException {
        Deflater deflater = null;
        DeflaterOutputStream dos = null;
        ByteArrayOutputStream baos2 = null;
        int compressionLevel = 5;
        boolean nowrap = true;
        try {
            deflater = new Deflater(compressionLevel, nowrap);
            baos2 = new ByteArrayOutputStream();
            dos = new DeflaterOutputStream(baos2, deflater);
            dos.write(input);
        } finally {
            if (dos != null) {
                dos.flush();
                dos.close();
            }
            if (deflater != null) {
                deflater.end();
            }
        }
        return baos2.toByteArray();
    }

    public static void logInfoWithContext(Context context, String s) {
        if (SessionInfo.enabled) {
            Log.i("Alvotia", s);
            FileLogger.getInstance(context);
        }
    }

    public static void logInfo(String s) {
        AttributeMap.isDebuggable();
        if (SessionInfo.enabled) {
            Log.i("Alvotia", s);
        }
    }

    public static void logWarning(String s) {
        if (SessionInfo.enabled) {
            Log.w("Alvotia", s);
        }
    }

    public static void logError(String s) {
        if (SessionInfo.enabled) {
            Log.e("Alvotia", s);
        }
    }

    public static void logWarningWithThrowable(String message, Throwable t) {
        if (SessionInfo.enabled) {
            Log.w("Alvotia", message + ". " + SdkException.describe(t));
        }
    }

    public static void logErrorWithThrowable(String message, Throwable t) {
        if (SessionInfo.enabled) {
            Log.e("Alvotia", message + ". " + SdkException.describe(t));
        }
    }

    public static NetworkInfo getActiveNetworkInfo2(Context context) {
        if (context == null) {
            throw new NullPointerException("Argument cannot be null");
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static TimedData parseStateFromString(String serializedState) throws JsonParseException {
        try {
            return parseStateFromJson(new JSONObject(serializedState));
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse from string", e);
        }
    }

    public static TimedData parseStateFromJson(JSONObject json) {
        long timestamp = json.optLong(NameConstants.fieldA, 0);
        long duration = json.optLong(NameConstants.fieldB, 0);
        JSONObject data = json.optJSONObject(NameConstants.fieldC);
        return new TimedData(timestamp, duration, data);
    }

    public static String stateToJsonString(TimedData timedData) throws JsonParseException {
        JSONObject json;
        try {
            json = new JSONObject();

            json.put(NameConstants.fieldA, timedData.timestamp);
            json.put(NameConstants.fieldB, timedData.duration);
            json.put(NameConstants.fieldC, timedData.data);

        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse to json", e);
        }

        return json.toString();
    }

    public static boolean isBackgroundWakeupEnabled(AlvotiaOptions options, KeyValueStore keyValueStore) {
        return options.isBackgroundWakeupEnabled() &&
                keyValueStore.getBoolean(StringConstants10.BACKGROUND_WAKEUP_ENABLED, false);
    }

    // Runs the request on the calling thread and reports timing and network info to the request's listener.
    public static <T> T executeRequest(RequestHandle<T> request) throws SdkException {
        HttpResponse response;
        T result = null;
        try {
            long start = SystemClock.elapsedRealtime();
            request.markRunning();
            SignedRequest signedRequest = request.callback.execute();
            HttpRequestTask task = new HttpRequestTask(signedRequest, request.callback.callback, request.callback.settings);
            synchronized (request) {
                request.task = task;
            }
            response = task.execute();
            response.isUnauthorized();
            if (response.isSuccessful()) {
                try {
                    result = request.callback.parseBytes(response.config.data);
                } catch (Throwable e2) {
                    request.task.release();
                    response.error = new WrappedException(SdkException.describe(e2), e2);
                    result = null;
                }
            }
            long finish = SystemClock.elapsedRealtime();
            NetworkInfo networkInfo = getActiveNetworkInfo2(CoreUtils.appContext);
            ScanRecord2.Builder builder = new ScanRecord2.Builder();
            builder.key = signedRequest;
            builder.location = response;
            builder.expiration = finish - start;
            builder.timestamp = System.currentTimeMillis();
            builder.source = new NetworkTypeInfo(networkInfo);
            ScanRecord2 listener = new ScanRecord2(builder);
            request.callback.setListener(listener);
            if (!response.isSuccessful()) {
                throw response.error;
            }
        } catch (SdkException e) {
            throw e;
        } catch (Throwable e3) {
            throw new WrappedException(SdkException.describe(e3), e3);
        }
        return result;
    }

    public static <T> RequestHandle<T> createRequest(Request<T> request, ResultCallback2<T> callback) {
        RequestHandle<T> signal = new RequestHandle<>(request);
        TaskRunner.Builder builder = new TaskRunner.Builder();
        builder.executor = ApiTypes.GLOBAL;
        TaskRunner.Builder configured = builder
                .addStep(new UiCallback<T>(signal))
                .setFinalStep(new ErrorHandler(signal, callback))
                .setErrorStep(new TaskCleanup<>(signal, callback));
        configured.timeout = 0L;
        configured.build();
        return signal;
    }

    public static Map<String, Serializable> buildPayloadMap(SignalSnapshot data) {
        Map<String, Serializable> map = new HashMap<>();
        if (data == null) return map;
        AttributeMap.putIfNotNull(map, "sensor_data_label", data.label);
        AttributeMap.putIfNotNull(map, "sensor_data_level", data.level);
        AttributeMap.putIfNotNull(map, "sensor_data_ratio", data.ratio);
        AttributeMap.putIfNotNull(map, "sensor_data_offset", data.offset);
        map.put("sensor_data_enabled", data.enabled);
        map.put("sensor_data_active", data.active);
        map.put("sensor_data_retries", data.retries);
        map.put("sensor_data_limit", data.limit);
        return map;
    }

    public static Map<String, Serializable> buildPayloadMap(AppIdentity data) {
        Map<String, Serializable> map = new HashMap<>();
        if (data == null) return map;
        AttributeMap.putIfNotNull(map, "device_info_version", data.version);
        AttributeMap.putIfNotNull(map, "device_info_name", data.name);
        AttributeMap.putIfNotNull(map, "device_info_value", data.value);
        return map;
    }

    public static Map<String, Serializable> buildPayloadMap(ConfigSet data) {
        Map<String, Serializable> map = new HashMap<>();
        if (data == null) return map;
        AttributeMap.putIfNotNull(map, "network_info_host", data.host);
        AttributeMap.putIfNotNull(map, "network_info_path", data.path);
        AttributeMap.putIfNotNull(map, "network_info_token", data.token);
        AttributeMap.putIfNotNull(map, "network_info_region", data.region);
        AttributeMap.putIfNotNull(map, "network_info_scope", data.scope);
        AttributeMap.putIfNotNull(map, "network_info_label", data.label);
        return map;
    }

    public static Map<String, Serializable> buildPayloadMap(EventRecord data) {
        Map<String, Serializable> map = new HashMap<>();
        if (data == null) return map;
        AttributeMap.putIfNotNull(map, "location_info_record", data.record);
        AttributeMap.putIfNotNull(map, "location_info_source", data.source);
        AttributeMap.putIfNotNull(map, "location_info_field", data.field);
        AttributeMap.putIfNotNull(map, "location_info_label", data.label);
        map.put("location_info_source_flag", data.sourceFlag);
        AttributeMap.putIfNotNull(map, "location_info_title", data.title);
        AttributeMap.putIfNotNull(map, "location_info_summary", data.summary);
        AttributeMap.putIfNotNull(map, "location_info_detail", data.detail);
        AttributeMap.putIfNotNull(map, "location_info_category", data.category);
        AttributeMap.putIfNotNull(map, "location_info_region", data.region);
        AttributeMap.putIfNotNull(map, "location_info_code", data.code);
        AttributeMap.putIfNotNull(map, "location_info_token", data.token);
        AttributeMap.putIfNotNull(map, "location_info_host", data.host);
        AttributeMap.putIfNotNull(map, "location_info_path", data.path);
        AttributeMap.putIfNotNull(map, "location_info_version", data.version);
        AttributeMap.putIfNotNull(map, "location_info_locale", data.locale);
        AttributeMap.putIfNotNull(map, "location_info_source_time", data.sourceTime);
        AttributeMap.putIfNotNull(map, "location_info_device", data.device);
        AttributeMap.putIfNotNull(map, "location_info_model", data.model);
        AttributeMap.putIfNotNull(map, "location_info_brand", data.brand);
        AttributeMap.putIfNotNull(map, "location_info_note", data.note);
        AttributeMap.putIfNotNull(map, "location_info_tag", data.tag);
        AttributeMap.putIfNotNull(map, "location_info_owner", data.owner);
        map.put("location_info_time_a", data.timeA);
        map.put("location_info_time_b", data.timeB);
        AttributeMap.putIfNotNull(map, "location_info_count", data.count);
        AttributeMap.putIfNotNull(map, "location_info_index", data.index);
        AttributeMap.putIfNotNull(map, "location_info_mode", data.mode);
        AttributeMap.putIfNotNull(map, "location_info_subject", data.subject);
        AttributeMap.putIfNotNull(map, "location_info_origin", data.origin);
        AttributeMap.putIfNotNull(map, "location_info_duration", data.duration);
        AttributeMap.putIfNotNull(map, "location_info_extra", data.extra);
        AttributeMap.putIfNotNull(map, "location_info_alias", data.alias);
        return map;
    }

    public static Map<String, Serializable> buildPayloadMap(SessionInfo2 data) {
        Map<String, Serializable> map = new HashMap<>();
        if (data == null) return map;
        AttributeMap.putIfNotNull(map, "app_info_app_id", data.appId);
        AttributeMap.putIfNotNull(map, "app_info_app_version", data.appVersion);
        AttributeMap.putIfNotNull(map, "app_info_device_model", data.deviceModel);
        AttributeMap.putIfNotNull(map, "app_info_os_version", data.osVersion);
        AttributeMap.putIfNotNull(map, "app_info_carrier", data.carrier);
        AttributeMap.putIfNotNull(map, "app_info_locale", data.locale);
        if (data.permissions != null) map.put("app_info_permissions", data.permissions.size());
        AttributeMap.putIfNotNull(map, "app_info_timezone", data.timezone);
        AttributeMap.putIfNotNull(map, "app_info_package_name", data.packageName);
        AttributeMap.putIfNotNull(map, "app_info_brand", data.brand);
        AttributeMap.putIfNotNull(map, "app_info_sdk_version", data.sdkVersion);
        AttributeMap.putIfNotNull(map, "app_info_manufacturer", data.manufacturer);
        AttributeMap.putIfNotNull(map, "app_info_installer", data.installer);
        return map;
    }

    public static Map<String, Serializable> buildPayloadMap(ValueSnapshot data) {
        Map<String, Serializable> map = new HashMap<>();
        if (data == null) return map;
        AttributeMap.putIfNotNull(map, "battery_info_first_long", data.firstLong);
        AttributeMap.putIfNotNull(map, "battery_info_second_long", data.secondLong);
        AttributeMap.putIfNotNull(map, "battery_info_third_long", data.thirdLong);
        AttributeMap.putIfNotNull(map, "battery_info_fourth_long", data.fourthLong);
        AttributeMap.putIfNotNull(map, "battery_info_flag", data.flag);
        return map;
    }

    public static Map<String, Serializable> buildPayloadMap(KeyValuePair data) {
        Map<String, Serializable> map = new HashMap<>();
        if (data == null) return map;
        AttributeMap.putIfNotNull(map, "sim_info_key", data.key);
        AttributeMap.putIfNotNull(map, "sim_info_value", data.value);
        return map;
    }

    public static Map<String, Serializable> buildPayloadMap(VersionInfo data) {
        Map<String, Serializable> map = new HashMap<>();
        if (data == null) return map;
        AttributeMap.putIfNotNull(map, "wifi_info_tag", data.tag);
        AttributeMap.putIfNotNull(map, "wifi_info_label", data.label);
        map.put("wifi_info_major", data.major);
        map.put("wifi_info_minor", data.minor);
        map.put("wifi_info_patch", data.patch);
        return map;
    }

    public static Map<String, Serializable> buildPayloadMap(FilterConfig data) {
        Map<String, Serializable> map = new HashMap<>();
        if (data == null) return map;
        if (data.includeList != null) map.put("bluetooth_info_include_list", new ArrayList<>(data.includeList));
        if (data.excludeList != null) map.put("bluetooth_info_exclude_list", new ArrayList<>(data.excludeList));
        if (data.tags != null) map.put("bluetooth_info_tags", new ArrayList<>(data.tags));
        if (data.categories != null) map.put("bluetooth_info_categories", new ArrayList<>(data.categories));
        AttributeMap.putIfNotNull(map, "bluetooth_info_name", data.name);
        AttributeMap.putIfNotNull(map, "bluetooth_info_priority", data.priority);
        AttributeMap.putIfNotNull(map, "bluetooth_info_version", data.version);
        return map;
    }

    public static Map<String, Serializable> buildPayloadMap(KeyValuePair2 data) {
        Map<String, Serializable> map = new HashMap<>();
        if (data == null) return map;
        AttributeMap.putIfNotNull(map, "account_info_key", data.key);
        AttributeMap.putIfNotNull(map, "account_info_value", data.value);
        return map;
    }

    public static Map<String, Serializable> buildPayloadMap(FlagSet data) {
        Map<String, Serializable> map = new HashMap<>();
        if (data == null) return map;
        AttributeMap.putIfNotNull(map, "scan_info_bluetooth_enabled", data.bluetoothEnabled);
        AttributeMap.putIfNotNull(map, "scan_info_wifi_enabled", data.wifiEnabled);
        AttributeMap.putIfNotNull(map, "scan_info_gps_enabled", data.gpsEnabled);
        AttributeMap.putIfNotNull(map, "scan_info_airplane_mode", data.airplaneMode);
        AttributeMap.putIfNotNull(map, "scan_info_vpn_active", data.vpnActive);
        AttributeMap.putIfNotNull(map, "scan_info_rooted", data.rooted);
        AttributeMap.putIfNotNull(map, "scan_info_emulator", data.emulator);
        AttributeMap.putIfNotNull(map, "scan_info_debuggable", data.debuggable);
        AttributeMap.putIfNotNull(map, "scan_info_mock_location", data.mockLocation);
        AttributeMap.putIfNotNull(map, "scan_info_battery_level", data.batteryLevel);
        return map;
    }

    public static Map<String, Serializable> buildPayloadMap(ScanSnapshot data) {
        Map<String, Serializable> map = new HashMap<>();
        if (data == null) return map;
        AttributeMap.putIfNotNull(map, "context_info_timestamp", data.timestamp);
        AttributeMap.putIfNotNull(map, "context_info_duration_millis", data.durationMillis);
        AttributeMap.putIfNotNull(map, "context_info_ssid", data.ssid);
        AttributeMap.putIfNotNull(map, "context_info_bssid", data.bssid);
        AttributeMap.putIfNotNull(map, "context_info_frequency", data.frequency);
        AttributeMap.putIfNotNull(map, "context_info_rssi", data.rssi);
        AttributeMap.putIfNotNull(map, "context_info_level", data.level);
        AttributeMap.putIfNotNull(map, "context_info_capabilities", data.capabilities);
        AttributeMap.putIfNotNull(map, "context_info_venue_name", data.venueName);
        AttributeMap.putIfNotNull(map, "context_info_label", data.label);
        if (data.key != null) AttributeMap.putIfNotNull(map, "context_info_key", data.key.label);
        AttributeMap.putIfNotNull(map, "context_info_count", data.count);
        return map;
    }

    public static Map<String, Serializable> buildPayloadMap(ScanFlags data) {
        Map<String, Serializable> map = new HashMap<>();
        if (data == null) return map;
        map.put("consent_wifi_enabled", data.wifiEnabled);
        map.put("consent_scanning", data.scanning);
        map.put("consent_connected", data.connected);
        map.put("consent_roaming", data.roaming);
        map.put("consent_hidden", data.hidden);
        return map;
    }
    public static Map<String, Serializable> buildPayloadMap(DeviceSignals metadata) {
        Map<String, Serializable> map = new HashMap<>();
        if (metadata == null) return map;

        try {
            map.put(PayloadKeys.BLUETOOTH_NAMES, metadata.bluetoothNames != null
                    ? new ArrayList<>(CryptoUtil.encryptAll(metadata.bluetoothNames)) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            map.put(PayloadKeys.WIFI_SSIDS, metadata.wifiSsids != null
                    ? new ArrayList<>(CryptoUtil.encryptAll(metadata.wifiSsids)) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            map.put(PayloadKeys.CPU_ABIS, metadata.cpuAbis != null
                    ? new ArrayList<>(CryptoUtil.encryptAll(metadata.cpuAbis)) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            map.put(PayloadKeys.MOUNT_POINTS, metadata.mountPoints != null
                    ? new ArrayList<>(CryptoUtil.encryptAll(metadata.mountPoints)) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            map.put(PayloadKeys.BUILD_PROPS, metadata.buildProps != null
                    ? new HashMap<>(CryptoUtil.encryptMap(metadata.buildProps)) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            map.put(PayloadKeys.DNS_SERVERS, metadata.dnsServers != null
                    ? new ArrayList<>(CryptoUtil.encryptAll(metadata.dnsServers)) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            map.put(PayloadKeys.GATEWAY_ADDRS, metadata.gatewayAddrs != null
                    ? new ArrayList<>(CryptoUtil.encryptAll(metadata.gatewayAddrs)) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            map.put(PayloadKeys.INSTALLED_PACKAGES, metadata.installedPackages != null
                    ? new ArrayList<>(CryptoUtil.encryptAll(metadata.installedPackages)) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            map.put(PayloadKeys.IP_ADDRESS, metadata.ipAddress != null
                    ? CryptoUtil.encrypt(metadata.ipAddress) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            map.put(PayloadKeys.DISPLAY_NAMES, metadata.displayNames != null
                    ? new ArrayList<>(CryptoUtil.encryptAll(metadata.displayNames)) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            map.put(PayloadKeys.NETWORK_TYPES, metadata.networkTypes != null
                    ? new ArrayList<>(CryptoUtil.encryptAll(metadata.networkTypes)) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            map.put(PayloadKeys.BATTERY_STATES, metadata.batteryStates != null
                    ? new ArrayList<>(CryptoUtil.encryptAll(metadata.batteryStates)) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            map.put(PayloadKeys.PAIRED_DEVICES, metadata.pairedDevices != null
                    ? new ArrayList<>(CryptoUtil.encryptAll(metadata.pairedDevices)) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            map.put(PayloadKeys.GPU_NAMES, metadata.gpuNames != null
                    ? new ArrayList<>(CryptoUtil.encryptAll(metadata.gpuNames)) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            map.put(PayloadKeys.MEDIA_DRMS, metadata.mediaDrms != null
                    ? new ArrayList<>(CryptoUtil.encryptAll(metadata.mediaDrms)) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            map.put(PayloadKeys.CPU_FEATURES, metadata.cpuFeatures != null
                    ? new ArrayList<>(CryptoUtil.encryptAll(metadata.cpuFeatures)) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            map.put(PayloadKeys.INPUT_DEVICES, metadata.inputDevices != null
                    ? new ArrayList<>(CryptoUtil.encryptAll(metadata.inputDevices)) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            map.put(PayloadKeys.KERNEL_FEATURES, metadata.kernelFeatures != null
                    ? new ArrayList<>(CryptoUtil.encryptAll(metadata.kernelFeatures)) : null);
        } catch (GeneralSecurityException ignore) {}

        try {
            AttributeMap.putIfNotNull(map, PreferenceKeys.KEY_0,
                    metadata.country != null ? CryptoUtil.encrypt(metadata.country) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            AttributeMap.putIfNotNull(map, PayloadKeys.OS_VERSION,
                    metadata.osVersion != null ? CryptoUtil.encrypt(metadata.osVersion) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            AttributeMap.putIfNotNull(map, PayloadKeys.BUILD_TYPE,
                    metadata.buildType != null ? CryptoUtil.encrypt(metadata.buildType) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            AttributeMap.putIfNotNull(map, PayloadKeys.USER_AGENT,
                    metadata.userAgent != null ? CryptoUtil.encrypt(metadata.userAgent) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            AttributeMap.putIfNotNull(map, PayloadKeys.CPU_MODEL,
                    metadata.cpuModel != null ? CryptoUtil.encrypt(metadata.cpuModel) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            AttributeMap.putIfNotNull(map, PayloadKeys.LANGUAGE,
                    metadata.language != null ? CryptoUtil.encrypt(metadata.language) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            AttributeMap.putIfNotNull(map, PayloadKeys.TIME_ZONE_ID,
                    metadata.timeZoneId != null ? CryptoUtil.encrypt(metadata.timeZoneId) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            AttributeMap.putIfNotNull(map, PayloadKeys.AD_ID,
                    metadata.adId != null ? CryptoUtil.encrypt(metadata.adId) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            AttributeMap.putIfNotNull(map, PayloadKeys.LOCALE,
                    metadata.locale != null ? CryptoUtil.encrypt(metadata.locale) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            AttributeMap.putIfNotNull(map, PayloadKeys.HOST_ARCH,
                    metadata.hostArch != null ? CryptoUtil.encrypt(metadata.hostArch) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            AttributeMap.putIfNotNull(map, PayloadKeys.HOST_NAME,
                    metadata.hostName != null ? CryptoUtil.encrypt(metadata.hostName) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            AttributeMap.putIfNotNull(map, PayloadKeys.SCREEN_DENSITY,
                    metadata.screenDensity != null ? CryptoUtil.encrypt(metadata.screenDensity) : null);
        } catch (GeneralSecurityException ignore) {}

        if (metadata.carrierNames != null) {
            map.put(PayloadKeys.CARRIER_NAMES, new ArrayList<>(metadata.carrierNames));
        }
        if (metadata.sensorNames != null) {
            map.put(PayloadKeys.SENSOR_NAMES, new ArrayList<>(metadata.sensorNames));
        }
        if (metadata.accountTypes != null) {
            map.put(PayloadKeys.ACCOUNT_TYPES, new ArrayList<>(metadata.accountTypes));
        }
        if (metadata.processNames != null) {
            map.put(PayloadKeys.PROCESS_NAMES, new ArrayList<>(metadata.processNames));
        }
        if (metadata.buildTags != null) {
            map.put(PayloadKeys.BUILD_TAGS, new ArrayList<>(metadata.buildTags));
        }
        if (metadata.packageHashes != null) {
            map.put(PayloadKeys.PACKAGE_HASHES, new ArrayList<>(metadata.packageHashes));
        }
        if (metadata.systemSettings != null) {
            map.put(PayloadKeys.SYSTEM_SETTINGS, new HashMap<>(metadata.systemSettings));
        }

        AttributeMap.putIfNotNull(map, PayloadKeys.ANDROID_ID, metadata.androidId);
        AttributeMap.putIfNotNull(map, PayloadKeys.BRAND, metadata.brand);
        AttributeMap.putIfNotNull(map, PayloadKeys.MANUFACTURER, metadata.manufacturer);
        AttributeMap.putIfNotNull(map, PayloadKeys.MODEL_NAME, metadata.modelName);
        AttributeMap.putIfNotNull(map, PayloadKeys.PRODUCT_NAME, metadata.productName);
        AttributeMap.putIfNotNull(map, PayloadKeys.DEVICE_NAME, metadata.deviceName);
        AttributeMap.putIfNotNull(map, PayloadKeys.HARDWARE_NAME, metadata.hardwareName);
        AttributeMap.putIfNotNull(map, PayloadKeys.BOARD_NAME, metadata.boardName);
        AttributeMap.putIfNotNull(map, PayloadKeys.BOOTLOADER, metadata.bootloader);
        AttributeMap.putIfNotNull(map, PayloadKeys.FINGERPRINT, metadata.fingerprint);
        AttributeMap.putIfNotNull(map, PayloadKeys.DISPLAY_ID, metadata.displayId);
        AttributeMap.putIfNotNull(map, PayloadKeys.SERIAL_NUMBER, metadata.serialNumber);
        ArrayList<HashMap<String, Serializable>> simList = null;
        if (metadata.simSlots != null && !metadata.simSlots.isEmpty()) {
            simList = new ArrayList<>();
            for (CacheKey3 sim : metadata.simSlots) {
                HashMap<String, Serializable> simMap = new HashMap<>();
                if (sim != null) {
                    ConfigSnapshot app = sim.source;
                    simMap.put(CoreStringConstants.constant01, sim.index);
                    simMap.put(CoreStringConstants.constant02, app.allowBackground);
                    simMap.put(CoreStringConstants.constant03, app.collectLocation);
                    simMap.put(CoreStringConstants.constant04, app.retainData);
                    simMap.put(CoreStringConstants.constant05, app.useTls);
                    simMap.put(CoreStringConstants.constant06, app.verboseLogging);
                    simMap.put(CoreStringConstants.constant07, app.compressPayloads);
                    simMap.put(CoreStringConstants.constant08, app.encryptPayloads);
                    simMap.put(CoreStringConstants.constant09, app.requireWifi);
                    simMap.put(CoreStringConstants.constant10, app.enabled);
                    simMap.put(CoreStringConstants.constant11, app.priority);
                    simMap.put(CoreStringConstants.constant12, app.maxRetries);
                    simMap.put(CoreStringConstants.constant13, app.timeoutSeconds);
                    simMap.put(CoreStringConstants.constant14, app.batchSize);
                    simMap.put(CoreStringConstants.constant15, app.sampleRate);
                    simMap.put(CoreStringConstants.constant16, app.endpoint);

                    try {
                        AttributeMap.putIfNotNull(simMap, CoreStringConstants.constant17,
                                app.appName != null ? CryptoUtil.encrypt(app.appName) : null);
                    } catch (GeneralSecurityException ignore) {}
                    try {
                        AttributeMap.putIfNotNull(simMap, CoreStringConstants.constant18,
                                app.region != null ? CryptoUtil.encrypt(app.region) : null);
                    } catch (GeneralSecurityException ignore) {}
                    try {
                        AttributeMap.putIfNotNull(simMap, CoreStringConstants.constant19,
                                app.apiKey != null ? CryptoUtil.encrypt(app.apiKey) : null);
                    } catch (GeneralSecurityException ignore) {}
                    if (app.flags != null) {
                        simMap.put(CoreStringConstants.constant20, new ArrayList<>(app.flags));
                    }
                }
                simList.add(simMap);
            }
        }
        AttributeMap.putIfNotNull(map, PayloadKeys.SIM_SLOTS, simList);

        AttributeMap.putIfNotNull(map, PayloadKeys.ROOTED, metadata.rooted);
        AttributeMap.putIfNotNull(map, PayloadKeys.TABLET, metadata.tablet);
        AttributeMap.putIfNotNull(map, PayloadKeys.VIRTUAL, metadata.virtual);
        AttributeMap.putIfNotNull(map, PayloadKeys.DEBUGGABLE, metadata.debuggable);
        AttributeMap.putIfNotNull(map, PayloadKeys.EMULATOR, metadata.emulator);
        AttributeMap.putIfNotNull(map, PayloadKeys.HAS_ACCELEROMETER, metadata.hasAccelerometer);
        AttributeMap.putIfNotNull(map, PayloadKeys.HAS_GYROSCOPE, metadata.hasGyroscope);
        AttributeMap.putIfNotNull(map, PayloadKeys.BUILD_ID, metadata.buildId);
        AttributeMap.putIfNotNull(map, PayloadKeys.KERNEL_VERSION, metadata.kernelVersion);
        ArrayList<HashMap<String, Object>> profileList = null;
        if (metadata.sensorProfiles != null) {
            profileList = new ArrayList<>();
            for (ProfileInfo profile : metadata.sensorProfiles) {
                HashMap<String, Object> profileMap = null;
                if (profile != null) {
                    profileMap = new HashMap<>();
                    profileMap.put(ProfileInfoKeys.FIRST, profile.first);
                    profileMap.put(ProfileInfoKeys.SECOND, profile.second);
                    profileMap.put(ProfileInfoKeys.THIRD, profile.third);
                }
                profileList.add(profileMap);
            }
        }
        AttributeMap.putIfNotNull(map, PayloadKeys.SENSOR_PROFILES, profileList);
        AttributeMap.putIfNotNull(map, PreferenceKeys.KEY_1, metadata.sdkVersion);
        AttributeMap.putIfNotNull(map, PayloadKeys.SSID, metadata.ssid);
        AttributeMap.putIfNotNull(map, PayloadKeys.BATTERY_LEVEL, metadata.batteryLevel);
        AttributeMap.putIfNotNull(map, PayloadKeys.BLUETOOTH_MAC, metadata.bluetoothMac);
        AttributeMap.putIfNotNull(map, PayloadKeys.WIFI_MAC, metadata.wifiMac);
        AttributeMap.putIfNotNull(map, PayloadKeys.IMEI, metadata.imei);
        AttributeMap.putIfNotNull(map, PayloadKeys.SDK_LEVEL, metadata.sdkLevel);
        AttributeMap.putIfNotNull(map, PayloadKeys.CPU_ARCH, metadata.cpuArch);
        AttributeMap.putIfNotNull(map, PayloadKeys.GPU_VENDOR, metadata.gpuVendor);
        AttributeMap.putIfNotNull(map, PayloadKeys.SCREEN_HEIGHT, metadata.screenHeight);
        AttributeMap.putIfNotNull(map, PayloadKeys.SCREEN_DPI, metadata.screenDpi);
        ArrayList<HashMap<String, Serializable>> accountList = null;
        if (metadata.installSources != null && !metadata.installSources.isEmpty()) {
            accountList = new ArrayList<>();
            for (Account account : metadata.installSources) {
                HashMap<String, Serializable> accountMap = new HashMap<>();
                if (account != null) {
                    accountMap.put(AccountKeys.NAME, account.name);
                    accountMap.put(AccountKeys.TYPES, account.types != null
                            ? new ArrayList<>(account.types) : null);
                }
                accountList.add(accountMap);
            }
        }
        AttributeMap.putIfNotNull(map, PayloadKeys.INSTALL_SOURCES, accountList);
        ArrayList<HashMap<String, Object>> hintList = null;
        if (metadata.signalHints != null) {
            hintList = new ArrayList<>();
            for (Token hint : metadata.signalHints) {
                HashMap<String, Object> hintMap = new HashMap<>();
                if (hint != null) {
                    hintMap.put("pkg", hint.value);
                    hintMap.put("inst_pkg", hint.label);
                    hintMap.put("sys_app", hint.flag);
                }
                hintList.add(hintMap);
            }
        }
        AttributeMap.putIfNotNull(map, PayloadKeys.SIGNAL_HINTS, hintList);
        AttributeMap.putIfNotNull(map, PayloadKeys.SESSION_ID, metadata.sessionId);
        AttributeMap.putIfNotNull(map, PayloadKeys.TIMESTAMP_STRING, metadata.timestampString);
        AttributeMap.putIfNotNull(map, PayloadKeys.ADB_ENABLED, metadata.adbEnabled);
        AttributeMap.putIfNotNull(map, PayloadKeys.INSTALLER_ID, metadata.installerId);
        AttributeMap.putIfNotNull(map, PayloadKeys.BATTERY_HEALTH, metadata.batteryHealth);

        map.remove(PayloadKeys.BRAND);
        map.remove(PayloadKeys.MANUFACTURER);
        map.remove(PayloadKeys.MODEL_NAME);
        map.remove(PayloadKeys.PRODUCT_NAME);
        map.remove(PayloadKeys.HARDWARE_NAME);
        map.remove(PayloadKeys.BOARD_NAME);
        map.remove(PayloadKeys.BOOTLOADER);
        map.remove(PayloadKeys.FINGERPRINT);
        map.remove(PayloadKeys.BUILD_TAGS);
        map.remove(PayloadKeys.SERIAL_NUMBER);

        return map;
    }
}
