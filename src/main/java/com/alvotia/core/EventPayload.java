package com.alvotia.core;

import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventPayload implements SerializableMarker {

    public String installId;
    public Long timestamp;
    public String appId;
    public Integer batteryLevel;
    public Integer networkType;
    public String osVersion;
    public String deviceModel;
    public String deviceId;
    public String locale;
    public String timezone;
    public Float screenScale;
    public String carrier;
    public String sdkVersion;
    public String packageName;
    public String sessionId;
    public Boolean rooted;
    public List<String> permissionsGranted;
    public List<String> permissionsDenied;
    public List<String> sensorNames;
    public List<String> installedApps;
    public String buildTag;
    public String buildType;
    public String manufacturer;
    public Set<String> wifiNetworks;
    public Long wifiTimestamp;
    public String wifiBssid;
    public List<String> activeSensors;
    public Set<String> cellTowers;
    public Set<String> bluetoothDevices;

    public EventPayload(final UserProfile storage) {
        this.installId = storage.getDeviceId();
        this.timestamp = storage.getTimestamp();
        this.appId = storage.getAddress();
        this.batteryLevel = storage.getVersion();
        this.networkType = storage.getPriority();
        this.osVersion = storage.getToken();
        this.deviceModel = storage.getTitle();
        this.deviceId = String.valueOf(storage.getAge());
        this.locale = storage.getDescription();
        this.timezone = storage.getNickname();
        this.screenScale = storage.getScore();
        this.carrier = storage.getCode();
        this.sdkVersion = storage.getCountry();
        this.packageName = storage.getUserId();
        this.sessionId = storage.getLocale();
        this.rooted = storage.getEnabled();
        this.permissionsGranted = storage.getRoles();
        this.permissionsDenied = storage.getLabels();
        this.sensorNames = storage.getScopes();
        this.installedApps = storage.getPermissions();
        this.buildTag = storage.getName();
        this.buildType = storage.getEmail();
        this.manufacturer = storage.getRegion();
        final ConsentState2 settings = storage.getSettings();
        if (settings != null) {
            this.wifiNetworks = settings.getGrantedTypes();
            this.wifiTimestamp = settings.getLastUpdated();
            this.wifiBssid = settings.getLatestTimezone();
        }
        this.activeSensors = storage.getGroups();
        this.cellTowers = storage.getCategories();
        this.bluetoothDevices = storage.getFlags();
    }

    public JSONObject toJson() throws JsonParseException {
        try {
            final JSONObject json = new JSONObject();
            json.put(JsonKeys.INSTALL_ID, installId);
            json.put(JsonKeys.TIMESTAMP, timestamp);
            json.put(JsonKeys.APP_ID, appId);
            json.put(JsonKeys.BATTERY_LEVEL, batteryLevel);
            json.put(JsonKeys.NETWORK_TYPE, networkType);
            json.put(JsonKeys.OS_VERSION, osVersion);
            json.put(JsonKeys.DEVICE_MODEL, deviceModel);
            json.put(JsonKeys.DEVICE_ID, deviceId);
            json.put(JsonKeys.LOCALE, locale);
            json.put(JsonKeys.TIMEZONE, timezone);
            json.put(JsonKeys.SCREEN_SCALE, screenScale);
            json.put(JsonKeys.CARRIER, carrier);
            json.put(JsonKeys.SDK_VERSION, sdkVersion);
            json.put(JsonKeys.PACKAGE_NAME, packageName);
            json.put(JsonKeys.SESSION_ID, sessionId);
            json.put(JsonKeys.ROOTED, rooted);
            if (permissionsGranted != null) {
                final JSONArray permissionGrantedJSONArray = new JSONArray();
                for (String permission : permissionsGranted) {
                    if (permission != null) {
                        permissionGrantedJSONArray.put(permission);
                    }
                }

                json.put(JsonKeys.PERMISSIONS_GRANTED, permissionGrantedJSONArray);
            }
            if (permissionsDenied != null) {
                final JSONArray permissionDeniedJSONArray = new JSONArray();
                for (String permission : permissionsDenied) {
                    if (permission != null) {
                        permissionDeniedJSONArray.put(permission);
                    }
                }

                json.put(JsonKeys.PERMISSIONS_DENIED, permissionDeniedJSONArray);
            }
            if (sensorNames != null) {
                final JSONArray sensorListJSONArray = new JSONArray();
                for (String sensor : sensorNames) {
                    if (sensor != null) {
                        sensorListJSONArray.put(sensor);
                    }
                }

                json.put(JsonKeys.SENSOR_NAMES, sensorListJSONArray);
            }
            if (installedApps != null) {
                final JSONArray installedAppListJSONArray = new JSONArray();
                for (String installedApp : installedApps) {
                    if (installedApp != null) {
                        installedAppListJSONArray.put(installedApp);
                    }
                }

                json.put(JsonKeys.INSTALLED_APPS, installedAppListJSONArray);
            }
            json.put(JsonKeys.BUILD_TAG, buildTag);
            json.put(JsonKeys.BUILD_TYPE, buildType);
            json.put(JsonKeys.MANUFACTURER, manufacturer);
            if (wifiNetworks != null) {
                final JSONArray wifiNetworksJSONArray = new JSONArray();
                for (String network : wifiNetworks) {
                    if (network != null) {
                        wifiNetworksJSONArray.put(network);
                    }
                }

                json.put(JsonKeys.WIFI_NETWORKS, wifiNetworksJSONArray);
            }

            json.put(JsonKeys.WIFI_TIMESTAMP, wifiTimestamp);
            json.put(JsonKeys.WIFI_BSSID, wifiBssid);

            if (activeSensors != null) {
                final JSONArray activeSensorsJSONArray = new JSONArray();
                for (String sensor : activeSensors) {
                    if (sensor != null) {
                        activeSensorsJSONArray.put(sensor);
                    }
                }

                json.put(JsonKeys.ACTIVE_SENSORS, activeSensorsJSONArray);
            }

            if (cellTowers != null) {
                final JSONArray cellTowersJSONArray = new JSONArray();
                for (String cellTower : cellTowers) {
                    if (cellTower != null) {
                        cellTowersJSONArray.put(cellTower);
                    }
                }

                json.put(JsonKeys.CELL_TOWERS, cellTowersJSONArray);
            }

            if (bluetoothDevices != null) {
                final JSONArray bluetoothDevicesJSONArray = new JSONArray();
                for (String bluetoothDevice : bluetoothDevices) {
                    if (bluetoothDevice != null) {
                        bluetoothDevicesJSONArray.put(bluetoothDevice);
                    }
                }

                json.put(JsonKeys.BLUETOOTH_DEVICES, bluetoothDevicesJSONArray);
            }

            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
