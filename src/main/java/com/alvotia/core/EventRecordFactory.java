package com.alvotia.core;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

public class EventRecordFactory {

    public SyncEvent buildRecord(Long timestamp, Map<String, Serializable> properties, String eventName, int errorCode) {
        final JSONObject propertiesJSON = AttributeMap.mapToJson(properties);
        return new SyncEvent(new SyncEvent.Builder()
                .setTimestamp(timestamp)
                .setExtras(propertiesJSON)
                .setEventName(eventName)
                .setErrorCode(errorCode));
    }
}
