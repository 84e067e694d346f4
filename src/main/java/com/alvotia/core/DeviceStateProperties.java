/*
 * Builds an event whose property map comes from an EventPair given to the Builder. The StateKey
 * half adds two ConfigKeys6 entries, but only when it reports isValid(). The FlagPair half always
 * adds two EncodedStringsA entries. The event name is a fixed EventNames2 constant.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DeviceStateProperties extends LocationModel {

    public EventPair settings;

    public DeviceStateProperties(Builder z) {
        super(z);
        // setSettings must have been called on the builder. Otherwise settings is null and
        // getProperties fails when it reads settings.first.
        settings = Builder.getProfile(z);
    }

    @Override
    public Map<String, Serializable> getProperties() {
        Map<String, Serializable> properties = new HashMap<>();
        StateKey deviceState = settings.first;
        boolean isValid = deviceState.isValid();
        boolean isOne = deviceState.isOne();
        boolean isFlagSet = deviceState.isFlagSet();
        Map<String, Serializable> deviceStateProps = new HashMap<>();
        // When isValid() is false, neither ConfigKeys6 entry is added. The map then holds only the
        // two EncodedStringsA entries.
        if (isValid) {
            deviceStateProps.put(ConfigKeys6.value1, isOne);
            deviceStateProps.put(ConfigKeys6.value2, isFlagSet);
        }
        // The partial maps use distinct key constants, so the order of the putAll calls matters
        // only if two constants share a value.
        properties.putAll(deviceStateProps);
        FlagPair securityEnvState = settings.second;
        boolean isRooted = securityEnvState.getFirst();
        boolean isDebugEnabled = securityEnvState.second;
        Map<String, Serializable> securityEnvProps = new HashMap<>();
        securityEnvProps.put(EncodedStringsA.keyA, isRooted);
        securityEnvProps.put(EncodedStringsA.keyB, isDebugEnabled);
        properties.putAll(securityEnvProps);
        return properties;
    }

    @Override
    public String getEventName() {
        return EventNames2.KEY_DESCRIPTION;
    }

    public static class Builder extends BaseEventBuilder<Builder> {

        public EventPair settings;

        public Builder setSettings(EventPair settings) {
            this.settings = settings;
            return this;
        }

        @Override
        public DeviceStateProperties.Builder self() {
            return this;
        }

        public static EventPair getProfile(Builder z) {
            return z.settings;
        }

    }
}
