/*
 * Event model that adds an EmptyKey settings value to the base builder's fields. It reports a
 * fixed event name from StringConstants13 and builds a new property map on each call.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class EventParams extends LocationModel {

  public EmptyKey settings;

  public EventParams(EventParams.Builder builder) {
    super(builder);
    // Runs after super(builder) has taken the base fields, and copies the settings value through
    // the builder's static accessor.
    settings = EventParams.Builder.getProfile(builder);
  }

  @Override
  public String getEventName() {
    return StringConstants13.EVENT_NAME;
  }

  @Override
  public Map<String, Serializable> getProperties() {
    Map<String, Serializable> properties = new HashMap<>();

    // Every call here passes null as the value, so only the StorageKeys6 keys vary between these
    // five calls.
    AttributeMap.putIfNotNull(
        properties, StorageKeys6.keyOne, null);
    AttributeMap.putIfNotNull(
        properties, StorageKeys6.keyTwo, null);
    AttributeMap.putIfNotNull(
        properties, StorageKeys6.keyThree, null);
    AttributeMap.putIfNotNull(
        properties, StorageKeys6.keyFive, null);
    AttributeMap.putIfNotNull(
        properties, StorageKeys6.keySix, null);

    // Returns a new HashMap copy, so each caller gets its own map.
    return new HashMap<>(properties);
  }

  public static class Builder extends BaseEvent2.BaseEventBuilder<EventParams.Builder> {

    public EmptyKey settings;

    public EventParams.Builder setSettings(EmptyKey settings) {
      this.settings = settings;
      return this;
    }

    @Override
    public EventParams.Builder self() {
      return this;
    }

    public static EmptyKey getProfile(EventParams.Builder builder) {
      return builder.settings;
    }

  }

}
