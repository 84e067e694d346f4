package com.alvotia.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportPayload2 implements SerializableMarker {

    public LocationList cellularData;
    public SessionPayload networkData;
    public EventBatch3 radioSignals;
    public WifiScanBatch wifiScans;
    public LocationData locationData;
    public ActivityRecord motionData;
    public long startTime;
    public long endTime;
    public String sessionId;

    public ReportPayload2() {
    }

    public void readJson(JSONObject json) throws JsonParseException {
        try {

            if (!json.isNull(Labels3.tagA)) {
                this.cellularData = new LocationList();
                this.cellularData.fromJson(json.getJSONObject(Labels3.tagA));
            }

            if (!json.isNull(Labels3.tagB)) {
                this.networkData = new SessionPayload();
                this.networkData.fromJson(json.getJSONObject(Labels3.tagB));
            }

            if (!json.isNull(Labels3.tagC)) {
                this.radioSignals = new EventBatch3();
                this.radioSignals.fromJson(json.getJSONObject(Labels3.tagC));
            }

            if (!json.isNull(Labels3.tagD)) {
                this.wifiScans = new WifiScanBatch();
                this.wifiScans.fromJson(json.getJSONObject(Labels3.tagD));
            }

            if (!json.isNull(Labels3.tagE)) {
                this.locationData = new LocationData();
                this.locationData.fromJson(json.getJSONObject(Labels3.tagE));
            }

            if (!json.isNull(Labels3.tagF)) {
                this.motionData = new ActivityRecord();
                this.motionData.parseJson(json.getJSONObject(Labels3.tagF));
            }

            if (!json.isNull(Labels3.tagG)) {
                this.startTime = json.getLong(Labels3.tagG);
            }

            if (!json.isNull(Labels3.tagH)) {
                this.endTime = json.getLong(Labels3.tagH);
            }

            if (!json.isNull(Labels3.tagI)) {
                this.sessionId = json.getString(Labels3.tagI);
            }

        } catch (JSONException exception) {
            throw new JsonParseException("Failed to parse json: " + exception.getMessage(), exception);
        }
    }

    public ReportPayload2(Handle deviceSnapshot) {
        this.cellularData = deviceSnapshot.getNetworkInfo() != null ? new LocationList(deviceSnapshot.getNetworkInfo()) : null;
        this.networkData = deviceSnapshot.getDeviceInfo() != null ? new SessionPayload(deviceSnapshot.getDeviceInfo()) : null;
        this.radioSignals = deviceSnapshot.getLocationInfo() != null ? new EventBatch3(deviceSnapshot.getLocationInfo()) : null;
        this.wifiScans = deviceSnapshot.getSensorInfo() != null ? new WifiScanBatch(deviceSnapshot.getSensorInfo()) : null;
        this.locationData = deviceSnapshot.getWifiInfo() != null ? new LocationData(deviceSnapshot.getWifiInfo()) : null;
        this.motionData = deviceSnapshot.getBuildInfo() != null ? new ActivityRecord(deviceSnapshot.getBuildInfo()) : null;
        this.startTime = deviceSnapshot.getStartTime();
        this.endTime = deviceSnapshot.getEndTime();
        this.sessionId = deviceSnapshot.getSessionId();
    }

    public JSONObject toJson() throws JsonParseException {
        try {

            JSONObject json = new JSONObject();

            if (this.cellularData != null) {
                json.put(Labels3.tagA, this.cellularData.toJson());
            }

            if (this.networkData != null) {
                json.put(Labels3.tagB, this.networkData.toJson());
            }

            if (this.radioSignals != null) {
                json.put(Labels3.tagC, this.radioSignals.toJson());
            }

            if (this.wifiScans != null) {
                json.put(Labels3.tagD, this.wifiScans.toJson());
            }

            if (this.locationData != null) {
                json.put(Labels3.tagE, this.locationData.toJson());
            }

            if (this.motionData != null) {
                json.put(Labels3.tagF, this.motionData.toJson());
            }

            json.put(Labels3.tagG, this.startTime);
            json.put(Labels3.tagH, this.endTime);
            json.put(Labels3.tagI, this.sessionId);

            return json;
        } catch (JSONException exception) {
            throw new JsonParseException("Failed to parse json: " + exception.getMessage(), exception);
        }
    }

    public static Handle parseReport(String reportJson) throws JsonParseException, JSONException {

        if (reportJson == null) {
            return null;
        }

        JSONObject jsonObject = new JSONObject(reportJson);

        ReportPayload2 reportPayload = new ReportPayload2();
        reportPayload.readJson(jsonObject);

        Handle.Builder devicaSnapshot = new Handle.Builder();

        devicaSnapshot.sessionId = reportPayload.sessionId;
        devicaSnapshot.startTime = reportPayload.startTime;
        devicaSnapshot.endTime = reportPayload.endTime;

        if (reportPayload.cellularData != null) {

            if (reportPayload.cellularData.items == null) {
                reportPayload.cellularData.items = new ArrayList<>();
            }

            final List<ConfigData> configList = new ArrayList<>();

            for (MixedPayloadJson configJson : reportPayload.cellularData.items) {

                ConfigData.ConfigBuilder configBuilder = new ConfigData.ConfigBuilder();

                configBuilder.ssid = configJson.name;
                configBuilder.bssid = configJson.type;
                configBuilder.signalLevel = configJson.count;
                configBuilder.frequency = configJson.index;
                configBuilder.connected = configJson.enabled;
                configBuilder.capabilitiesMatch = configJson.active;
                configBuilder.timestampMillis = configJson.timestamp;
                configBuilder.channelWidth = configJson.label;
                configBuilder.venueName = configJson.description;
                configBuilder.rttResponder = configJson.flag;

                configList.add(new ConfigData(configBuilder));
            }

            LocationSnapshot2.Builder networkInfoBuilder = new LocationSnapshot2.Builder();

            networkInfoBuilder.configs = configList;
            networkInfoBuilder.timestamp = reportPayload.cellularData.timestamp;
            networkInfoBuilder.enabled = reportPayload.cellularData.enabled;

            devicaSnapshot.networkInfo = networkInfoBuilder.build();
        }

        if (reportPayload.networkData != null) {

            StatusInfo.Builder deviceBuilder = new StatusInfo.Builder();

            deviceBuilder.enabled = reportPayload.networkData.enabled;
            deviceBuilder.flag = reportPayload.networkData.trusted;

            Profile.Builder profileBuilder;

            if (reportPayload.networkData.location != null) {

                LocationSample loc = reportPayload.networkData.location;
                profileBuilder = new Profile.Builder();

                profileBuilder.latitude = loc.latitude;
                profileBuilder.longitude = loc.longitude;
                profileBuilder.accuracy = loc.accuracy;
                profileBuilder.speed = loc.speed;
                profileBuilder.bearing = loc.bearing;
                profileBuilder.provider = loc.provider;
                profileBuilder.altitude = loc.altitude;
                profileBuilder.pressure = loc.pressure;
                profileBuilder.temperature = loc.temperature;
                profileBuilder.humidity = loc.humidity;

            } else {
                profileBuilder = new Profile.Builder();
            }

            profileBuilder.timestamp = reportPayload.networkData.timestamp;

            deviceBuilder.state = new Profile(profileBuilder);

            DeviceInfoJson device = reportPayload.networkData.sensors;

            if (device != null) {

                AddressInfo deviceInfo = new AddressInfo();

                deviceInfo.countryCode = device.deviceId;
                deviceInfo.countryName = device.installId;
                deviceInfo.adminArea = device.platform;
                deviceInfo.subAdminArea = device.model;
                deviceInfo.locality = device.osVersion;
                deviceInfo.subLocality = device.appVersion;
                deviceInfo.thoroughfare = device.locale;
                deviceInfo.subThoroughfare = device.timezone;
                deviceInfo.postalCode = device.carrier;

                deviceInfo.locale = CoreUtils.toLocale(device.sdkVersion);

                deviceBuilder.detail = deviceInfo;
            }

            devicaSnapshot.deviceInfo = new StatusInfo(deviceBuilder);
        }

        if (reportPayload.radioSignals != null) {

            if (reportPayload.radioSignals.events == null) {
                reportPayload.radioSignals.events = new ArrayList<>();
            }

            final List<CellSignalSnapshot> cellSignalList = new ArrayList<>();

            for (CellSignalJson cellSignalJson : reportPayload.radioSignals.events) {

                CellSignalSnapshot cellSignal = new CellSignalSnapshot();

                String type = cellSignalJson.radioType;

                if (type != null) {

                    switch (type) {
                        case "lte":
                            cellSignal.radioType = 2;
                            break;
                        case "wcdma":
                            cellSignal.radioType = 3;
                            break;
                        case "gsm":
                            cellSignal.radioType = 1;
                            break;
                    }
                }

                cellSignal.cellId = cellSignalJson.cellId;
                cellSignal.areaCode = cellSignalJson.areaCode;
                cellSignal.signalDbm = cellSignalJson.signalDbm;
                cellSignal.mobileCountryCode = cellSignalJson.mobileCountryCode;
                cellSignal.mobileNetworkCode = cellSignalJson.mobileNetworkCode;

                cellSignalList.add(cellSignal);
            }

            devicaSnapshot.locationInfo = new EventBatch2(cellSignalList, reportPayload.radioSignals.timestamp);
        }

        if (reportPayload.wifiScans != null) {

            if (reportPayload.wifiScans.items == null) {
                reportPayload.wifiScans.items = new ArrayList<>();
            }

            final List<NetworkSnapshot> networkList = new ArrayList<>();

            for (JsonRecord jsonRecord : reportPayload.wifiScans.items) {

                NetworkSnapshot.Builder networkBuilder = new NetworkSnapshot.Builder();

                networkBuilder.name = jsonRecord.title;
                networkBuilder.type = jsonRecord.version;
                networkBuilder.tag = jsonRecord.url;
                networkBuilder.value = jsonRecord.mimeType;
                networkBuilder.count = jsonRecord.width;
                networkBuilder.limit = jsonRecord.height;

                networkList.add(new NetworkSnapshot(networkBuilder));
            }

            devicaSnapshot.sensorInfo = new TimedCollection(networkList, reportPayload.wifiScans.timestamp);
        }

        if (reportPayload.locationData != null) {

            SlotKey.Builder wifiInfoBuilder = new SlotKey.Builder();

            wifiInfoBuilder.slot = LocationData.typeFromString(reportPayload.locationData.type);
            wifiInfoBuilder.sequence = reportPayload.locationData.timestamp;

            devicaSnapshot.wifiInfo = new SlotKey(wifiInfoBuilder);
        }

        if (reportPayload.motionData != null) {

            Limits.LimitsBuilder buildInfoBuilder = new Limits.LimitsBuilder();

            buildInfoBuilder.minSamples = ActivityRecord.activityTypeFromName(reportPayload.motionData.activityName);
            buildInfoBuilder.maxSamples = reportPayload.motionData.confidence;
            buildInfoBuilder.windowMillis = reportPayload.motionData.timestamp;

            devicaSnapshot.buildInfo = new Limits(buildInfoBuilder);
        }

        return new Handle(devicaSnapshot);
    }

}
