package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Event payload built from a credential.
 */
public class ReportEventData
        extends BasePayload {

    public final Credential data;

    public final String name;

    public ReportEventData(ReportEventData.Builder builder) {
        super(builder);
        this.data = ReportEventData.Builder.getData(builder);
        this.name = ReportEventData.Builder.getName(builder);
    }

    @Override
    public Map<String, Serializable> getProperties() {
        Credential credentials = this.data;
        String name = credentials.getName();
        Integer version = credentials.getVersion();
        String token = credentials.getToken();
        KindInfo data = credentials.getKind() != null ? new KindInfo(credentials.getKind()) : null;
        Map<String, Serializable> properties = new HashMap<>();
        HashMap<String, Serializable> map = new HashMap<>();
        AttributeMap.putIfNotNull(map, EncodedStrings5.encodedKey5, name);
        AttributeMap.putIfNotNull(map, EncodedStrings5.encodedKey7, version);
        AttributeMap.putIfNotNull(map, EncodedStrings5.encodedKey4, token);
        if (data != null) {
            String key8 = EncodedStrings5.encodedKey8;
            HashMap<String, Serializable> map8 = new HashMap<>();
            AttributeMap.putIfNotNull(map8, EncodedStrings5.encodedKey1, data.identifier);
            AttributeMap.putIfNotNull(map8, EncodedStrings5.encodedKey2, data.category);
            AttributeMap.putIfNotNull(map8, EncodedStrings5.encodedKey3, data.value);
            AttributeMap.putIfNotNull(map8, EncodedStrings5.encodedKey9, data.detail);
            AttributeMap.putIfNotNull(map8, EncodedStrings5.encodedKey13, (Serializable) data.extras);

            AddressParser state = data.state;
            if (state != null) {
                AttributeMap.putIfNotNull(map8, EncodedStrings5.encodedKey6, state.serialize());
            }

            if (data.addresses != null) {
                HashSet<Map<String, Serializable>> apps = new HashSet<>();
                for (AddressRecord app : data.addresses) {
                    HashMap<String, Serializable> map11 = new HashMap<>();
                    AttributeMap.putIfNotNull(map11, EncodedStrings5.encodedKey11, app.address);
                    AttributeMap.putIfNotNull(map11, EncodedStrings5.encodedKey12, app.type);
                    apps.add(map11);
                }
                map8.put(EncodedStrings5.encodedKey10, apps);
            }
            AttributeMap.putIfNotNull(map, key8, map8);
        }

        properties.putAll(map);
        return properties;
    }

    @Override
    public String getEventName() {
        return this.name;
    }


    /**
     * A Builder for {@link ReportEventData}.
     */
    public static class Builder extends BaseEventBuilder<Builder> {

        public Credential data;

        public String name;

        @Override
        public Builder self() {
            return this;
        }

        public Builder() {
            super();
        }

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static Credential getData(Builder builder) {
            return builder.data;
        }
    }
}
