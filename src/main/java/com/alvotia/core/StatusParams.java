/*
 * Event payload reported as EventNames.KEY_04. It maps the MeasurementRecord inside a
 * builder-supplied QxWrapper to properties under StringConstants4 keys. The name goes through
 * AttributeMap.putIfNotNull and the numeric fields are put directly. The record's code selects
 * which constant is stored under value1.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class StatusParams extends BasePayload
{

  //--------------------------------- Attributes ---------------------------------------------------------------------

  public QxWrapper params;

  //--------------------------------- Constructors -----------------------------------------------------------------------

  public StatusParams(Builder builder)
  {
    super(builder);
    // params must hold a non-null key, which getProperties reads without a check.
    this.params = Builder.getProfile(builder);
  }

  //------------------------------------------ BasePayload Methods ---------------------------------------------------------------

  @Override
  public Map<String, Serializable> getProperties()
  {
    MeasurementRecord info = params.key;
    Map<String, Serializable> content = new HashMap<>();
    AttributeMap.putIfNotNull(content, StringConstants4.value2, info.name);
    content.put(StringConstants4.value3, info.size);
    content.put(StringConstants4.value4, info.startTime);
    content.put(StringConstants4.value5, info.endTime);
    content.put(StringConstants4.value6, info.offset);
    content.put(StringConstants4.value7, info.limit);

    // Codes 1 to 5 each map to a constant, with 3 mapping to value11 and 4 to value10. Any other
    // code leaves value1 out of the map, so readers must handle its absence.
    switch (info.code) {
      case 1:
        content.put(StringConstants4.value1, StringConstants4.value8);
        break;
      case 2:
        content.put(StringConstants4.value1, StringConstants4.value9);
        break;
      case 3:
        content.put(StringConstants4.value1, StringConstants4.value11);
        break;
      case 4:
        content.put(StringConstants4.value1, StringConstants4.value10);
        break;
      case 5:
        content.put(StringConstants4.value1, StringConstants4.value12);
        break;
      default:
        break;
    }
    // A copy is returned, so the map built above is never handed out.
    return new HashMap<>(content);
  }

  @Override
  public String getEventName() { return EventNames.KEY_04; }

  //------------------------------------------ Builder ------------------------------------------------

  public static class Builder extends BaseEvent2.BaseEventBuilder<Builder>
  {
    public QxWrapper params;

    public static QxWrapper getProfile(Builder builder)
    {
      return builder.params;
    }
  }

  //---------------------------------------------------------------------------------------------------------------------
}
