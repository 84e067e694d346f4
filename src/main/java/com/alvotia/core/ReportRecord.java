package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRecord implements SerializableMarker {

    public String recordId;
    public double score;
    public String label;
    public ConfigData2 deviceInfo;
    public JsonRecord4 locationInfo;
    public SampleRecord networkInfo;
    public ResultJsonModel sensorInfo;

    public ReportRecord(DeviceEvent2 event) {
        this.recordId = event.getName();
        this.score = event.getScore();
        this.label = LocationData.typeToString(event.getCount());
        SettingsSource deviceSettings = event.getGeo();
        if(deviceSettings != null) {
            this.deviceInfo = new ConfigData2(deviceSettings);
        }
        SensorReading locationSettings = event.getSource();
        if(locationSettings != null) {
            this.locationInfo = new JsonRecord4(locationSettings);
        }
        MotionSample networkSettings = event.getExtra();
        if(networkSettings != null) {
            this.networkInfo = new SampleRecord(networkSettings);
        }
        MeasurementRecord2 sensorSettings = event.getPayload();
        if(sensorSettings != null) {
            this.sensorInfo = new ResultJsonModel(sensorSettings);
        }
    }

    public ReportRecord() {
    }

    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(EncodedStrings22.RECORD_ID)) {
                recordId = json.getString(EncodedStrings22.RECORD_ID);
            }
            if (!json.isNull(EncodedStrings22.SCORE)) {
                score = json.getDouble(EncodedStrings22.SCORE);
            }
            if (!json.isNull(EncodedStrings22.LABEL)) {
                label = json.getString(EncodedStrings22.LABEL);
            }
            if (!json.isNull(EncodedStrings22.DEVICE_INFO)) {
                deviceInfo = new ConfigData2();
                deviceInfo.fromJson(json.getJSONObject(EncodedStrings22.DEVICE_INFO));
            }
            if (!json.isNull(EncodedStrings22.LOCATION_INFO)) {
                locationInfo = new JsonRecord4();
                locationInfo.fromJson(json.getJSONObject(EncodedStrings22.LOCATION_INFO));
            }
            if (!json.isNull(EncodedStrings22.NETWORK_INFO)) {
                networkInfo = new SampleRecord();
                networkInfo.parseJson(json.getJSONObject(EncodedStrings22.NETWORK_INFO));
            }
            if (!json.isNull(EncodedStrings22.SENSOR_INFO)) {
                sensorInfo = new ResultJsonModel();
                sensorInfo.readJson(json.getJSONObject(EncodedStrings22.SENSOR_INFO));
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(EncodedStrings22.RECORD_ID, recordId);
            json.put(EncodedStrings22.SCORE, score);
            json.put(EncodedStrings22.LABEL, label);
            if (deviceInfo != null) {
                json.put(EncodedStrings22.DEVICE_INFO, deviceInfo.toJson());
            }
            if (locationInfo != null) {
                json.put(EncodedStrings22.LOCATION_INFO, locationInfo.toJson());
            }
            if (networkInfo != null) {
                json.put(EncodedStrings22.NETWORK_INFO, networkInfo.toJson());
            }
            if (sensorInfo != null) {
                json.put(EncodedStrings22.SENSOR_INFO, sensorInfo.toJson());
            }
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public DeviceEvent2 toModel() {

        SettingsSource.Builder deviceSettingsBuilder;
        SettingsSource deviceSettings = null;

        if (deviceInfo != null) {
            deviceSettingsBuilder = new SettingsSource.Builder();
            deviceSettingsBuilder.enabled = deviceInfo.enabled;
            deviceSettingsBuilder.limit = deviceInfo.limit;
            deviceSettingsBuilder.weight = deviceInfo.weight;
            deviceSettings = new SettingsSource(deviceSettingsBuilder);
        }

        SensorReading locationSettings = null;

        if (locationInfo != null) {

            SensorReading.Builder builder = new SensorReading.Builder();
            builder.minValue = locationInfo.weight;
            builder.maxValue = locationInfo.offset;
            builder.accuracy = locationInfo.ratio;
            locationSettings = new SensorReading(builder);

        }

        MotionSample networkSettings = null;

        if (networkInfo != null) {
            MotionSample.Values builder = new MotionSample.Values();
            builder.sampleCount = networkInfo.count;
            builder.speed = networkInfo.score;
            builder.distance = networkInfo.ratio;
            networkSettings = new MotionSample(builder);
        }

        MeasurementRecord2 sensorSettings = null;

        if (sensorInfo != null) {
            MeasurementRecord2.Builder builder = new MeasurementRecord2.Builder();
            builder.label = sensorInfo.label;
            builder.count = sensorInfo.count;
            builder.score = sensorInfo.score;
            sensorSettings = new MeasurementRecord2(builder);
        }

        DeviceEvent2.Builder builder = new DeviceEvent2.Builder();

        builder.name = recordId;
        builder.score = score;
        builder.count = LocationData.typeFromString(label);
        builder.geo = deviceSettings;
        builder.source = locationSettings;
        builder.extra = networkSettings;
        builder.payload = sensorSettings;

        return new DeviceEvent2(builder);

    }

}
