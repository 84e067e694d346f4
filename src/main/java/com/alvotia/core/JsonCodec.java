package com.alvotia.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCodec {
    public static final String KEY_01 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_02 = "device_brand";
    public static final String KEY_03 = "device_model";
    public static final String KEY_04 = "app_id";
    public static final String KEY_05 = "build_id";
    public static final String KEY_06 = "manufacturer";
    public static final String KEY_07 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_08 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_09 = "timezone";
    public static final String KEY_10 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_11 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_12 = "is_debuggable";
    public static final String KEY_13 = "app_version";
    public static final String KEY_14 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_15 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_16 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_17 = "timestamp";
    public static final String KEY_18 = "network_operator";
    public static final String KEY_19 = "battery_level";
    public static final String KEY_20 = "fingerprint";
    public static final String KEY_21 = "adb_enabled";
    public static final String KEY_22 = "is_tablet";
    public static final String KEY_23 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_24 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_25 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_26 = "screen_density";
    public static final String KEY_27 = "low_ram_device";
    public static final String KEY_28 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_29 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_30 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_31 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_32 = "os_version";
    public static final String KEY_33 = "cpu_architecture";
    public static final String KEY_34 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_35 = "installation_id";
    public static final String KEY_36 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_37 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_38 = "memory_total";
    public static final String KEY_39 = "battery_temperature";
    public static final String KEY_40 = "battery_voltage";
    public static final String KEY_41 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_42 = "free_storage";
    public static final String KEY_43 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_44 = "is_secure";
    public static final String KEY_45 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_46 = "security_patch";
    public static final String KEY_47 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_48 = "cpu_cores";
    public static final String KEY_49 = "uptime_millis";
    public static final String KEY_50 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_51 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_52 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_53 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_54 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_55 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_56 = "user_address";
    public static final String KEY_57 = "is_charging";
    public static final String KEY_58 = "total_storage";
    public static final String KEY_59 = "free_memory";
    public static final String KEY_60 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_61 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_62 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_63 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_64 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_65 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_66 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_67 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_68 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_69 = "locale_tag";
    public static final String KEY_70 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_71 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_72 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_73 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_74 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_75 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_76 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_77 = "has_nfc";
    public static final String KEY_78 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_79 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_80 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_81 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_82 = "screen_height";
    public static final String KEY_83 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_84 = "has_touch";
    public static final String KEY_85 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_86 = "boot_loader";
    public static final String KEY_87 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_88 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_89 = "battery_capacity";
    public static final String KEY_90 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_91 = "platform_version";
    public static final String KEY_92 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_93 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_94 = "has_bluetooth";
    public static final String KEY_95 = "has_wifi_direct";
    public static final String KEY_96 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_97 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_98 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_99 = "installed_apps";
    public static final String KEY_100 = "boot_millis";
    public static final String KEY_101 = "elapsed_millis";
    public static final String KEY_102 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_103 = "hardware_name";
    public static final String KEY_104 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_105 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_106 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_107 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_108 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_109 = "carrier_name";
    public static final String KEY_110 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_111 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_112 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_113 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_114 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_115 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_116 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_117 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_118 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_119 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_120 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_121 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_122 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_123 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_124 = "sensors";
    public static final String KEY_125 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_126 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_127 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_128 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_129 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_130 = "call_states";
    public static final String KEY_131 = "locale";
    public static final String KEY_132 = "battery_status";
    public static final String KEY_133 = "has_camera";
    public static final String KEY_134 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_135 = "screen_width";
    public static final String KEY_136 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_137 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_138 = CryptoUtil.decrypt(new byte[]{});
    public static final String KEY_139 = CryptoUtil.decrypt(new byte[]{});

    public static JSONObject toJson(ProfileData2 data) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_01, data.isSimulator);
            json.put(KEY_02, data.platformVersion);
            json.put(KEY_03, data.networkOperator);
            json.put(KEY_04, data.mcc);
            json.put(KEY_05, data.mnc);
            json.put(KEY_06, data.radioType);
            if (data.rootBinaries != null) {
                JSONArray array = new JSONArray();
                for (String value : data.rootBinaries) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_07, array);
            }

            if (data.rootLocations != null) {
                JSONArray array = new JSONArray();
                for (String value : data.rootLocations) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_08, array);
            }

            json.put(KEY_09, data.phoneType);
            json.put(KEY_10, data.appPackage);
            json.put(KEY_11, data.isDebuggable);
            json.put(KEY_12, data.isDeveloperMode);
            json.put(KEY_13, data.deviceToken);
            json.put(KEY_14, data.appVersionName);
            json.put(KEY_15, data.installerSource);
            json.put(KEY_16, data.countryCode);
            json.put(KEY_17, data.sessionStart);
            json.put(KEY_18, data.language);
            json.put(KEY_19, data.failureCount);
            json.put(KEY_20, data.timezoneLabel);
            json.put(KEY_21, data.isTampered);
            json.put(KEY_22, data.hasRoot);
            json.put(KEY_23, data.isCharging);
            json.put(KEY_24, data.batteryTemperature);
            json.put(KEY_25, data.densityDpi);
            json.put(KEY_26, data.batteryHealth);
            json.put(KEY_27, data.simReady);
            json.put(KEY_28, data.configurationVersion);
            json.put(KEY_29, data.deviceName);
            json.put(KEY_30, data.sdkTier);
            json.put(KEY_31, data.orientation);
            json.put(KEY_32, data.protocolVersion);
            json.put(KEY_33, data.clientId);
            json.put(KEY_34, data.clientTag);
            json.put(KEY_35, data.hostName);
            json.put(KEY_36, data.sdkBuild);
            json.put(KEY_37, data.eventId);
            json.put(KEY_38, data.bootTime);
            json.put(KEY_39, data.fontScaleSetting);
            json.put(KEY_40, data.screenBrightness);
            json.put(KEY_41, data.batteryLevel);
            json.put(KEY_42, data.trackingStartTime);
            json.put(KEY_43, data.correlationId);
            json.put(KEY_44, data.isSecure);
            json.put(KEY_45, data.isJailbroken);
            json.put(KEY_46, data.sessionToken);
            json.put(KEY_47, data.analyticsToken);
            json.put(KEY_48, data.wifiChannel);
            json.put(KEY_49, data.startupTime);
            json.put(KEY_50, data.signalStrengthDbm);
            json.put(KEY_51, data.batteryCapacity);
            json.put(KEY_52, data.screenWidthDp);
            if (data.classHooks != null) {
                JSONArray array = new JSONArray();
                for (String value : data.classHooks) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_53, array);
            }

            json.put(KEY_54, data.appInstallTime);
            if (data.signalLevels != null) {
                JSONArray array = new JSONArray();
                for (Integer value : data.signalLevels) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_55, array);
            }

            if (data.snapshot != null) {
                json.put(KEY_56, data.snapshot.toJson());
            }

            json.put(KEY_57, data.hasVpn);
            json.put(KEY_58, data.deviceBootTime);
            json.put(KEY_59, data.fingerprintTimestamp);
            if (data.methodHooks != null) {
                JSONArray array = new JSONArray();
                for (String value : data.methodHooks) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_60, array);
            }

            if (data.stubEntries != null) {
                JSONArray array = new JSONArray();
                for (String value : data.stubEntries) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_61, array);
            }

            if (data.cacheKeys != null) {
                JSONArray array = new JSONArray();
                for (String value : data.cacheKeys) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_62, array);
            }

            if (data.questionIds != null) {
                JSONArray array = new JSONArray();
                for (String value : data.questionIds) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_63, array);
            }

            if (data.presetIds != null) {
                JSONArray array = new JSONArray();
                for (String value : data.presetIds) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_64, array);
            }

            if (data.presetNames != null) {
                JSONArray array = new JSONArray();
                for (String value : data.presetNames) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_65, array);
            }

            if (data.rootSu != null) {
                JSONArray array = new JSONArray();
                for (String value : data.rootSu) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_66, array);
            }

            if (data.installedPackages != null) {
                JSONArray array = new JSONArray();
                for (String value : data.installedPackages) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_67, array);
            }

            if (data.activeNetworks != null) {
                JSONArray array = new JSONArray();
                for (DeviceConfig value : data.activeNetworks) {
                    if (value != null) {
                        array.put(value.toJson());
                    }
                }
                json.put(KEY_68, array);
            }

            json.put(KEY_69, data.trackerId);
            if (data.processNames != null) {
                JSONArray array = new JSONArray();
                for (String value : data.processNames) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_70, array);
            }

            if (data.channels != null) {
                JSONArray array = new JSONArray();
                for (String value : data.channels) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_71, array);
            }

            if (data.capabilityVersions != null) {
                JSONObject object = new JSONObject();
                for (Map.Entry<String, String> entry : data.capabilityVersions.entrySet()) {
                    if (entry.getValue() != null) {
                        object.put(entry.getKey(), entry.getValue());
                    }
                }
                json.put(KEY_72, object);
            }

            json.put(KEY_73, data.proxyEnabled);
            if (data.sensorNames != null) {
                JSONArray array = new JSONArray();
                for (String value : data.sensorNames) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_74, array);
            }

            if (data.permissions != null) {
                JSONArray array = new JSONArray();
                for (String value : data.permissions) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_75, array);
            }

            json.put(KEY_76, data.uuid);
            json.put(KEY_77, data.isMultiDisplay);
            if (data.requestedPermissions != null) {
                JSONArray array = new JSONArray();
                for (String value : data.requestedPermissions) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_78, array);
            }

            if (data.featureFlags != null) {
                JSONArray array = new JSONArray();
                for (String value : data.featureFlags) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_79, array);
            }

            if (data.mountPoints != null) {
                JSONArray array = new JSONArray();
                for (String value : data.mountPoints) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_80, array);
            }

            if (data.suspiciousFiles != null) {
                JSONArray array = new JSONArray();
                for (String value : data.suspiciousFiles) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_81, array);
            }

            json.put(KEY_82, data.screenHeightDp);
            if (data.cpuAbis != null) {
                JSONArray array = new JSONArray();
                for (String value : data.cpuAbis) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_83, array);
            }

            json.put(KEY_84, data.isDarkTheme);
            if (data.loadedLibraries != null) {
                JSONArray array = new JSONArray();
                for (String value : data.loadedLibraries) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_85, array);
            }

            json.put(KEY_86, data.bundleId);
            json.put(KEY_87, data.retryCount);
            json.put(KEY_88, data.maxRetries);
            json.put(KEY_89, data.networkLatencyMs);
            json.put(KEY_90, data.buildNumber);
            json.put(KEY_91, data.codeHash);
            if (data.inputMethods != null) {
                JSONArray array = new JSONArray();
                for (String value : data.inputMethods) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_92, array);
            }

            if (data.accountTypes != null) {
                JSONArray array = new JSONArray();
                for (String value : data.accountTypes) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_93, array);
            }

            json.put(KEY_94, data.isMiui);
            json.put(KEY_95, data.isChromeOs);
            json.put(KEY_96, data.apiEndpoint);
            json.put(KEY_97, data.configDigest);
            if (data.cacheHits != null) {
                JSONArray array = new JSONArray();
                for (JsonParams value : data.cacheHits) {
                    if (value != null) {
                        array.put(value.toJson());
                    }
                }
                json.put(KEY_98, array);
            }

            if (data.configEntries != null) {
                JSONArray array = new JSONArray();
                for (DeviceEntry value : data.configEntries) {
                    if (value != null) {
                        array.put(value.toJson());
                    }
                }
                json.put(KEY_99, array);
            }

            json.put(KEY_100, data.memoryUsageMb);
            json.put(KEY_101, data.freeRamMb);
            json.put(KEY_102, data.cachedRamMb);
            json.put(KEY_103, data.appName);
            json.put(KEY_104, data.appVersionCode);
            json.put(KEY_105, data.locationTimestamp);
            json.put(KEY_106, data.threadId);
            json.put(KEY_107, data.endpointUrl);
            json.put(KEY_108, data.threadGroupName);
            json.put(KEY_109, data.sessionIdentifier);
            if (data.networkInterfaces != null) {
                JSONArray array = new JSONArray();
                for (String value : data.networkInterfaces) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_110, array);
            }

            json.put(KEY_111, data.wifiNetworkId);
            json.put(KEY_112, data.appInstance);
            json.put(KEY_113, data.userAgentString);
            json.put(KEY_114, data.fontScalePreference);
            json.put(KEY_115, data.targetSdkVersion);
            json.put(KEY_116, data.countryCallingCode);
            json.put(KEY_117, data.sdkFeatureFlags);
            json.put(KEY_118, data.appState);
            json.put(KEY_119, data.capabilityName);
            if (data.accounts != null) {
                JSONArray array = new JSONArray();
                for (JsonPayload value : data.accounts) {
                    if (value != null) {
                        array.put(value.toJson());
                    }
                }
                json.put(KEY_120, array);
            }

            json.put(KEY_121, data.serviceName);
            json.put(KEY_122, data.serviceState);
            json.put(KEY_123, data.modificationTime);
            if (data.sensors != null) {
                JSONArray array = new JSONArray();
                for (CookieRecord value : data.sensors) {
                    if (value != null) {
                        array.put(value.toJson());
                    }
                }
                json.put(KEY_124, array);
            }

            json.put(KEY_125, data.eventTimestamp);
            if (data.connectionHistory != null) {
                JSONArray array = new JSONArray();
                for (JsonEntity value : data.connectionHistory) {
                    if (value != null) {
                        array.put(value.toJson());
                    }
                }
                json.put(KEY_126, array);
            }

            if (data.debugFlags != null) {
                JSONArray array = new JSONArray();
                for (String value : data.debugFlags) {
                    if (value != null) {
                        array.put(value);
                    }
                }
                json.put(KEY_127, array);
            }

            if (data.metricsScores != null) {
                JSONObject object = new JSONObject();
                for (Map.Entry<String, String> entry : data.metricsScores.entrySet()) {
                    if (entry.getValue() != null) {
                        object.put(entry.getKey(), entry.getValue());
                    }
                }
                json.put(KEY_128, object);
            }

            json.put(KEY_129, data.minSdkVersion);
            if (data.bucketIndex != null) {
                JSONArray array = new JSONArray();
                for (DeviceRecord2 value : data.bucketIndex) {
                    if (value != null) {
                        array.put(value.toJson());
                    }
                }
                json.put(KEY_130, array);
            }

            json.put(KEY_131, data.componentName);
            json.put(KEY_132, data.componentState);
            json.put(KEY_133, data.isCacheEnabled);
            json.put(KEY_134, data.operationName);
            json.put(KEY_135, data.threadPriority);
            json.put(KEY_136, data.modalityName);
            json.put(KEY_137, data.maxAppMemoryMb);
            json.put(KEY_138, data.expirationTime);
            json.put(KEY_139, data.rotationSetting);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void load(ProfileData2 data, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(KEY_01)) {
                data.isSimulator = json.getBoolean(KEY_01);
            }

            if (!json.isNull(KEY_02)) {
                data.platformVersion = json.getString(KEY_02);
            }

            if (!json.isNull(KEY_03)) {
                data.networkOperator = json.getString(KEY_03);
            }

            if (!json.isNull(KEY_04)) {
                data.mcc = json.getString(KEY_04);
            }

            if (!json.isNull(KEY_05)) {
                data.mnc = json.getString(KEY_05);
            }

            if (!json.isNull(KEY_06)) {
                data.radioType = json.getString(KEY_06);
            }

            if (!json.isNull(KEY_07)) {
                data.rootBinaries = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_07);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.rootBinaries.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_08)) {
                data.rootLocations = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_08);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.rootLocations.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_09)) {
                data.phoneType = json.getString(KEY_09);
            }

            if (!json.isNull(KEY_10)) {
                data.appPackage = json.getString(KEY_10);
            }

            if (!json.isNull(KEY_11)) {
                data.isDebuggable = json.getBoolean(KEY_11);
            }

            if (!json.isNull(KEY_12)) {
                data.isDeveloperMode = json.getBoolean(KEY_12);
            }

            if (!json.isNull(KEY_13)) {
                data.deviceToken = json.getString(KEY_13);
            }

            if (!json.isNull(KEY_14)) {
                data.appVersionName = json.getString(KEY_14);
            }

            if (!json.isNull(KEY_15)) {
                data.installerSource = json.getString(KEY_15);
            }

            if (!json.isNull(KEY_16)) {
                data.countryCode = json.getString(KEY_16);
            }

            if (!json.isNull(KEY_17)) {
                data.sessionStart = json.getLong(KEY_17);
            }

            if (!json.isNull(KEY_18)) {
                data.language = json.getString(KEY_18);
            }

            if (!json.isNull(KEY_19)) {
                data.failureCount = json.getInt(KEY_19);
            }

            if (!json.isNull(KEY_20)) {
                data.timezoneLabel = json.getString(KEY_20);
            }

            if (!json.isNull(KEY_21)) {
                data.isTampered = json.getBoolean(KEY_21);
            }

            if (!json.isNull(KEY_22)) {
                data.hasRoot = json.getBoolean(KEY_22);
            }

            if (!json.isNull(KEY_23)) {
                data.isCharging = json.getBoolean(KEY_23);
            }

            if (!json.isNull(KEY_24)) {
                data.batteryTemperature = json.getInt(KEY_24);
            }

            if (!json.isNull(KEY_25)) {
                data.densityDpi = json.getDouble(KEY_25);
            }

            if (!json.isNull(KEY_26)) {
                data.batteryHealth = json.getInt(KEY_26);
            }

            if (!json.isNull(KEY_27)) {
                data.simReady = json.getBoolean(KEY_27);
            }

            if (!json.isNull(KEY_28)) {
                data.configurationVersion = json.getString(KEY_28);
            }

            if (!json.isNull(KEY_29)) {
                data.deviceName = json.getString(KEY_29);
            }

            if (!json.isNull(KEY_30)) {
                data.sdkTier = json.getString(KEY_30);
            }

            if (!json.isNull(KEY_31)) {
                data.orientation = json.getString(KEY_31);
            }

            if (!json.isNull(KEY_32)) {
                data.protocolVersion = json.getString(KEY_32);
            }

            if (!json.isNull(KEY_33)) {
                data.clientId = json.getString(KEY_33);
            }

            if (!json.isNull(KEY_34)) {
                data.clientTag = json.getString(KEY_34);
            }

            if (!json.isNull(KEY_35)) {
                data.hostName = json.getString(KEY_35);
            }

            if (!json.isNull(KEY_36)) {
                data.sdkBuild = json.getString(KEY_36);
            }

            if (!json.isNull(KEY_37)) {
                data.eventId = json.getString(KEY_37);
            }

            if (!json.isNull(KEY_38)) {
                data.bootTime = json.getLong(KEY_38);
            }

            if (!json.isNull(KEY_39)) {
                data.fontScaleSetting = json.getDouble(KEY_39);
            }

            if (!json.isNull(KEY_40)) {
                data.screenBrightness = json.getDouble(KEY_40);
            }

            if (!json.isNull(KEY_41)) {
                data.batteryLevel = (float) json.getDouble(KEY_41);
            }

            if (!json.isNull(KEY_42)) {
                data.trackingStartTime = json.getLong(KEY_42);
            }

            if (!json.isNull(KEY_43)) {
                data.correlationId = json.getString(KEY_43);
            }

            if (!json.isNull(KEY_44)) {
                data.isSecure = json.getBoolean(KEY_44);
            }

            if (!json.isNull(KEY_45)) {
                data.isJailbroken = json.getBoolean(KEY_45);
            }

            if (!json.isNull(KEY_46)) {
                data.sessionToken = json.getString(KEY_46);
            }

            if (!json.isNull(KEY_47)) {
                data.analyticsToken = json.getString(KEY_47);
            }

            if (!json.isNull(KEY_48)) {
                data.wifiChannel = json.getInt(KEY_48);
            }

            if (!json.isNull(KEY_49)) {
                data.startupTime = json.getLong(KEY_49);
            }

            if (!json.isNull(KEY_50)) {
                data.signalStrengthDbm = json.getInt(KEY_50);
            }

            if (!json.isNull(KEY_51)) {
                data.batteryCapacity = json.getInt(KEY_51);
            }

            if (!json.isNull(KEY_52)) {
                data.screenWidthDp = json.getInt(KEY_52);
            }

            if (!json.isNull(KEY_53)) {
                data.classHooks = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_53);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.classHooks.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_54)) {
                data.appInstallTime = json.getLong(KEY_54);
            }

            if (!json.isNull(KEY_55)) {
                data.signalLevels = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_55);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.signalLevels.add(array.getInt(i));
                    }
                }
            }

            if (!json.isNull(KEY_56)) {
                data.snapshot = new Snapshot();
                data.snapshot.fromJson(json.getJSONObject(KEY_56));
            }

            if (!json.isNull(KEY_57)) {
                data.hasVpn = json.getBoolean(KEY_57);
            }

            if (!json.isNull(KEY_58)) {
                data.deviceBootTime = json.getLong(KEY_58);
            }

            if (!json.isNull(KEY_59)) {
                data.fingerprintTimestamp = json.getLong(KEY_59);
            }

            if (!json.isNull(KEY_60)) {
                data.methodHooks = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_60);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.methodHooks.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_61)) {
                data.stubEntries = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_61);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.stubEntries.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_62)) {
                data.cacheKeys = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_62);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.cacheKeys.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_63)) {
                data.questionIds = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_63);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.questionIds.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_64)) {
                data.presetIds = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_64);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.presetIds.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_65)) {
                data.presetNames = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_65);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.presetNames.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_66)) {
                data.rootSu = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_66);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.rootSu.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_67)) {
                data.installedPackages = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_67);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.installedPackages.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_68)) {
                data.activeNetworks = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_68);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        DeviceConfig value = new DeviceConfig();
                        value.fromJson(array.getJSONObject(i));
                        data.activeNetworks.add(value);
                    }
                }
            }

            if (!json.isNull(KEY_69)) {
                data.trackerId = json.getString(KEY_69);
            }

            if (!json.isNull(KEY_70)) {
                data.processNames = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_70);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.processNames.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_71)) {
                data.channels = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_71);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.channels.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_72)) {
                data.capabilityVersions = new HashMap<>();
                JSONObject object = json.optJSONObject(KEY_72);
                if (object != null) {
                    Iterator<String> iterator = object.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        data.capabilityVersions.put(key, object.getString(key));
                    }
                }
            }

            if (!json.isNull(KEY_73)) {
                data.proxyEnabled = json.getBoolean(KEY_73);
            }

            if (!json.isNull(KEY_74)) {
                data.sensorNames = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_74);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.sensorNames.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_75)) {
                data.permissions = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_75);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.permissions.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_76)) {
                data.uuid = json.getString(KEY_76);
            }

            if (!json.isNull(KEY_77)) {
                data.isMultiDisplay = json.getBoolean(KEY_77);
            }

            if (!json.isNull(KEY_78)) {
                data.requestedPermissions = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_78);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.requestedPermissions.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_79)) {
                data.featureFlags = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_79);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.featureFlags.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_80)) {
                data.mountPoints = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_80);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.mountPoints.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_81)) {
                data.suspiciousFiles = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_81);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.suspiciousFiles.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_82)) {
                data.screenHeightDp = json.getInt(KEY_82);
            }

            if (!json.isNull(KEY_83)) {
                data.cpuAbis = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_83);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.cpuAbis.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_84)) {
                data.isDarkTheme = json.getBoolean(KEY_84);
            }

            if (!json.isNull(KEY_85)) {
                data.loadedLibraries = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_85);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.loadedLibraries.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_86)) {
                data.bundleId = json.getString(KEY_86);
            }

            if (!json.isNull(KEY_87)) {
                data.retryCount = json.getLong(KEY_87);
            }

            if (!json.isNull(KEY_88)) {
                data.maxRetries = json.getLong(KEY_88);
            }

            if (!json.isNull(KEY_89)) {
                data.networkLatencyMs = json.getLong(KEY_89);
            }

            if (!json.isNull(KEY_90)) {
                data.buildNumber = json.getString(KEY_90);
            }

            if (!json.isNull(KEY_91)) {
                data.codeHash = json.getString(KEY_91);
            }

            if (!json.isNull(KEY_92)) {
                data.inputMethods = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_92);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.inputMethods.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_93)) {
                data.accountTypes = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_93);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.accountTypes.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_94)) {
                data.isMiui = json.getBoolean(KEY_94);
            }

            if (!json.isNull(KEY_95)) {
                data.isChromeOs = json.getBoolean(KEY_95);
            }

            if (!json.isNull(KEY_96)) {
                data.apiEndpoint = json.getString(KEY_96);
            }

            if (!json.isNull(KEY_97)) {
                data.configDigest = json.getString(KEY_97);
            }

            if (!json.isNull(KEY_98)) {
                data.cacheHits = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_98);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JsonParams value = new JsonParams();
                        value.fromJson(array.getJSONObject(i));
                        data.cacheHits.add(value);
                    }
                }
            }

            if (!json.isNull(KEY_99)) {
                data.configEntries = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_99);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        DeviceEntry value = new DeviceEntry();
                        value.fromJson(array.getJSONObject(i));
                        data.configEntries.add(value);
                    }
                }
            }

            if (!json.isNull(KEY_100)) {
                data.memoryUsageMb = json.getLong(KEY_100);
            }

            if (!json.isNull(KEY_101)) {
                data.freeRamMb = json.getLong(KEY_101);
            }

            if (!json.isNull(KEY_102)) {
                data.cachedRamMb = json.getLong(KEY_102);
            }

            if (!json.isNull(KEY_103)) {
                data.appName = json.getString(KEY_103);
            }

            if (!json.isNull(KEY_104)) {
                data.appVersionCode = json.getInt(KEY_104);
            }

            if (!json.isNull(KEY_105)) {
                data.locationTimestamp = json.getLong(KEY_105);
            }

            if (!json.isNull(KEY_106)) {
                data.threadId = json.getString(KEY_106);
            }

            if (!json.isNull(KEY_107)) {
                data.endpointUrl = json.getString(KEY_107);
            }

            if (!json.isNull(KEY_108)) {
                data.threadGroupName = json.getString(KEY_108);
            }

            if (!json.isNull(KEY_109)) {
                data.sessionIdentifier = json.getString(KEY_109);
            }

            if (!json.isNull(KEY_110)) {
                data.networkInterfaces = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_110);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.networkInterfaces.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_111)) {
                data.wifiNetworkId = json.getLong(KEY_111);
            }

            if (!json.isNull(KEY_112)) {
                data.appInstance = json.getString(KEY_112);
            }

            if (!json.isNull(KEY_113)) {
                data.userAgentString = json.getString(KEY_113);
            }

            if (!json.isNull(KEY_114)) {
                data.fontScalePreference = json.getString(KEY_114);
            }

            if (!json.isNull(KEY_115)) {
                data.targetSdkVersion = json.getInt(KEY_115);
            }

            if (!json.isNull(KEY_116)) {
                data.countryCallingCode = json.getLong(KEY_116);
            }

            if (!json.isNull(KEY_117)) {
                data.sdkFeatureFlags = json.getString(KEY_117);
            }

            if (!json.isNull(KEY_118)) {
                data.appState = json.getString(KEY_118);
            }

            if (!json.isNull(KEY_119)) {
                data.capabilityName = json.getString(KEY_119);
            }

            if (!json.isNull(KEY_120)) {
                data.accounts = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_120);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JsonPayload value = new JsonPayload();
                        value.fromJson(array.getJSONObject(i));
                        data.accounts.add(value);
                    }
                }
            }

            if (!json.isNull(KEY_121)) {
                data.serviceName = json.getString(KEY_121);
            }

            if (!json.isNull(KEY_122)) {
                data.serviceState = json.getString(KEY_122);
            }

            if (!json.isNull(KEY_123)) {
                data.modificationTime = json.getLong(KEY_123);
            }

            if (!json.isNull(KEY_124)) {
                data.sensors = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_124);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        CookieRecord value = new CookieRecord();
                        value.fromJson(array.getJSONObject(i));
                        data.sensors.add(value);
                    }
                }
            }

            if (!json.isNull(KEY_125)) {
                data.eventTimestamp = json.getLong(KEY_125);
            }

            if (!json.isNull(KEY_126)) {
                data.connectionHistory = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_126);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JsonEntity value = new JsonEntity();
                        value.fromJson(array.getJSONObject(i));
                        data.connectionHistory.add(value);
                    }
                }
            }

            if (!json.isNull(KEY_127)) {
                data.debugFlags = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_127);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        data.debugFlags.add(array.getString(i));
                    }
                }
            }

            if (!json.isNull(KEY_128)) {
                data.metricsScores = new HashMap<>();
                JSONObject object = json.optJSONObject(KEY_128);
                if (object != null) {
                    Iterator<String> iterator = object.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        data.metricsScores.put(key, object.getString(key));
                    }
                }
            }

            if (!json.isNull(KEY_129)) {
                data.minSdkVersion = json.getInt(KEY_129);
            }

            if (!json.isNull(KEY_130)) {
                data.bucketIndex = new ArrayList<>();
                JSONArray array = json.optJSONArray(KEY_130);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        DeviceRecord2 value = new DeviceRecord2();
                        value.readFromJson(array.getJSONObject(i));
                        data.bucketIndex.add(value);
                    }
                }
            }

            if (!json.isNull(KEY_131)) {
                data.componentName = json.getString(KEY_131);
            }

            if (!json.isNull(KEY_132)) {
                data.componentState = json.getString(KEY_132);
            }

            if (!json.isNull(KEY_133)) {
                data.isCacheEnabled = json.getBoolean(KEY_133);
            }

            if (!json.isNull(KEY_134)) {
                data.operationName = json.getString(KEY_134);
            }

            if (!json.isNull(KEY_135)) {
                data.threadPriority = json.getInt(KEY_135);
            }

            if (!json.isNull(KEY_136)) {
                data.modalityName = json.getString(KEY_136);
            }

            if (!json.isNull(KEY_137)) {
                data.maxAppMemoryMb = json.getInt(KEY_137);
            }

            if (!json.isNull(KEY_138)) {
                data.expirationTime = json.getLong(KEY_138);
            }

            if (!json.isNull(KEY_139)) {
                data.rotationSetting = json.getInt(KEY_139);
            }

        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
