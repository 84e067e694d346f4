/*
 * Event payload that takes a RecordKey from its Options builder and reports it under the event
 * name KEY_07. The key's name, first and second values are exposed as a property map.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ProfileRequest extends BasePayload {

    public final RecordKey config;

    public ProfileRequest(Options opts) {
        super(opts);
        this.config = Options.getProfile(opts);
    }

    @Override
    public Map<String, Serializable> getProperties() {
        HashMap<String, Serializable> map = new HashMap<>();
        // Neither config nor config.key is checked, so a null in either throws
        // NullPointerException here. Each call builds a new map.
        map.put(EncodedConstantsE.primaryValue, this.config.key.name);
        map.put(EncodedConstantsE.secondaryValue, this.config.key.first);
        map.put(EncodedConstantsE.tertiaryValue, this.config.key.second);
        return map;
    }

    @Override
    public String getEventName() {
        return EventNames.KEY_07;
    }

    public static class Options extends BaseEventBuilder<Options> {
        public RecordKey config;

        public static RecordKey getProfile(Options options) {
            return options.config;
        }
    }
}
