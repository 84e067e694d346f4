/*
 * Sends events to a shared dispatcher and resolves its own instance from GlobalStore, falling back
 * to a new object.
 */
package com.alvotia.core;

import android.content.Context;
import android.os.Bundle;

public class EventTracker2
{
  public final String TAG = CoreUtils.buildTag(EventTracker2.class);

  public static void postEvent(EventTracker2 eventTracker, Context context, String str, String moduleID, Bundle params)
  {
    // Wraps the name and bundle in a KeyedBundle and hands it to the dispatcher service from
    // EventBus2.
    EventBus2.getDispatcherService().dispatch(new KeyedBundle(str, params));
  }

  public static EventTracker2 getInstance()
  {
    // Looks up the stored provider by canonical class name. When none is registered, each call
    // returns a new tracker.
    ValueProvider valueProvider2 = (ValueProvider)(ComponentBase)GlobalStore.values.get(EventTracker2.class.getCanonicalName());

    if (valueProvider2 == null) {
      return new EventTracker2();
    }
    return (EventTracker2)valueProvider2.getValue();
  }
}
