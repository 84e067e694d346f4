/*
 * Event payload reported as EventNames.KEY_02. It reads four values from the StatusInfo2 inside
 * the builder-supplied KeyWrapper2 and maps them under KeyStrings3 keys. getProperties reads the
 * wrapper on every call, so deviceState must be set on the builder with a non-null key before
 * properties are requested.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DeviceStateParams extends BasePayload
{

  //--------------------------------- Attributes ---------------------------------------------------------------------

  public KeyWrapper2 deviceState;

  //--------------------------------- Constructors -----------------------------------------------------------------------

  public DeviceStateParams(Builder builder)
  {
    super(builder);
    this.deviceState = Builder.getProfile(builder);
  }

  //------------------------------------------ BasePayload Methods ---------------------------------------------------------------

  @Override
  public Map<String, Serializable> getProperties()
  {
    StatusInfo2 key = deviceState.key;
    Map<String, Serializable> params = new HashMap<>();

    params.put(KeyStrings3.keyOne, key.isPersistent());
    params.put(KeyStrings3.keyTwo, key.isActive());
    params.put(KeyStrings3.keyThree, key.isVisible());
    params.put(KeyStrings3.keyFour, key.getCode());

    // Returns a fresh copy, so a caller that changes the result leaves the map built here
    // untouched.
    return new HashMap<>(params);
  }

  @Override
  public String getEventName() { return EventNames.KEY_02; }

  //------------------------------------------ Builder ------------------------------------------------

  public static class Builder extends BaseEvent2.BaseEventBuilder<Builder>
  {
    public KeyWrapper2 deviceState;

    public static KeyWrapper2 getProfile(Builder builder)
    {
      return builder.deviceState;
    }
  }

  //---------------------------------------------------------------------------------------------------------------------
}
