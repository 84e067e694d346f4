/*
 * Payload for a params event. Its properties map carries the event's prefix, suffix and host.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PayloadEvent2 extends BasePayload {

    public static class Builder extends BaseEvent2.BaseEventBuilder<PayloadEvent2.Builder> {
        public static ParamsEvent getParams(PayloadEvent2.Builder builder) {
            return builder.params;
        }
        public ParamsEvent params;
    }
    public PayloadEvent2(PayloadEvent2.Builder builder) {
        super(builder);
        this.params = PayloadEvent2.Builder.getParams(builder);
    }
    @Override
    public Map<String, Serializable> getProperties() {
        Map<String, Serializable> properties = new HashMap<>();
        properties.put(ParamKeys.PREFIX, params.prefix);
        properties.put(ParamKeys.SUFFIX, params.suffix);
        properties.put(ParamKeys.HOST, params.host);
        return properties;
    }
    @Override
    public String getEventName() {
        return EventNames.PARAMS_EVENT;
    }

    public ParamsEvent params;

}
