/*
 * Event model that carries one StringSetPayload and exposes its values as a single list-valued
 * property. The builder collects the payload through setData, and the constructor passes the
 * builder to LocationModel before copying the payload into data. getProperties and getEventName
 * take their key and name from StringConstants8.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CollectionPayload extends LocationModel {
  public StringSetPayload data;

  public CollectionPayload(CollectionPayloadBuilder builder) {
    super(builder);
    this.data = CollectionPayloadBuilder.getProfile(builder);
  }

  public static class CollectionPayloadBuilder extends BaseEvent2.BaseEventBuilder<CollectionPayloadBuilder> {
        public StringSetPayload data;

        public CollectionPayloadBuilder setData(StringSetPayload data) {
            this.data = data;
            return this;
        }
        @Override
        public Object build() {
            return this;
        }         
        public static StringSetPayload getProfile(CollectionPayloadBuilder builder) {
            return builder.data;
        }
    }

  @Override
  public Map<String, Serializable> getProperties() {
    Map<String, Serializable> attributes = new HashMap<String, Serializable>();
    Map<String, Serializable> profileMap = new HashMap<String, Serializable>();
    StringSetPayload profile = data;
    // Copying into an ArrayList gives a Serializable list that later changes to the payload do not
    // affect; a null data throws NullPointerException here.
    profileMap.put(StringConstants8.keyTwo, new ArrayList<String>(
        profile.values));
    attributes.putAll(profileMap);
    return attributes;
  }

  @Override
  public String getEventName() {
    return StringConstants8.keyOne;
  }
}
