/*
 * Moves scheduled-task data into job bundles and back out as an Intent. putJobExtras writes a
 * task's name and label, plus its end time and trigger type for tasks with a window and a delay.
 * buildJobIntent reads the same keys from a job's extras to rebuild the action and extras. Both
 * methods pick key strings by RegionStore's global flag, so the writer and the reader must see the
 * same flag value.
 */
package com.alvotia.core;

import android.app.job.JobParameters;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.PersistableBundle;

import java.util.concurrent.TimeUnit;

public class JobSchedulerUtils {

  public static final int FLAG_NONE = 0;
  /**
   * 30 seconds expressed as 30000 ms.
   */
  public static final long JOB_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(30);

  public static void putJobExtras(BaseBundle bundle, TimedEntry taskInfo) {
    TaskSpec taskSpec = taskInfo.owner;

    final String jobActionKey = RegionStore.getInstance().isGlobal()
        ? "com.alvotia.core.schedulers.jobscheduler.EXTRA_JOB_ACTION"
        : "com.inlocomedia.android.core.schedulers.jobscheduler.EXTRA_JOB_ACTION";
    bundle.putString(jobActionKey, taskSpec.name);
    final String jobDescriptionKey = RegionStore.getInstance().isGlobal()
        ? "com.alvotia.core.schedules.jobscheduler.EXTRA_JOB_DESCRIPTION"
        : "com.inlocomedia.android.core.schedules.jobscheduler.EXTRA_JOB_DESCRIPTION";
    bundle.putString(jobDescriptionKey, taskSpec.label);

    // Both values must be positive. A task with no window or no delay gets neither the timestamp
    // nor the trigger-type extra, and buildJobIntent then copies neither.
    if (taskSpec.windowMillis > 0 && taskSpec.delayMillis > 0) {
      bundle.putLong(SchedulerExtras.getOriginalTimestampExtra(), taskInfo.end);
      bundle.putString(SchedulerExtras.getTriggerTypeExtra(), "job_scheduler");
    }
  }

  public static Intent buildJobIntent(JobParameters params) {
    BaseBundle paramBundle;

    // Persistent extras are used when they are present and non-empty; otherwise the transient
    // extras are read instead.
    if (params.getExtras() != null && !params.getExtras().isEmpty()) {
      paramBundle = params.getExtras();
    } else {
      paramBundle = params.getTransientExtras();
    }

    String action = paramBundle.getString(RegionStore.getInstance().isGlobal()
        ? "com.alvotia.core.schedulers.jobscheduler.EXTRA_JOB_ACTION"
        : "com.inlocomedia.android.core.schedulers.jobscheduler.EXTRA_JOB_ACTION");

    Bundle extras = new Bundle();
    if (paramBundle.containsKey(FallbackStrings.getExtrasKey())) {
      // The nested extras are read as a PersistableBundle or a Bundle depending on the type of the
      // outer bundle, so the cast follows whichever kind the job carried.
      if (paramBundle instanceof PersistableBundle) {
        extras.putAll(((PersistableBundle) paramBundle).getPersistableBundle(FallbackStrings.getExtrasKey()));
      } else {
        extras.putAll(((Bundle) paramBundle).getBundle(FallbackStrings.getExtrasKey()));
      }
    }
    if (paramBundle.containsKey(SchedulerExtras.getOriginalTimestampExtra())) {
      extras.putLong(SchedulerExtras.getOriginalTimestampExtra()
          , paramBundle.getLong(SchedulerExtras.getOriginalTimestampExtra()));
    }
    if (paramBundle.containsKey(SchedulerExtras.getTriggerTypeExtra())) {
      extras.putString(SchedulerExtras.getTriggerTypeExtra()
          , paramBundle.getString(SchedulerExtras.getTriggerTypeExtra()));
    }

    Intent intent = new Intent();
    intent.setAction(action);
    intent.putExtras(extras);
    return intent;
  }

  /**
   * Maps 1, 2 and 3 to themselves and every other value, including negatives, to 0.
   */
  public static int mapJobType(int period) {
    switch (period) {
      case 1:
        return 1;
      case 2:
        return 2;
      case 3:
        return 3;
    }
    return 0;
  }
}
