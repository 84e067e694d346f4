/*
 * Event built from a KeyValueSet: getProperties places the set's key under PRIMARY_KEY and, when
 * the set has values, a copy of those values under SECONDARY_KEY. The event name is fixed, and the
 * profile and timestamp come through the shared base builder.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DeviceEvent extends BasePayload {
    public KeyValueSet keyValueSet;

    public static class DeviceEventBuilder extends BaseEvent2.BaseEventBuilder<DeviceEventBuilder> {
        public KeyValueSet keyValueSet;

        public DeviceEventBuilder setDetails(KeyValueSet keyValueSet) {
            this.keyValueSet = keyValueSet;
            return this;
        }

        public static KeyValueSet getKeyValueSet(DeviceEventBuilder builder) {
            return builder.keyValueSet;
        }
    }

    /**
     * The builder's key-value set is not checked, so a null set makes getProperties throw.
     */
    public DeviceEvent(DeviceEventBuilder infoBuilder) {
        super(infoBuilder);
        this.keyValueSet = DeviceEventBuilder.getKeyValueSet(infoBuilder);
    }

    @Override
    public Map<String, Serializable> getProperties() {
        // A new HashMap on each call, so callers can add fields to it without touching earlier
        // results.
        HashMap<String, Serializable> properties = new HashMap<>();
        properties.put(StringConstants9.PRIMARY_KEY, this.keyValueSet.key);
        // A null or empty values map leaves SECONDARY_KEY out entirely rather than storing an
        // empty map.
        if (!(this.keyValueSet.values == null || this.keyValueSet.values.size() == 0)) {
            // The HashMap copy is shallow, so later changes to the set's own map do not reach this
            // event.
            properties.put(StringConstants9.SECONDARY_KEY, new HashMap<>(this.keyValueSet.values));
        }
        return properties;
    }

    @Override
    public String getEventName() {
        return EventNames.KEY_09;
    }
}
