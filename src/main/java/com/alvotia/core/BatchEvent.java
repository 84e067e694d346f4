/*
 * Turns a TimedEventBatch into an event property map: the batch timestamp at top level, and one
 * nested map per cell signal snapshot under a single list key.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class BatchEvent extends LocationModel {
    public TimedEventBatch data;

    public BatchEvent(Builder b) {
        super(b);
        // Copies the builder's batch; it must be set before construction, or getProperties fails
        // on data.timestamp.
        data = Builder.getProfile(b);
    }

    @Override
    public Map<String, Serializable> getProperties() {
        Map<String, Serializable> properties = new HashMap<>();

        properties.put(FieldNames.keyAlpha, data.timestamp);

        Collection<CellSignalSnapshot> events = data.events;
        Map<String, Serializable> locationMap = new HashMap<>();
        // Presized to the snapshot count; an empty batch still yields an empty list under
        // keyTheta.
        ArrayList<Map<String, Serializable>> eventsList = new ArrayList<>(events.size());

        for (CellSignalSnapshot event : events) {
            Map<String, Serializable> eventMap = new HashMap<>();
            eventMap.put(FieldNames.keyBeta, event.cellId);
            eventMap.put(FieldNames.keyGamma, event.areaCode);
            eventMap.put(FieldNames.keyDelta, event.signalDbm);
            eventMap.put(FieldNames.keyEpsilon, event.mobileNetworkCode);
            eventMap.put(FieldNames.keyZeta, event.mobileCountryCode);

            // Only radio types 1, 2 and 3 get a keyEta label; any other value leaves keyEta out of
            // that snapshot's map.
            switch (event.radioType) {
                case 1:
                    eventMap.put(FieldNames.keyEta, ConfigKeys8.KEY_ONE);
                    break;
                case 2:
                    eventMap.put(FieldNames.keyEta, ConfigKeys8.KEY_TWO);
                    break;
                case 3:
                    eventMap.put(FieldNames.keyEta, ConfigKeys8.KEY_THREE);
                    break;
            }
            eventsList.add(eventMap);
        }
        locationMap.put(FieldNames.keyTheta, eventsList);
        // The list goes through locationMap and putAll, which gives the same result as a direct
        // put of keyTheta.
        properties.putAll(locationMap);

        return properties;
    }

    @Override
    public String getEventName() {
        return EventNames2.BATCH_EVENT;
    }

    public static class Builder extends BaseEventBuilder<Builder> {
        public TimedEventBatch data;

        public static TimedEventBatch getProfile(Builder b) {
            return b.data;
        }

        public Object self() {
            return this;
        }

    }
}
