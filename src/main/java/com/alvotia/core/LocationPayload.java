package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LocationPayload extends LocationModel
{
  public ScoreKey data;

  public LocationPayload(Builder builder)
  {
    super(builder);
    this.data = Builder.getProfile(builder);
  }

  @Override
  public Map<String, Serializable> getProperties()
  {
    Map<String, Serializable> properties = new HashMap<String, Serializable>();
    Map<String, Serializable> runtime = new HashMap<String, Serializable>();
    DeviceUtils.putIfNotNull(runtime, ScoreFields.valueKey, this.data.getValue());
    DeviceUtils.putIfNotNull(runtime, ScoreFields.nameKey, this.data.getName());
    ArrayList<Map<String, Serializable>> validState = new ArrayList<Map<String, Serializable>>(this.data.getEntries().size());
    for (Map.Entry<Integer, Integer> calibrationData : this.data.getEntries().entrySet()) {
      Map<String, Serializable> instance = new HashMap<String, Serializable>();
      instance.put(KeyStrings.keyPrimary, calibrationData.getKey().intValue());
      DeviceUtils.putIfNotNull(instance, KeyStrings.keySecondary, calibrationData.getValue());
      validState.add(instance);
    }
    DeviceUtils.putIfNotNull(runtime, ScoreFields.entriesKey, validState);
    properties.putAll(runtime);
    return properties;
  }

  @Override
  public String getEventName()
  {
    return StringConstants13.scoreEvent;
  }

  public static class Builder extends BaseEvent2.Builder<Builder>
  {
    public ScoreKey data;

    public static ScoreKey getProfile(Builder instance)
    {
      return instance.data;
    }

    public Builder currentInstance()
    {
      return this;
    }
  }
}
