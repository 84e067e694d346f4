/*
 * Event payload reported as EventNames.KEY_13 that maps a builder-supplied StateSnapshot to
 * properties under ConstantsB2 keys. The name is always put. The start time, end time, status and
 * count are added through AttributeMap.putIfNotNull.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class NetworkInfoParams extends BasePayload
{

  //--------------------------------- Attributes ---------------------------------------------------------------------

  public final StateSnapshot info;

  //--------------------------------- Constructors -----------------------------------------------------------------------

  public NetworkInfoParams(Builder builder)
  {
    super(builder);
    // info must be set on the builder, since getProperties dereferences it without a null check.
    this.info = Builder.getProfile(builder);
  }

  //------------------------------------------ BasePayload Methods ---------------------------------------------------------------

  @Override
  public Map<String, Serializable> getProperties()
  {
    Map<String, Serializable> map = new HashMap<>();
    // A plain put is used, so a null name still becomes an entry holding null, which HashMap
    // accepts.
    map.put(ConstantsB2.keyNameA, info.name);
    AttributeMap.putIfNotNull(map, ConstantsB2.keyNameB, info.startTime);
    AttributeMap.putIfNotNull(map, ConstantsB2.keyNameC, info.endTime);
    AttributeMap.putIfNotNull(map, ConstantsB2.keyNameD, info.status);
    AttributeMap.putIfNotNull(map, ConstantsB2.keyNameE, info.count);
    return map;
  }

  @Override
  public String getEventName() { return EventNames.KEY_13; }

  //------------------------------------------ Builder ------------------------------------------------

  public static class Builder extends BaseEvent2.BaseEventBuilder<Builder>
  {
    public StateSnapshot info;

    public static StateSnapshot getProfile(Builder builder)
    {
      return builder.info;
    }
  }

  //---------------------------------------------------------------------------------------------------------------------
}
