package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class EventParams extends PropertyEvent {

  public EmptyKey settings;

  public EventParams(EventParams.Builder builder) {
    super(builder);
    settings = EventParams.Builder.getProfile(builder);
  }

  @Override
  public String getEventName() {
    return StringConstants13.EVENT_NAME;
  }

  @Override
  public Map<String, Serializable> getProperties() {
    Map<String, Serializable> properties = new HashMap<>();

    DeviceUtils.putIfNotNull(
        properties, StorageKeys6.keyOne, null);
    DeviceUtils.putIfNotNull(
        properties, StorageKeys6.keyTwo, null);
    DeviceUtils.putIfNotNull(
        properties, StorageKeys6.keyThree, null);
    DeviceUtils.putIfNotNull(
        properties, StorageKeys6.keyFive, null);
    DeviceUtils.putIfNotNull(
        properties, StorageKeys6.keySix, null);

    return new HashMap<>(properties);
  }

  public static class Builder extends EventBase.Builder<EventParams.Builder> {

    public EmptyKey settings;

    @Override
    public EventParams.Builder self() {
      return this;
    }

    public static EmptyKey getProfile(EventParams.Builder builder) {
      return builder.settings;
    }

  }

}
