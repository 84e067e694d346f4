/*
 * Flattens the configuration held by a CacheKey3 into plain fields and converts them to and from
 * an org.json JSONObject, keyed by the names in DeviceConfigKeys. The copying constructor takes
 * version from getIndex and every other field from the source snapshot. The no-argument
 * constructor plus fromJson rebuilds an instance from stored JSON. toJson and fromJson treat a
 * null object field and a missing key alike, so a round trip keeps nulls as nulls, and both wrap
 * any JSONException in JsonParseException.
 */
package com.alvotia.core;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceConfig implements SerializableMarker {

    public int version;
    public String deviceId;
    public boolean locationEnabled;
    public boolean wifiEnabled;
    public boolean bluetoothEnabled;
    public boolean cellEnabled;
    public boolean sensorsEnabled;
    public boolean accessibilityEnabled;
    public boolean notificationsEnabled;
    public boolean backgroundEnabled;
    public boolean debugEnabled;
    public Set<String> blockedPackages;
    public int sampleRate;
    public String token;
    public Integer retryCount;
    public Integer maxBatchSize;
    public Integer timeoutSeconds;
    public Long lastSyncTime;
    public String region;
    public String carrier;

    public DeviceConfig(CacheKey3 model) {
        // Reads the snapshot once and copies each getter result into a field. The boxed fields
        // retryCount, maxBatchSize, timeoutSeconds and lastSyncTime can therefore hold null.
        ConfigSnapshot state = model.getSource();

        this.version = model.getIndex();
        this.deviceId = state.getAppName();
        this.locationEnabled = state.isEnabled();
        this.wifiEnabled = state.isAllowBackground();
        this.bluetoothEnabled = state.isCollectLocation();
        this.cellEnabled = state.isRetainData();
        this.sensorsEnabled = state.isUseTls();
        this.accessibilityEnabled = state.isVerboseLogging();
        this.notificationsEnabled = state.isCompressPayloads();
        this.backgroundEnabled = state.isEncryptPayloads();
        this.debugEnabled = state.isRequireWifi();
        this.blockedPackages = state.getFlags();
        this.sampleRate = state.getPriority();
        this.token = state.getApiKey();
        this.retryCount = state.getMaxRetries();
        this.maxBatchSize = state.getBatchSize();
        this.timeoutSeconds = state.getTimeoutSeconds();
        this.lastSyncTime = state.getSampleRate();
        this.region = state.getRegion();
        this.carrier = state.getEndpoint();
    }

    /**
     * Maps a nullable Boolean to a number: null gives 0, false gives 1 and true gives 3.
     */
    public static long toTriStateValue(Boolean value) {
        long triStateValue = 0;

        if (value != null) {
            triStateValue = (value ? 3 : 1);
        }

        return triStateValue;
    }

    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put(DeviceConfigKeys.version, version);
            // Passing a null value to put removes the key instead of storing JSON null. Null
            // strings and null boxed numbers therefore do not appear in the output at all.
            jsonObject.put(DeviceConfigKeys.deviceId, deviceId);
            jsonObject.put(DeviceConfigKeys.locationEnabled, locationEnabled);
            jsonObject.put(DeviceConfigKeys.wifiEnabled, wifiEnabled);
            jsonObject.put(DeviceConfigKeys.bluetoothEnabled, bluetoothEnabled);
            jsonObject.put(DeviceConfigKeys.cellEnabled, cellEnabled);
            jsonObject.put(DeviceConfigKeys.sensorsEnabled, sensorsEnabled);
            jsonObject.put(DeviceConfigKeys.accessibilityEnabled, accessibilityEnabled);
            jsonObject.put(DeviceConfigKeys.notificationsEnabled, notificationsEnabled);
            jsonObject.put(DeviceConfigKeys.backgroundEnabled, backgroundEnabled);
            jsonObject.put(DeviceConfigKeys.debugEnabled, debugEnabled);

            // A null set leaves the key out entirely, while an empty set writes an empty array.
            // Null entries inside the set are skipped.
            if (blockedPackages != null) {
                JSONArray blockedPackagesJson = new JSONArray();

                for (String blockedPackage : blockedPackages) {
                    if (blockedPackage != null) {
                        blockedPackagesJson.put(blockedPackage);
                    }
                }

                jsonObject.put(DeviceConfigKeys.blockedPackages, blockedPackagesJson);
            }

            jsonObject.put(DeviceConfigKeys.sampleRate, sampleRate);
            jsonObject.put(DeviceConfigKeys.token, token);
            jsonObject.put(DeviceConfigKeys.retryCount, retryCount);
            jsonObject.put(DeviceConfigKeys.maxBatchSize, maxBatchSize);
            jsonObject.put(DeviceConfigKeys.timeoutSeconds, timeoutSeconds);
            jsonObject.put(DeviceConfigKeys.lastSyncTime, lastSyncTime);
            jsonObject.put(DeviceConfigKeys.region, region);
            jsonObject.put(DeviceConfigKeys.carrier, carrier);

            return jsonObject;
        } catch (JSONException jsonException) {
            throw new JsonParseException("Failed to parse json: " + jsonException.getMessage(), jsonException);
        }
    }

    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            // isNull is true both for a missing key and for JSON null, and either case leaves the
            // current field value as it is. Reading into an existing instance therefore merges
            // rather than resets.
            if (!json.isNull(DeviceConfigKeys.version)) {
                version = json.getInt(DeviceConfigKeys.version);
            }

            if (!json.isNull(DeviceConfigKeys.deviceId)) {
                deviceId = json.getString(DeviceConfigKeys.deviceId);
            }

            if (!json.isNull(DeviceConfigKeys.locationEnabled)) {
                locationEnabled = json.getBoolean(DeviceConfigKeys.locationEnabled);
            }

            if (!json.isNull(DeviceConfigKeys.wifiEnabled)) {
                wifiEnabled = json.getBoolean(DeviceConfigKeys.wifiEnabled);
            }

            if (!json.isNull(DeviceConfigKeys.bluetoothEnabled)) {
                bluetoothEnabled = json.getBoolean(DeviceConfigKeys.bluetoothEnabled);
            }

            if (!json.isNull(DeviceConfigKeys.cellEnabled)) {
                cellEnabled = json.getBoolean(DeviceConfigKeys.cellEnabled);
            }

            if (!json.isNull(DeviceConfigKeys.sensorsEnabled)) {
                sensorsEnabled = json.getBoolean(DeviceConfigKeys.sensorsEnabled);
            }

            if (!json.isNull(DeviceConfigKeys.accessibilityEnabled)) {
                accessibilityEnabled = json.getBoolean(DeviceConfigKeys.accessibilityEnabled);
            }

            if (!json.isNull(DeviceConfigKeys.notificationsEnabled)) {
                notificationsEnabled = json.getBoolean(DeviceConfigKeys.notificationsEnabled);
            }

            if (!json.isNull(DeviceConfigKeys.backgroundEnabled)) {
                backgroundEnabled = json.getBoolean(DeviceConfigKeys.backgroundEnabled);
            }

            if (!json.isNull(DeviceConfigKeys.debugEnabled)) {
                debugEnabled = json.getBoolean(DeviceConfigKeys.debugEnabled);
            }

            // A present key always replaces the set with a new one. When the value is not an
            // array, optJSONArray gives null and the set ends up empty rather than null.
            if (!json.isNull(DeviceConfigKeys.blockedPackages)) {
                blockedPackages = new HashSet<>();
                JSONArray blockedPackagesArray = json.optJSONArray(DeviceConfigKeys.blockedPackages);

                if (null != blockedPackagesArray) {
                    for (int i = 0; i < blockedPackagesArray.length(); i++) {
                        // Duplicate strings in the array collapse into one entry of the HashSet.
                        blockedPackages.add(blockedPackagesArray.getString(i));
                    }
                }
            }

            if (!json.isNull(DeviceConfigKeys.sampleRate)) {
                sampleRate = json.getInt(DeviceConfigKeys.sampleRate);
            }

            if (!json.isNull(DeviceConfigKeys.token)) {
                token = json.getString(DeviceConfigKeys.token);
            }

            if (!json.isNull(DeviceConfigKeys.retryCount)) {
                retryCount = json.getInt(DeviceConfigKeys.retryCount);
            }

            if (!json.isNull(DeviceConfigKeys.maxBatchSize)) {
                maxBatchSize = json.getInt(DeviceConfigKeys.maxBatchSize);
            }

            if (!json.isNull(DeviceConfigKeys.timeoutSeconds)) {
                timeoutSeconds = json.getInt(DeviceConfigKeys.timeoutSeconds);
            }

            if (!json.isNull(DeviceConfigKeys.lastSyncTime)) {
                lastSyncTime = json.getLong(DeviceConfigKeys.lastSyncTime);
            }

            if (!json.isNull(DeviceConfigKeys.region)) {
                region = json.getString(DeviceConfigKeys.region);
            }

            if (!json.isNull(DeviceConfigKeys.carrier)) {
                carrier = json.getString(DeviceConfigKeys.carrier);
            }
        } catch (JSONException e) {
            // A value of the wrong type makes its getter throw. Fields assigned before the failing
            // key keep their new values, so a failed call can leave the object partly updated.
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Leaves primitives at 0 or false and references at null, the starting state that fromJson
     * fills in.
     */
    public DeviceConfig() {
    }
}
