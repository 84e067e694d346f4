/*
 * Turns a ScoreKey into a location event whose properties hold its code, its label and a list of
 * bucket entries. The Builder carries the ScoreKey and the constructor copies it. setData must be
 * called before building, or getProperties fails when it dereferences the null data.
 */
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
    AttributeMap.putIfNotNull(runtime, ScoreFields.valueKey, this.data.getCode());
    AttributeMap.putIfNotNull(runtime, ScoreFields.nameKey, this.data.getLabel());
    // Each bucket becomes its own small map; for buckets {3→7} the list holds one map with 3 under
    // keyPrimary and 7 under keySecondary.
    ArrayList<Map<String, Serializable>> validState = new ArrayList<Map<String, Serializable>>(this.data.getBuckets().size());
    for (Map.Entry<Integer, Integer> calibrationData : this.data.getBuckets().entrySet()) {
      Map<String, Serializable> instance = new HashMap<String, Serializable>();
      instance.put(KeyStrings.keyPrimary, calibrationData.getKey().intValue());
      AttributeMap.putIfNotNull(instance, KeyStrings.keySecondary, calibrationData.getValue());
      validState.add(instance);
    }
    AttributeMap.putIfNotNull(runtime, ScoreFields.entriesKey, validState);
    // Entries are gathered in a separate map and then copied, so the returned map holds exactly
    // the runtime entries.
    properties.putAll(runtime);
    return properties;
  }

  @Override
  public String getEventName()
  {
    return StringConstants13.scoreEvent;
  }

  public static class Builder extends BaseEvent2.BaseEventBuilder<Builder>
  {
    public ScoreKey data;

    public Builder setData(ScoreKey data)
    {
      this.data = data;
      return this;
    }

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
