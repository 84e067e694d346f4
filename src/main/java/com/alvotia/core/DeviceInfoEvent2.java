package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An event that holds device related data.
 */
public class DeviceInfoEvent2 extends BasePayload {

    public final GeneralDataEvent info;

    public DeviceInfoEvent2(Builder builder) {
        super(builder);
        this.info = Builder.getInfo(builder);
    }

    @Override
    public Map<String, Serializable> getProperties() {
        Map<String, Serializable> properties = new HashMap<>();
        final UserProfile details = info.data;
        String deviceId = details.getDeviceId();
        Long timestamp = details.getTimestamp();
        String revision = details.getAddress();
        Integer migration = details.getVersion();
        Integer splits = details.getPriority();
        String installId = details.getToken();
        String providerId = details.getTitle();
        String externalId = String.valueOf(details.getAge());
        String namespace = details.getDescription();
        String refreshToken = details.getNickname();
        Float latitude = details.getScore();
        String connectionType = details.getCode();
        String carrier = details.getCountry();
        String channels = details.getUserId();
        String latestChannel = details.getLocale();
        Boolean wifiScan = details.getEnabled();
        List<String> routerAddresses = details.getRoles();
        List<String> hostnames = details.getLabels();
        List<String> urlAddresses = details.getScopes();
        List<String> feeds = details.getPermissions();
        String session = details.getName();
        String privilegedPackages = details.getEmail();
        String location = details.getRegion();
        ConsentState2 connectivity = details.getSettings();

        Set<String> focused = connectivity != null ? connectivity.getGrantedTypes() : null;
        Long lastRequested = connectivity != null ? connectivity.getLastUpdated() : null;
        String latestRequested = connectivity != null ? connectivity.getLatestTimezone() : null;

        List<String> activities = details.getGroups();
        Set<String> pairs = details.getCategories();
        Set<String> statuses = details.getFlags();

        Map<String, Serializable> map = new HashMap<>();
        // Populating base device data.
        map.put(DeviceInfoKeys.KEY_DEVICE_ID, deviceId);
        map.put(DeviceInfoKeys.KEY_TIMESTAMP, timestamp);
        map.put(DeviceInfoKeys.KEY_ADDRESS, revision);
        map.put(DeviceInfoKeys.KEY_VERSION, migration);
        map.put(DeviceInfoKeys.KEY_PRIORITY, splits);
        map.put(DeviceInfoKeys.KEY_TOKEN, installId);
        map.put(DeviceInfoKeys.KEY_TITLE, providerId);
        map.put(DeviceInfoKeys.KEY_AGE, externalId);
        map.put(DeviceInfoKeys.KEY_DESCRIPTION, namespace);
        map.put(DeviceInfoKeys.KEY_NICKNAME, refreshToken);
        map.put(DeviceInfoKeys.KEY_CODE, connectionType);
        map.put(DeviceInfoKeys.KEY_SCORE, latitude);
        map.put(DeviceInfoKeys.KEY_COUNTRY, carrier);
        map.put(DeviceInfoKeys.KEY_USER_ID, channels);
        map.put(DeviceInfoKeys.KEY_LOCALE, latestChannel);
        map.put(DeviceInfoKeys.KEY_ENABLED, wifiScan);
        map.put(DeviceInfoKeys.KEY_REGION, location);
        AttributeMap.putIfNotNull(map, DeviceInfoKeys.KEY_LAST_UPDATED, lastRequested);
        AttributeMap.putIfNotNull(map, DeviceInfoKeys.KEY_LATEST_TIMEZONE, latestRequested);

        // Populating consents data.
        if (focused != null) {
            map.put(DeviceInfoKeys.KEY_GRANTED_TYPES, new HashSet<>(focused));
        }

        // Populating optional information.
        if (!ApiLevels.isNullOrEmpty(hostnames)) {
            map.put(DeviceInfoKeys.KEY_LABELS, new ArrayList<>(hostnames));
        }
        if (!ApiLevels.isNullOrEmpty(urlAddresses)) {
            map.put(DeviceInfoKeys.KEY_SCOPES, new ArrayList<>(urlAddresses));
        }
        if (!ApiLevels.isNullOrEmpty(routerAddresses)) {
            map.put(DeviceInfoKeys.KEY_ROLES, new ArrayList<>(routerAddresses));
        }
        if (!ApiLevels.isNullOrEmpty(feeds)) {
            map.put(DeviceInfoKeys.KEY_PERMISSIONS, new ArrayList<>(feeds));
        }
        if (!ApiLevels.isNullOrEmpty(session)) {
            map.put(DeviceInfoKeys.KEY_NAME, session);
        }
        if (!ApiLevels.isNullOrEmpty(privilegedPackages)) {
            map.put(DeviceInfoKeys.KEY_EMAIL, privilegedPackages);
        }
        if (!ApiLevels.isNullOrEmpty(activities)) {
            map.put(DeviceInfoKeys.KEY_GROUPS, new ArrayList<>(activities));
        }
        if (!ApiLevels.isNullOrEmpty(pairs)) {
            map.put(DeviceInfoKeys.KEY_CATEGORIES, new HashSet<>(pairs));
        }

        if (!ApiLevels.isNullOrEmpty(statuses)) {
            map.put(DeviceInfoKeys.KEY_FLAGS, new HashSet<>(statuses));
        }

        properties.putAll(map);
        properties.remove(DeviceInfoKeys.KEY_GROUPS);
        properties.remove(DeviceInfoKeys.KEY_CATEGORIES);
        return properties;
    }

    @Override
    public String getEventName() {
        return EventNames.KEY_01;
    }

    //<editor-fold desc="Builder">

    /**
     * A Builder for {@link DeviceInfoEvent2}.
     */
    public static class Builder extends BaseEventBuilder<Builder> {

        public GeneralDataEvent info;

        public Builder() {
            // Intentionally empty.
        }

        public static GeneralDataEvent getInfo(Builder builder) {
            return builder.info;
        }
    }
    //</editor-fold>
}
