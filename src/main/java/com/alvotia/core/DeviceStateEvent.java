package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The device-state event: the {@link DeviceProfile2} the SDK collected (DeviceStateCollector), sent with the values it
 * holds as properties.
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

    @Override
    public Map<String, Serializable> getProperties() {
        Map<String, Serializable> properties = new HashMap<>();
        if (profile == null) {
            return properties;
        }
        AttributeMap.putIfNotNull(properties, "timestamp", profile.timestamp);
        AttributeMap.putIfNotNull(properties, "app_id", profile.appId);
        AttributeMap.putIfNotNull(properties, "device_model", profile.deviceModel);
        AttributeMap.putIfNotNull(properties, "device_brand", profile.deviceBrand);
        AttributeMap.putIfNotNull(properties, "manufacturer", profile.manufacturer);
        AttributeMap.putIfNotNull(properties, "os_version", profile.osVersion);
        AttributeMap.putIfNotNull(properties, "platform_version", profile.platformVersion);
        AttributeMap.putIfNotNull(properties, "fingerprint", profile.fingerprint);
        AttributeMap.putIfNotNull(properties, "hardware_name", profile.hardwareName);
        AttributeMap.putIfNotNull(properties, "boot_loader", profile.bootLoader);
        AttributeMap.putIfNotNull(properties, "build_id", profile.buildId);
        AttributeMap.putIfNotNull(properties, "security_patch", profile.securityPatch);
        AttributeMap.putIfNotNull(properties, "cpu_architecture", profile.cpuArchitecture);
        AttributeMap.putIfNotNull(properties, "cpu_cores", profile.cpuCores);
        AttributeMap.putIfNotNull(properties, "is_debuggable", profile.isDebuggable);
        AttributeMap.putIfNotNull(properties, "locale", profile.locale);
        AttributeMap.putIfNotNull(properties, "locale_tag", profile.localeTag);
        AttributeMap.putIfNotNull(properties, "country", profile.country);
        AttributeMap.putIfNotNull(properties, "timezone", profile.timezone);
        AttributeMap.putIfNotNull(properties, "elapsed_millis", profile.elapsedMillis);
        AttributeMap.putIfNotNull(properties, "uptime_millis", profile.uptimeMillis);
        AttributeMap.putIfNotNull(properties, "boot_millis", profile.bootMillis);
        AttributeMap.putIfNotNull(properties, "screen_width", profile.screenWidth);
        AttributeMap.putIfNotNull(properties, "screen_height", profile.screenHeight);
        AttributeMap.putIfNotNull(properties, "screen_density", profile.screenDensity);
        AttributeMap.putIfNotNull(properties, "is_tablet", profile.isTablet);
        AttributeMap.putIfNotNull(properties, "battery_level", profile.batteryLevel);
        AttributeMap.putIfNotNull(properties, "is_charging", profile.isCharging);
        AttributeMap.putIfNotNull(properties, "battery_temperature", profile.batteryTemperature);
        AttributeMap.putIfNotNull(properties, "battery_voltage", profile.batteryVoltage);
        AttributeMap.putIfNotNull(properties, "battery_status", profile.batteryStatus);
        AttributeMap.putIfNotNull(properties, "battery_capacity", profile.batteryCapacity);
        AttributeMap.putIfNotNull(properties, "memory_total", profile.memoryTotal);
        AttributeMap.putIfNotNull(properties, "free_memory", profile.freeMemory);
        AttributeMap.putIfNotNull(properties, "low_ram_device", profile.lowRamDevice);
        AttributeMap.putIfNotNull(properties, "total_storage", profile.totalStorage);
        AttributeMap.putIfNotNull(properties, "free_storage", profile.freeStorage);
        AttributeMap.putIfNotNull(properties, "has_nfc", profile.hasNfc);
        AttributeMap.putIfNotNull(properties, "has_bluetooth", profile.hasBluetooth);
        AttributeMap.putIfNotNull(properties, "has_camera", profile.hasCamera);
        AttributeMap.putIfNotNull(properties, "has_touch", profile.hasTouch);
        AttributeMap.putIfNotNull(properties, "has_wifi_direct", profile.hasWifiDirect);
        AttributeMap.putIfNotNull(properties, "adb_enabled", profile.adbEnabled);
        AttributeMap.putIfNotNull(properties, "is_secure", profile.isSecure);
        AttributeMap.putIfNotNull(properties, "carrier_name", profile.carrierName);
        AttributeMap.putIfNotNull(properties, "network_operator", profile.networkOperator);
        AttributeMap.putIfNotNull(properties, "session_id", profile.sessionId);
        if (profile.platform != null) {
            properties.put("address", new AddressParser(profile.platform).serialize());
        }
        if (profile.batteries != null) {
            properties.put("call_states", DeviceRecord2.toMaps(profile.batteries));
        }
        return properties;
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
