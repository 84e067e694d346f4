package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceEntry implements SerializableMarker {
    public String deviceToken;
    public String appVersion;
    public String packageName;
    public Integer osVersionCode;
    public Long timestampMillis;
    public String countryCode;
    public Boolean isEnabled;
    public List<String> permissions;
    public Long expiryMillis;

    public DeviceEntry(DeviceSignals2 deviceSignals) {
        this.deviceToken = deviceSignals.getDeviceToken();
        this.appVersion = deviceSignals.getAppVersion();
        this.packageName = deviceSignals.getPackageName();
        this.osVersionCode = deviceSignals.getOsVersionCode();
        this.timestampMillis = deviceSignals.getTimestampMillis();
        this.countryCode = deviceSignals.getCountryCode();
        this.isEnabled = deviceSignals.getIsEnabled();
        this.permissions = deviceSignals.getPermissions();
        this.expiryMillis = deviceSignals.getExpiryMillis();
    }

    public DeviceEntry() {}

    public void fromJson(JSONObject json) throws JsonParseException {

        try {
            if (!json.isNull(PrefKeysSecondary.key0 ))
                this.deviceToken = json.getString(PrefKeysSecondary.key0 );
            if (!json.isNull(PrefKeysSecondary.key1 ))
                this.appVersion = json.getString(PrefKeysSecondary.key1 );
            if (!json.isNull(PrefKeysSecondary.key2 ))
                this.packageName = json.getString(PrefKeysSecondary.key2 );
            if (!json.isNull(PrefKeysSecondary.key3 ))
                this.osVersionCode = json.getInt(PrefKeysSecondary.key3 );
            if (!json.isNull(PrefKeysSecondary.key4 ))
                this.timestampMillis = json.getLong(PrefKeysSecondary.key4 );
            if (!json.isNull(PrefKeysSecondary.key5))
                this.countryCode = json.getString(PrefKeysSecondary.key5);
            if (!json.isNull(PrefKeysSecondary.key6))
                this.isEnabled = json.getBoolean(PrefKeysSecondary.key6);
            if (!json.isNull(PrefKeysSecondary.key7)) {
                this.permissions = new ArrayList<>();
                final JSONArray permissions = json.optJSONArray(PrefKeysSecondary.key7);
                if (permissions != null) {
                    for (int i = 0; i < permissions.length(); i++) {
                        this.permissions.add(permissions.getString(i));
                    }
                }
            }
            if (!json.isNull(PrefKeysSecondary.key8)) {
                this.expiryMillis  = json.getLong(PrefKeysSecondary.key8);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(PrefKeysSecondary.key0 , this.deviceToken);
            json.put(PrefKeysSecondary.key1 , this.appVersion);
            json.put(PrefKeysSecondary.key2 , this.packageName);
            json.put(PrefKeysSecondary.key3 , this.osVersionCode);
            json.put(PrefKeysSecondary.key4 , this.timestampMillis);
            json.put(PrefKeysSecondary.key5, this.countryCode);
            json.put(PrefKeysSecondary.key6, this.isEnabled);

            if (this.permissions != null) {
                final JSONArray permission = new JSONArray();
                for (String p : this.permissions) {
                    if (p != null) {
                        permission.put(p);
                    }
                }
                json.put(PrefKeysSecondary.key7, permission);
            }
            json.put(PrefKeysSecondary.key8, this.expiryMillis);

            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static ArrayList<Map<String, Serializable>> toMaps(List<DeviceSignals2> deviceSignals) {
        ArrayList<Map<String, Serializable>> signals = new ArrayList<>();
        for (DeviceSignals2 signal : deviceSignals) {
            HashMap<String, Serializable> signalsToBeAdded = new HashMap<>();
            if (signal != null) {
                AttributeMap.putIfNotNull(signalsToBeAdded, ConstantStrings.decodedString09, signal.deviceToken);
                AttributeMap.putIfNotNull(signalsToBeAdded, ConstantStrings.decodedString12, signal.appVersion);
                AttributeMap.putIfNotNull(signalsToBeAdded, ConstantStrings.decodedString13, signal.packageName);
                AttributeMap.putIfNotNull(signalsToBeAdded, ConstantStrings.decodedString14, signal.osVersionCode);
                AttributeMap.putIfNotNull(signalsToBeAdded, ConstantStrings.decodedString15, signal.timestampMillis);
                AttributeMap.putIfNotNull(signalsToBeAdded, ConstantStrings.decodedString16, signal.countryCode);
                AttributeMap.putIfNotNull(signalsToBeAdded, ConstantStrings.decodedString17, signal.isEnabled);
                AttributeMap.putIfNotNull(signalsToBeAdded, ConstantStrings.decodedString18, signal.permissions != null ? new ArrayList<>(signal.permissions) : null);
                AttributeMap.putIfNotNull(signalsToBeAdded, ConstantStrings.decodedString19, signal.expiryMillis);
            }
            signals.add(signalsToBeAdded);
        }
        return signals;
    }
}
