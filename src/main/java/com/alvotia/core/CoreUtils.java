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
        SdkCore.getInstance();
        Intent i = new Intent();
        i.setPackage(context.getPackageName());
        i.setAction(SdkBranding.getInstance().isAlvotia() ? "com.alvotia.core.service_started"
                : "com.inlocomedia.android.location.service_started");
        context.sendBroadcast(i);
    }

    public static void sendServiceStoppedBroadcast(Context context) {
        SdkCore.getInstance();
        Intent i = new Intent();
        i.setPackage(context.getPackageName());
        i.setAction(SdkBranding.getInstance().isAlvotia() ? "com.alvotia.core.service_stopped"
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
        DeviceUtils.isDebuggable();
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

    public static TimedData parseStateFromString(String serializedState) throws DataException {
        try {
            return parseStateFromJson(new JSONObject(serializedState));
        } catch (JSONException e) {
            throw new DataException("Failed to parse from string", e);
        }
    }

    public static TimedData parseStateFromJson(JSONObject json) {
        long timestamp = json.optLong(NameConstants.TIMESTAMP, 0);
        long duration = json.optLong(NameConstants.DURATION, 0);
        JSONObject data = json.optJSONObject(NameConstants.DATA);
        return new TimedData(timestamp, duration, data);
    }

    public static String stateToJsonString(TimedData timedData) throws DataException {
        JSONObject json;
        try {
            json = new JSONObject();

            json.put(NameConstants.TIMESTAMP, timedData.timestamp);
            json.put(NameConstants.DURATION, timedData.duration);
            json.put(NameConstants.DATA, timedData.data);

        } catch (JSONException e) {
            throw new DataException("Failed to parse to json", e);
        }

        return json.toString();
    }

    public static boolean isBackgroundWakeupEnabled(AlvotiaOptions options, KeyValueStore keyValueStore) {
        return options.isBackgroundWakeupEnabled() &&
                keyValueStore.getBoolean(ConfigKeys.BACKGROUND_WAKEUP_ENABLED, false);
    }

    // Runs the request on the calling thread and reports timing and network info to the request's listener.
    public static <T> T executeRequest(RequestHandle<T> request) {
        HttpResponse response;
        T result = null;
        try {
            long start = SystemClock.elapsedRealtime();
            request.markRunning();
            SignedRequest signedRequest = request.callback.execute();
            HttpRequestTask task = new HttpRequestTask(signedRequest, request.callback.configurableResponse, request.callback.configuration);
            synchronized (request) {
                request.task = task;
            }
            response = task.execute();
            response.isUnauthorized();
            if (response.isSuccessful()) {
                try {
                    result = request.callback.getResult(response.result.content);
                } catch (Throwable e2) {
                    request.task.release();
                    response.error = new WrappedException(SdkException.describe(e2), e2);
                    result = null;
                }
            }
            long finish = SystemClock.elapsedRealtime();
            NetworkInfo networkInfo = getActiveNetworkInfo2(CoreUtils.appContext);
            ListenerDispatcher.Builder builder = new ListenerDispatcher.Builder();
            builder.executableInfo = signedRequest;
            builder.response = response;
            builder.executionTimeMillis = finish - start;
            builder.requestTimeMillis = System.currentTimeMillis();
            builder.networkTypeInfo = new NetworkTypeInfo(networkInfo);
            ListenerDispatcher listener = new ListenerDispatcher(builder);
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

    public static <T> RequestHandle<T> createRequest(Request<T> request, ResultCallback<T> callback) {
        RequestHandle<T> signal = new RequestHandle<>(request);
        TaskRunner.Builder builder = new TaskRunner.Builder();
        builder.id = TaskId.TASK_REQUEST;
        TaskRunner.Builder configured = builder
                .appendStep(new UiCallback<T>(signal))
                .appendError(new ErrorCallbackWrapper<Void, T>(signal, callback))
                .appendFinally(new TaskCleanup<>(signal, callback));
        configured.timeout = 0L;
        configured.build().start();
        return signal;
    }

    public static Map<String, Serializable> buildPayloadMap(DeviceMetadata metadata) {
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
            DeviceUtils.putIfNotNull(map, PreferenceKeys.PRIMARY_KEY_NAME,
                    metadata.country != null ? CryptoUtil.encrypt(metadata.country) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            DeviceUtils.putIfNotNull(map, PayloadKeys.OS_VERSION,
                    metadata.osVersion != null ? CryptoUtil.encrypt(metadata.osVersion) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            DeviceUtils.putIfNotNull(map, PayloadKeys.BUILD_TYPE,
                    metadata.buildType != null ? CryptoUtil.encrypt(metadata.buildType) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            DeviceUtils.putIfNotNull(map, PayloadKeys.USER_AGENT,
                    metadata.userAgent != null ? CryptoUtil.encrypt(metadata.userAgent) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            DeviceUtils.putIfNotNull(map, PayloadKeys.CPU_MODEL,
                    metadata.cpuModel != null ? CryptoUtil.encrypt(metadata.cpuModel) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            DeviceUtils.putIfNotNull(map, PayloadKeys.LANGUAGE,
                    metadata.language != null ? CryptoUtil.encrypt(metadata.language) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            DeviceUtils.putIfNotNull(map, PayloadKeys.TIME_ZONE_ID,
                    metadata.timeZoneId != null ? CryptoUtil.encrypt(metadata.timeZoneId) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            DeviceUtils.putIfNotNull(map, PayloadKeys.AD_ID,
                    metadata.adId != null ? CryptoUtil.encrypt(metadata.adId) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            DeviceUtils.putIfNotNull(map, PayloadKeys.LOCALE,
                    metadata.locale != null ? CryptoUtil.encrypt(metadata.locale) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            DeviceUtils.putIfNotNull(map, PayloadKeys.HOST_ARCH,
                    metadata.hostArch != null ? CryptoUtil.encrypt(metadata.hostArch) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            DeviceUtils.putIfNotNull(map, PayloadKeys.HOST_NAME,
                    metadata.hostName != null ? CryptoUtil.encrypt(metadata.hostName) : null);
        } catch (GeneralSecurityException ignore) {}
        try {
            DeviceUtils.putIfNotNull(map, PayloadKeys.SCREEN_DENSITY,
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

        DeviceUtils.putIfNotNull(map, PayloadKeys.ANDROID_ID, metadata.androidId);
        DeviceUtils.putIfNotNull(map, PayloadKeys.BRAND, metadata.brand);
        DeviceUtils.putIfNotNull(map, PayloadKeys.MANUFACTURER, metadata.manufacturer);
        DeviceUtils.putIfNotNull(map, PayloadKeys.MODEL_NAME, metadata.modelName);
        DeviceUtils.putIfNotNull(map, PayloadKeys.PRODUCT_NAME, metadata.productName);
        DeviceUtils.putIfNotNull(map, PayloadKeys.DEVICE_NAME, metadata.deviceName);
        DeviceUtils.putIfNotNull(map, PayloadKeys.HARDWARE_NAME, metadata.hardwareName);
        DeviceUtils.putIfNotNull(map, PayloadKeys.BOARD_NAME, metadata.boardName);
        DeviceUtils.putIfNotNull(map, PayloadKeys.BOOTLOADER, metadata.bootloader);
        DeviceUtils.putIfNotNull(map, PayloadKeys.FINGERPRINT, metadata.fingerprint);
        DeviceUtils.putIfNotNull(map, PayloadKeys.DISPLAY_ID, metadata.displayId);
        DeviceUtils.putIfNotNull(map, PayloadKeys.SERIAL_NUMBER, metadata.serialNumber);
        ArrayList<HashMap<String, Serializable>> simList = null;
        if (metadata.simSlots != null && !metadata.simSlots.isEmpty()) {
            simList = new ArrayList<>();
            for (SimSlot sim : metadata.simSlots) {
                HashMap<String, Serializable> simMap = new HashMap<>();
                if (sim != null) {
                    SlotSource app = sim.source;
                    simMap.put(CoreStringConstants.INDEX, sim.index);
                    simMap.put(CoreStringConstants.NAME, app.name);
                    simMap.put(CoreStringConstants.VERSION, app.version);
                    simMap.put(CoreStringConstants.PLATFORM, app.platform);
                    simMap.put(CoreStringConstants.BUILD, app.build);
                    simMap.put(CoreStringConstants.MODE, app.mode);
                    simMap.put(CoreStringConstants.LABEL, app.label);
                    simMap.put(CoreStringConstants.CATEGORY, app.category);
                    simMap.put(CoreStringConstants.TAGS, app.tags);
                    simMap.put(CoreStringConstants.ENABLED, app.enabled);
                    simMap.put(CoreStringConstants.DEBUG, app.debug);
                    simMap.put(CoreStringConstants.MAX_RETRIES, app.maxRetries);
                    simMap.put(CoreStringConstants.TIMEOUT_SECONDS, app.timeoutSeconds);
                    simMap.put(CoreStringConstants.BATCH_SIZE, app.batchSize);
                    simMap.put(CoreStringConstants.SAMPLE_RATE, app.sampleRate);
                    simMap.put(CoreStringConstants.ENDPOINT, app.endpoint);

                    try {
                        DeviceUtils.putIfNotNull(simMap, CoreStringConstants.APP_NAME,
                                app.appName != null ? CryptoUtil.encrypt(app.appName) : null);
                    } catch (GeneralSecurityException ignore) {}
                    try {
                        DeviceUtils.putIfNotNull(simMap, CoreStringConstants.REGION,
                                app.region != null ? CryptoUtil.encrypt(app.region) : null);
                    } catch (GeneralSecurityException ignore) {}
                    try {
                        DeviceUtils.putIfNotNull(simMap, CoreStringConstants.API_KEY,
                                app.apiKey != null ? CryptoUtil.encrypt(app.apiKey) : null);
                    } catch (GeneralSecurityException ignore) {}
                    if (app.flags != null) {
                        simMap.put(CoreStringConstants.FLAGS, new ArrayList<>(app.flags));
                    }
                }
                simList.add(simMap);
            }
        }
        DeviceUtils.putIfNotNull(map, PayloadKeys.SIM_SLOTS, simList);

        DeviceUtils.putIfNotNull(map, PayloadKeys.ROOTED, metadata.rooted);
        DeviceUtils.putIfNotNull(map, PayloadKeys.TABLET, metadata.tablet);
        DeviceUtils.putIfNotNull(map, PayloadKeys.VIRTUAL, metadata.virtual);
        DeviceUtils.putIfNotNull(map, PayloadKeys.DEBUGGABLE, metadata.debuggable);
        DeviceUtils.putIfNotNull(map, PayloadKeys.EMULATOR, metadata.emulator);
        DeviceUtils.putIfNotNull(map, PayloadKeys.HAS_ACCELEROMETER, metadata.hasAccelerometer);
        DeviceUtils.putIfNotNull(map, PayloadKeys.HAS_GYROSCOPE, metadata.hasGyroscope);
        DeviceUtils.putIfNotNull(map, PayloadKeys.BUILD_ID, metadata.buildId);
        DeviceUtils.putIfNotNull(map, PayloadKeys.KERNEL_VERSION, metadata.kernelVersion);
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
        DeviceUtils.putIfNotNull(map, PayloadKeys.SENSOR_PROFILES, profileList);
        DeviceUtils.putIfNotNull(map, PreferenceKeys.SECONDARY_KEY, metadata.sdkVersion);
        DeviceUtils.putIfNotNull(map, PayloadKeys.SSID, metadata.ssid);
        DeviceUtils.putIfNotNull(map, PayloadKeys.BATTERY_LEVEL, metadata.batteryLevel);
        DeviceUtils.putIfNotNull(map, PayloadKeys.BLUETOOTH_MAC, metadata.bluetoothMac);
        DeviceUtils.putIfNotNull(map, PayloadKeys.WIFI_MAC, metadata.wifiMac);
        DeviceUtils.putIfNotNull(map, PayloadKeys.IMEI, metadata.imei);
        DeviceUtils.putIfNotNull(map, PayloadKeys.SDK_LEVEL, metadata.sdkLevel);
        DeviceUtils.putIfNotNull(map, PayloadKeys.CPU_ARCH, metadata.cpuArch);
        DeviceUtils.putIfNotNull(map, PayloadKeys.GPU_VENDOR, metadata.gpuVendor);
        DeviceUtils.putIfNotNull(map, PayloadKeys.SCREEN_HEIGHT, metadata.screenHeight);
        DeviceUtils.putIfNotNull(map, PayloadKeys.SCREEN_DPI, metadata.screenDpi);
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
        DeviceUtils.putIfNotNull(map, PayloadKeys.INSTALL_SOURCES, accountList);
        ArrayList<HashMap<String, Object>> hintList = null;
        if (metadata.signalHints != null) {
            hintList = new ArrayList<>();
            for (SignalHint hint : metadata.signalHints) {
                HashMap<String, Object> hintMap = new HashMap<>();
                if (hint != null) {
                    hintMap.put("pkg", hint.value);
                    hintMap.put("inst_pkg", hint.label);
                    hintMap.put("sys_app", hint.flag);
                }
                hintList.add(hintMap);
            }
        }
        DeviceUtils.putIfNotNull(map, PayloadKeys.SIGNAL_HINTS, hintList);
        DeviceUtils.putIfNotNull(map, PayloadKeys.SESSION_ID, metadata.sessionId);
        DeviceUtils.putIfNotNull(map, PayloadKeys.TIMESTAMP_STRING, metadata.timestampString);
        DeviceUtils.putIfNotNull(map, PayloadKeys.ADB_ENABLED, metadata.adbEnabled);
        DeviceUtils.putIfNotNull(map, PayloadKeys.INSTALLER_ID, metadata.installerId);
        DeviceUtils.putIfNotNull(map, PayloadKeys.BATTERY_HEALTH, metadata.batteryHealth);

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
