package com.alvotia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;

import com.alvotia.core.FallbackStrings;
import com.alvotia.core.JobTriggeredService;
import com.alvotia.core.LocationEventData;
import com.alvotia.core.LocationReceiverJobService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SchedulerJobsTest {

    @Test
    public void whereJobsReplaceAlarmsTheLocationSchedulersWakeUpRunsThroughTheJobs() throws Exception {
        Background.start(Locations.fix(-8.05, -34.9), true, true);
        Background.job = Background.runJob();
        final int triggerJobId = FallbackStrings.fallbackCode();

        // the session's first motion state makes the location scheduler ask for a wake-up: the job that runs
        // the due scheduled work
        Background.until(Background.scheduled(triggerJobId), 1000);
        JobInfo trigger = Background.pendingJob(triggerJobId, JobTriggeredService.class);

        // the session ends; at its time Android runs it: it starts the location scheduler's receiver job at once,
        // and finishes
        Background.idleUntilStopped();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(60));
        JobTriggeredService triggered = Robolectric.buildService(JobTriggeredService.class).create().get();
        final ShadowJobService triggeredShadow = Shadows.shadowOf(triggered);
        assertTrue(triggered.onStartJob(Background.params(trigger)));
        Background.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return triggeredShadow.getIsJobFinished();
            }
        }, 0);
        JobInfo receiverJob = null;
        for (JobInfo job : Background.jobScheduler().getAllPendingJobs()) {
            if (job.getService().getClassName().equals(LocationReceiverJobService.class.getName())) {
                receiverJob = job;
            }
        }

        // Android runs that one too: the location scheduler gets its wake-up and records it
        List<LocationEventData> recorded = Background.announced(LocationEventData.class);
        LocationReceiverJobService receiver = Robolectric.buildService(LocationReceiverJobService.class).create().get();
        assertFalse(receiver.onStartJob(Background.params(receiverJob)));
        Background.until(AlarmsAndJobsTest.recorded(recorded, "alarm"), 0);
    }
}
