package com.alvotia;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.PersistableBundle;

import com.alvotia.core.DeviceKey;
import com.alvotia.core.Handle;
import com.alvotia.core.LocationEventData;
import com.alvotia.core.LocationJobService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LocationJobServiceTest {

    @Test
    public void theLocationJobsSessionCollectsALocalizationAndTheSdkEndsTheJobWhenIdle() throws Exception {
        Background.start(Locations.fix(-8.05, -34.9), true, false);
        Background.until(Background.scheduled(Background.LOCATION_JOB_ID), 0);
        final List<DeviceKey> states = Background.announced(DeviceKey.class);

        // Android runs the location job: its session's collection takes the device's fix into the device's
        // motion state
        Background.job = Background.runJob();
        Background.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (DeviceKey state : states) {
                    Handle zone = state.primaryKey.zone;
                    if (zone != null && zone.deviceInfo != null && zone.deviceInfo.state.latitude == -8.05) {
                        return true;
                    }
                }
                return false;
            }
        }, 1000);

        // idle for the configured delay, the SDK stops its modules and cancels its job; Android stops the job
        Background.until(Background.not(Background.scheduled(Background.LOCATION_JOB_ID)), 10000);
        assertFalse(Background.job.onStopJob(Background.params(Background.LOCATION_JOB_ID, new PersistableBundle())));
        Background.until(Background.not(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return LocationJobService.isJobServiceRunning();
            }
        }), 0);

        // after a reboot Android sends BOOT_COMPLETED: the SDK schedules its job again and its location scheduler
        // records the boot
        List<LocationEventData> recorded = Background.announced(LocationEventData.class);
        Background.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Background.until(Background.scheduled(Background.LOCATION_JOB_ID), 0);
        Background.until(AlarmsAndJobsTest.recorded(recorded, "boot_completed"), 0);
    }
}
