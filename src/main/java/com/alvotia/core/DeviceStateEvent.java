package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The device-state event: the {@link DeviceProfile2} the SDK collected (DeviceStateCollector), sent with the values it
 * holds as properties, under the keys the device-state store writes them with (ProfileData2, JsonCodec).
 */
public class DeviceStateEvent extends LocationModel {

    public final DeviceProfile2 profile;
    public final long elapsedTimestamp;

    public DeviceStateEvent(Builder builder) {
        super(builder);
        this.profile = builder.profile;
        this.elapsedTimestamp = builder.timestamp;
    }

    @Override
    public String getEventName() {
        return StringConstants13.KEY_DEVICE_STATE;
    }

    /**
     * The profile as the device-state store keeps it (JsonCodec's keys), with its objects and arrays as maps and lists.
     */
    @Override
    public Map<String, Serializable> getProperties() {
        if (profile == null) {
            return new HashMap<>();
        }
        try {
            return toMap(JsonCodec.toJson(new ProfileData2(profile)));
        } catch (JsonParseException e) {
            CoreUtils.logWarningWithThrowable("Could not read the device state", e);
            return new HashMap<>();
        }
    }

    public static HashMap<String, Serializable> toMap(JSONObject json) {
        HashMap<String, Serializable> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(json.opt(key)));
        }
        return map;
    }

    public static Serializable toValue(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Serializable> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        return (Serializable) value;
    }

    public static class Builder extends BaseEvent2.BaseEventBuilder<Builder> {
        public DeviceProfile2 profile;
        public long timestamp;

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setLocation(DeviceProfile2 profile) {
            this.profile = profile;
            return this;
        }
    }
}
