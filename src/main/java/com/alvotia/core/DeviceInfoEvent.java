/*
 * Event payload that reports screen and device details taken from a Pair2 supplied through its
 * builder. getProperties fills four keys. The right element's name goes to screen width. The left
 * element's name, first and second go to screen height, phone model and manufacturer. The event is
 * named EventNames.KEY_08.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DeviceInfoEvent extends BasePayload {

    public final Pair2 info;

    public DeviceInfoEvent(DeviceInfoBuilder builder) {
        super(builder);
        this.info = DeviceInfoBuilder.getProfile(builder);
    }

    @Override
    public Map<String, Serializable> getProperties() {
        // Every property is read from info, so the builder's info must be set before the event is
        // constructed. Each call returns a new map.
        final Map<String, Serializable> properties = new HashMap<String, Serializable>();
        properties.put(ScreenKeys.SCREEN_WIDTH, info.right.name);
        properties.put(JsonKeys2.SCREEN_HEIGHT, info.left.name);
        properties.put(JsonKeys2.PHONE_MODEL, info.left.first);
        properties.put(JsonKeys2.MANUFACTURER, info.left.second);
        return properties;
    }

    @Override
    public String getEventName() {
        return EventNames.KEY_08;
    }

    public static class DeviceInfoBuilder extends BaseEvent2.BaseEventBuilder<DeviceInfoBuilder> {
        public Pair2 info;

        public static Pair2 getProfile(DeviceInfoBuilder builder) {
            return builder.info;
        }
    }
}
