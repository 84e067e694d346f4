/*
 * Event payload named by EventNames.KEY_11 that carries a FlagRecord. getProperties flattens the
 * record into a new map of serializable values. It includes the record's optional ConsentState2
 * source and that source's session entries, each converted through DeviceSessionJson into a map.
 * Scalar values that are null are left out of the map instead of being stored as null.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Defines a device state event.
 *
 * @see FlagRecord
 */
public class EventPayload3 extends BasePayload {

    /**
     * Copied from the builder and dereferenced by getProperties without a check, so it must be
     * non-null before properties are read.
     */
    public FlagRecord deviceState;

    public EventPayload3(EventPayload3.Builder builder) {
        super(builder);
        this.deviceState = EventPayload3.Builder.getProfile(builder);
    }

    @Override
    public String getEventName() {
        return EventNames.KEY_11;
    }

    @Override
    public Map<String,Serializable> getProperties() {
        final String batteryStatus = deviceState.getName();
        final Boolean charging = deviceState.getFlagC();
        final Boolean plugged = deviceState.getFlagA();
        final Boolean wirelessCharging = deviceState.getFlagB();
        final ConsentState2 consentState = deviceState.getSource();
        Boolean locationPermission = null;
        Set<String> grantedPermissions = null;
        Long lastUpdate = null;
        String timeZoneId = null;
        Set<DeviceSessionJson> auditHistory = null;
        // With no consent source, the global consent, granted types, last update, timezone and
        // session keys are all absent from the result.
        if (consentState != null) {
            locationPermission = consentState.getGlobalConsent();
            grantedPermissions = consentState.getGrantedTypes();
            lastUpdate = consentState.getLastUpdated();
            timeZoneId = consentState.getLatestTimezone();
            // A source with no entries still yields an empty set under EventKeys2.constant6, so
            // the key can be present and empty.
            auditHistory = new HashSet<>();
            for (DeviceSessionRecord auditLog : consentState.getEntries())
                auditHistory.add(new DeviceSessionJson(auditLog));
        }
        final Map<String, Object> map = new HashMap<>();
        AttributeMap.putIfNotNull(map, EventKeys2.constant1, batteryStatus);
        AttributeMap.putIfNotNull(map, EventKeys2.constant2, charging);
        AttributeMap.putIfNotNull(map, EventKeys2.constant3, locationPermission);
        AttributeMap.putIfNotNull(map, EventKeys2.constant4, plugged);
        AttributeMap.putIfNotNull(map, EventKeys2.constant5, wirelessCharging);
        AttributeMap.putIfNotNull(map, EventKeys2.constant8, lastUpdate);
        AttributeMap.putIfNotNull(map, EventKeys2.constant9, timeZoneId);
        // Copied into a new HashSet, so the map holds its own serializable set rather than the
        // source's collection.
        if (grantedPermissions != null)
            map.put(EventKeys2.constant7, new HashSet<>(grantedPermissions));
        if (auditHistory != null) {
            // Kept in a HashSet, so entries lose their order and maps that compare equal collapse
            // into one.
            final Set<Map<String, Object>> auditLogs = new HashSet<>();
            for (DeviceSessionJson auditLog : auditHistory)
                auditLogs.add(auditLog.toMap());
            map.put(EventKeys2.constant6, auditLogs);
        }
        // The raw cast lets the Object-valued map be copied into a Serializable-valued one. The
        // values are not checked, so every value put above must actually be serializable.
        return new HashMap<String, Serializable>((Map) map);
    }

    /**
     * Adds only the device record; every other payload field comes from BaseEventBuilder.
     */
    public static class Builder extends BaseEventBuilder<EventPayload3.Builder> {

        public FlagRecord deviceState;

        public static FlagRecord getProfile(EventPayload3.Builder builder2) {
            return builder2.deviceState;
        }
    }
}
