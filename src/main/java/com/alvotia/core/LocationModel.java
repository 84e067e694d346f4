/*
 * Base for events whose getEventType returns "location"; subclasses supply the rest.
 */
package com.alvotia.core;

public abstract class LocationModel extends BaseEvent2
{
  public LocationModel(BaseEvent2.BaseEventBuilder builder)
  {
    super(builder);
  }

  @Override
  public String getEventType()
  {
    return "location";
  }
}
