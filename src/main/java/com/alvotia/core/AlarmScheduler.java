/*
 * Cancels previously scheduled work under one of two naming schemes, chosen by the region source
 * from RegionStore. An empty source selects the primary job ids with one alarm action and request
 * code 99. Any other non-empty source selects the secondary ids with the other action and request
 * code 88.
 */
package com.alvotia.core;

import android.content.Context;

public class AlarmScheduler implements Runnable
{

  //--------------------------------- Attributes ---------------------------------------------------------------------

  public final Context context;

  //------------------------------------------ Constructors --------------------------------------------------------------------------------

  public AlarmScheduler(Context context)
  {
    this.context = context;
  }

  //--------------------------------- Runnable Methods ---------------------------------------------------------------

  @Override
  public void run()
  {
    String regionSource = RegionStore.getInstance().getRegionSource();
    // A null region source skips both branches, so run returns without cancelling any job or
    // alarm.
    if (regionSource != null) {
      // Cancel previously scheduled jobs and alarm
      if (regionSource.equals("")) {
        SchedulerHelper.cancelJobs(context, SchedulerHelper.primaryJobIds);
        SchedulerHelper.cancelAlarm(context, "com.inlocomedia.android.core.AlarmTriggeredEvent", 99);
      } else {
        SchedulerHelper.cancelJobs(context, SchedulerHelper.secondaryJobIds);
        // Each branch keeps its own action string and request code together; changing one without
        // the other would target a different alarm.
        SchedulerHelper.cancelAlarm(context, "com.alvotia.core.AlarmTriggeredEvent", 88);
      }
    }
  }

  //------------------------------------------------------------------------------------------------------------------
}
