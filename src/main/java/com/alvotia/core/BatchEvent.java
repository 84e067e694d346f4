package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class BatchEvent extends BaseEvent {
    public TimedEventBatch data;

    public BatchEvent(Builder b) {
        super(b);
        data = Builder.getProfile(b);
    }

    @Override
    public Map<String, Serializable> getProperties() {
        Map<String, Serializable> properties = new HashMap<>();

        properties.put(FieldNames.TIMESTAMP, data.timestamp);

        Collection<Record> events = data.events;
        Map<String, Serializable> locationMap = new HashMap<>();
        ArrayList<Map<String, Serializable>> eventsList = new ArrayList<>(events.size());

        for (Record event : events) {
            Map<String, Serializable> eventMap = new HashMap<>();
            eventMap.put(FieldNames.CELL_ID, event.cellId);
            eventMap.put(FieldNames.AREA_CODE, event.areaCode);
            eventMap.put(FieldNames.SIGNAL_DBM, event.signalDbm);
            eventMap.put(FieldNames.NETWORK_CODE, event.mobileNetworkCode);
            eventMap.put(FieldNames.COUNTRY_CODE, event.mobileCountryCode);

            switch (event.radioType) {
                case 1:
                    eventMap.put(FieldNames.RADIO_TYPE, ConfigKeys8.KEY_ONE);
                    break;
                case 2:
                    eventMap.put(FieldNames.RADIO_TYPE, ConfigKeys8.KEY_TWO);
                    break;
                case 3:
                    eventMap.put(FieldNames.RADIO_TYPE, ConfigKeys8.KEY_THREE);
                    break;
            }
            eventsList.add(eventMap);
        }
        locationMap.put(FieldNames.CELLS, eventsList);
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
