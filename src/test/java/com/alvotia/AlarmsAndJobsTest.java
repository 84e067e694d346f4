package com.alvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.os.SystemClock;

import com.alvotia.core.AlarmHelperReceiver;
import com.alvotia.core.CommonReceiverJobService;
import com.alvotia.core.JobTriggeredService;
import com.alvotia.core.KeyedBundle;
import com.alvotia.core.LocationEventData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AlarmsAndJobsTest {
    static final int EVENTS_JOB_ID = 231412449;
    static final String EVENTS_ACTION = "com.alvotia.core.1WWDRBGQB1DXFRHOHO6C";

    static Callable<Boolean> recorded(final List<LocationEventData> events, final String name) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (LocationEventData event : events) {
                    if (name.equals(event.name)) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    @Test
    public void theLocationSchedulersAlarmFiresItsTaskAndTheScheduledJobsRun() throws Exception {
        Background.start(Locations.fix(-8.05, -34.9));
        final ShadowAlarmManager alarms = Shadows.shadowOf(
                (AlarmManager) Background.app.getSystemService(Context.ALARM_SERVICE));

        // the session's first motion state makes the location scheduler set its alarm
        Background.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !alarms.getScheduledAlarms().isEmpty();
            }
        }, 1000);

        // the session ends, the alarm stays; at its time Android fires it: the receiver hands the alarm to the
        // location scheduler, which records it
        Background.idleUntilStopped();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmHelperReceiver.class.getName(),
                Shadows.shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        List<LocationEventData> events = Background.announced(LocationEventData.class);
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, alarm.triggerAtTime - SystemClock.elapsedRealtime())));
        alarms.fireAlarm(alarm);
        Background.until(recorded(events, "alarm"), 0);

        // the events upload is a periodic job: Android runs it, it hands the request on to the receiver job
        // and finishes; that job delivers the request's action to the SDK's bus, where the events session takes it
        final List<KeyedBundle> requests = Background.announced(KeyedBundle.class);
        JobTriggeredService trigger = Robolectric.buildService(JobTriggeredService.class).create().get();
        final ShadowJobService triggerShadow = Shadows.shadowOf(trigger);
        assertTrue(trigger.onStartJob(Background.params(Background.pendingJob(EVENTS_JOB_ID, JobTriggeredService.class))));
        Background.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return triggerShadow.getIsJobFinished();
            }
        }, 0);
        JobInfo receiverJob = Background.pendingJob(EVENTS_JOB_ID, CommonReceiverJobService.class);
        CommonReceiverJobService receiver = Robolectric.buildService(CommonReceiverJobService.class).create().get();
        assertFalse(receiver.onStartJob(Background.params(receiverJob)));
        Background.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (KeyedBundle request : requests) {
                    if (EVENTS_ACTION.equals(request.key)) {
                        return true;
                    }
                }
                return false;
            }
        }, 0);
    }
}
