package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The cell towers event: the cells the device saw (radio, cell id, area code, signal, country and network codes).
 */
public class DataPayload extends LocationModel {

    public static final String EVENT_NAME = "cell_towers";
    public static final String CELLS = "cells";
    public static final String SCANNED_AT = "cells_timestamp";

    public final TimedEventBatch data;

    public DataPayload(Builder builder) {
        super(builder);
        this.data = builder.data;
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }

    @Override
    public Map<String, Serializable> getProperties() {
        Map<String, Serializable> properties = new HashMap<>();
        if (data == null || data.events == null) {
            return properties;
        }
        ArrayList<HashMap<String, Serializable>> cells = new ArrayList<>();
        for (CellSignalSnapshot cell : data.events) {
            if (cell == null) {
                continue;
            }
            HashMap<String, Serializable> values = new HashMap<>();
            values.put("radio_type", cell.radioType);
            values.put("cell_id", cell.cellId);
            values.put("area_code", cell.areaCode);
            values.put("signal_dbm", cell.signalDbm);
            values.put("mcc", cell.mobileCountryCode);
            values.put("mnc", cell.mobileNetworkCode);
            cells.add(values);
        }
        properties.put(CELLS, cells);
        properties.put(SCANNED_AT, data.timestamp);
        return properties;
    }

    public static class Builder extends BaseEvent2.BaseEventBuilder<Builder> {
        public TimedEventBatch data;

        public Builder setData(TimedEventBatch data) {
            this.data = data;
            return this;
        }
    }
}
