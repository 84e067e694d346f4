package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/** The JSON form of the address ({@link AddressInfo}) resolved for a location fix. */
public class DeviceInfoJson implements SerializableMarker {
    public String deviceId;
    public String installId;
    public String platform;
    public String model;
    public String osVersion;
    public String appVersion;
    public String locale;
    public String timezone;
    public String carrier;
    public String sdkVersion;

    public DeviceInfoJson() {
    }

    public DeviceInfoJson(AddressInfo address) {
        this.deviceId = address.countryCode;
        this.installId = address.countryName;
        this.platform = address.adminArea;
        this.model = address.subAdminArea;
        this.osVersion = address.locality;
        this.appVersion = address.subLocality;
        this.locale = address.thoroughfare;
        this.timezone = address.subThoroughfare;
        this.carrier = address.postalCode;
        if (address.locale != null) {
            String country = address.locale.getCountry();
            this.sdkVersion = country == null || country.isEmpty()
                    ? address.locale.getLanguage()
                    : address.locale.getLanguage() + "-" + country;
        }
    }

    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            deviceId = json.isNull(JsonKeys.DEVICE_ID) ? null : json.getString(JsonKeys.DEVICE_ID);
            installId = json.isNull(JsonKeys.INSTALL_ID) ? null : json.getString(JsonKeys.INSTALL_ID);
            platform = json.isNull(JsonKeys.PLATFORM) ? null : json.getString(JsonKeys.PLATFORM);
            model = json.isNull(JsonKeys.MODEL) ? null : json.getString(JsonKeys.MODEL);
            osVersion = json.isNull(JsonKeys.OS_VERSION) ? null : json.getString(JsonKeys.OS_VERSION);
            appVersion = json.isNull(JsonKeys.APP_VERSION) ? null : json.getString(JsonKeys.APP_VERSION);
            locale = json.isNull(JsonKeys.LOCALE) ? null : json.getString(JsonKeys.LOCALE);
            timezone = json.isNull(JsonKeys.TIMEZONE) ? null : json.getString(JsonKeys.TIMEZONE);
            carrier = json.isNull(JsonKeys.CARRIER) ? null : json.getString(JsonKeys.CARRIER);
            sdkVersion = json.isNull(JsonKeys.SDK_VERSION) ? null : json.getString(JsonKeys.SDK_VERSION);
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.putOpt(JsonKeys.DEVICE_ID, deviceId);
            json.putOpt(JsonKeys.INSTALL_ID, installId);
            json.putOpt(JsonKeys.PLATFORM, platform);
            json.putOpt(JsonKeys.MODEL, model);
            json.putOpt(JsonKeys.OS_VERSION, osVersion);
            json.putOpt(JsonKeys.APP_VERSION, appVersion);
            json.putOpt(JsonKeys.LOCALE, locale);
            json.putOpt(JsonKeys.TIMEZONE, timezone);
            json.putOpt(JsonKeys.CARRIER, carrier);
            json.putOpt(JsonKeys.SDK_VERSION, sdkVersion);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
