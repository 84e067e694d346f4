/*
 * Event built from a Builder that carries an EventBatch, which getProperties flattens into a map
 * of Serializable values. Each non-null ConfigData item becomes a small map of its fields. The
 * list of these maps and the batch timestamp are stored under two KeyStrings4 keys. When the batch
 * metadata is present, it is wrapped as AddressInfo2 and nested under EncodedStrings3.PRIMARY. The
 * batch flag goes under EncodedStrings3.SECONDARY. getEventName returns a fixed name from
 * StringConstants13.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class LocationEventRequest extends LocationModel {

    /**
     * Must be non-null and have a non-null items collection before getProperties runs, because
     * that method dereferences both without checks.
     */
    public EventBatch config;

    public LocationEventRequest(Builder builder) {
        super(builder);
        config = Builder.getProfile(builder);
    }

    @Override
    public Map<String, Serializable> getProperties() {
        VersionInfo version = config.metadata;
        Collection<ConfigData> configurations = config.items;
        long timestamp = config.timestamp;
        // AddressInfo2 is built only when metadata exists; a null here makes the method skip the
        // whole PRIMARY entry further down.
        AddressInfo2 address = version != null ? new AddressInfo2(version) : null;
        Map<String, Serializable> properties = new HashMap<>();
        Map<String, Serializable> configurationProperties = new HashMap<>();
        int size = configurations.size();
        // The list is presized to the item count, but null items are skipped, so it may end up
        // shorter.
        ArrayList<Map<String, Serializable>> configurationsProperties = new ArrayList<>(size);
        for (ConfigData configuration : configurations) {
            if (configuration != null) {
                Map<String, Serializable> configurationProp = new HashMap<>();
                String key = configuration.bssid;
                String value = configuration.ssid;
                Integer defaultVersion = configuration.signalLevel;
                Integer minimumVersion = configuration.frequency;
                Long intervalBetweenRequests = configuration.timestampMillis;
                Boolean forcedStoped = configuration.connected;
                Boolean foregroundPending = configuration.capabilitiesMatch;
                String foregroundMessage = configuration.channelWidth;
                String packageName = configuration.venueName;
                Boolean isFinished = configuration.rttResponder;

                // Keys and source fields pair up in the order read above: bssid goes under KEY,
                // ssid under VALUE, signalLevel under DEFAULT_VERSION, frequency under
                // MINIMUM_VERSION, and so on through rttResponder under IS_FINISHED.
                AttributeMap.putIfNotNull(configurationProp, ConfigurationKeys.KEY, key);
                AttributeMap.putIfNotNull(configurationProp, ConfigurationKeys.VALUE, value);
                AttributeMap.putIfNotNull(configurationProp, ConfigurationKeys.DEFAULT_VERSION, defaultVersion);
                AttributeMap.putIfNotNull(configurationProp, ConfigurationKeys.MINIMUM_VERSION, minimumVersion);
                AttributeMap.putIfNotNull(configurationProp, ConfigurationKeys.INTERVAL_BETWEEN_REQUESTS, intervalBetweenRequests);
                AttributeMap.putIfNotNull(configurationProp, ConfigurationKeys.FORCED_STOPPED, forcedStoped);
                AttributeMap.putIfNotNull(configurationProp, ConfigurationKeys.FOREGROUND_PENDING, foregroundPending);
                AttributeMap.putIfNotNull(configurationProp, ConfigurationKeys.FOREGROUND_MESSAGE, foregroundMessage);
                AttributeMap.putIfNotNull(configurationProp, ConfigurationKeys.PACKAGE_NAME, packageName);
                AttributeMap.putIfNotNull(configurationProp, ConfigurationKeys.IS_FINISHED, isFinished);

                configurationsProperties.add(configurationProp);
            }
        }

        // The timestamp is autoboxed to Long; both entries go into a separate map first and are
        // then copied into properties with putAll.
        configurationProperties.put(KeyStrings4.constant01, timestamp);
        // The value keeps the concrete ArrayList type because the map needs a Serializable value,
        // and ArrayList implements Serializable while List does not.
        configurationProperties.put(KeyStrings4.constant02, configurationsProperties);
        properties.putAll(configurationProperties);
        if (address != null) {
            String primaryKey = EncodedStrings3.PRIMARY;
            Map<String, Serializable> placeIdTimeDetails = new HashMap<>();
            AttributeMap.putIfNotNull(placeIdTimeDetails, StringConstantsFive.encoded01, address.countryCode);
            AttributeMap.putIfNotNull(placeIdTimeDetails, StringConstantsFive.encoded02, address.countryName);
            // type, level and rank are stored unconditionally, unlike the two country fields,
            // which go through putIfNotNull.
            placeIdTimeDetails.put(StringConstantsFive.encoded03, address.type);
            placeIdTimeDetails.put(StringConstantsFive.encoded04, address.level);
            placeIdTimeDetails.put(StringConstantsFive.encoded05, address.rank);
            // Nested as a HashMap copy, which satisfies the Serializable value type.
            properties.put(primaryKey, new HashMap<>(placeIdTimeDetails));
        }
        AttributeMap.putIfNotNull(properties, EncodedStrings3.SECONDARY, config.flag);

        return properties;
    }

    @Override
    public String getEventName() {
        return StringConstants13.KEY_EXTRA_TWO;
    }

    /**
     * Adds the EventBatch to the base event builder, passing itself as the builder's type
     * argument.
     */
    public static class Builder extends BaseEvent2.BaseEventBuilder<Builder> {

        public EventBatch config;

        public Builder setConfig(EventBatch config) {
            this.config = config;
            return this;
        }

        /**
         * Static accessor that the LocationEventRequest constructor uses to pull the config out of
         * the builder.
         */
        public static EventBatch getProfile(Builder builder) {
            return builder.config;
        }

        public Object asObject() {
            return this;
        }
    }
}
