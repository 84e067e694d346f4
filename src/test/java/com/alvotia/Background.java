package com.alvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.PersistableBundle;

import com.alvotia.core.ConsentMigrationTask;
import com.alvotia.core.CoreUtils;
import com.alvotia.core.Dispatcher;
import com.alvotia.core.ErrorReportingBase;
import com.alvotia.core.Event;
import com.alvotia.core.EventBus2;
import com.alvotia.core.EventHandler;
import com.alvotia.core.EventRegistration;
import com.alvotia.core.LocationJobService;
import com.alvotia.core.PrefsManager;
import com.alvotia.core.RemoteConfigManager;
import com.alvotia.core.ServiceLocator;
import com.alvotia.core.TimedData;
import com.alvotia.core.VersionFlag;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * What the background-component tests share: the SDK started as on a device where an earlier launch stored the
 * configuration the backend sent (background wake-ups and the location job allowed), the location job run the way
 * Android runs it, waits that move the frozen clock, and the events of the location controller's bus.
 */
class Background {
    static final int LOCATION_JOB_ID = 354515;

    static Application app;
    static LocationJobService job;

    static LocationManager locationManager() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    static JobScheduler jobScheduler() {
        return (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    static JobParameters params(int jobId, PersistableBundle extras) {
        return new JobParameters(null, null, jobId, extras, null, null, 0, false, false, false, null, null, null);
    }

    /** The parameters Android starts the pending job with. */
    static JobParameters params(JobInfo job) {
        return new JobParameters(null, null, job.getId(), job.getExtras(), job.getTransientExtras(), null, 0, false,
                false, false, null, null, null);
    }

    static JobInfo pendingJob(int jobId, Class<?> service) {
        JobInfo job = jobScheduler().getPendingJob(jobId);
        assertEquals(service.getName(), job.getService().getClassName());
        return job;
    }

    /**
     * Starts the SDK with the permissions a location app holds and a device fix, and runs the location job the SDK
     * schedules, as Android does: the job's session is going on when this returns.
     */
    static Application start(Location deviceFix) throws Exception {
        start(deviceFix, true, false);
        until(scheduled(LOCATION_JOB_ID), 0);
        job = runJob();
        return app;
    }

    /**
     * Starts the SDK; the configuration has the SDK keep its sessions in the location job, or else in a service,
     * and its schedulers wake it through jobs, or else through alarms.
     */
    static void start(Location deviceFix, boolean locationJob, boolean schedulerJobs) throws Exception {
        app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACTIVITY_RECOGNITION, "com.google.android.gms.permission.ACTIVITY_RECOGNITION",
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.RECEIVE_BOOT_COMPLETED);
        Shadows.shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Shadows.shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, deviceFix);

        // the earlier launch: its migrations ran (the consent one gives consent by terms, as the app requires
        // none), and it stored the configuration it was sent
        CoreUtils.setApplicationContext(app);
        new ConsentMigrationTask(app).run();
        PrefsManager.getInstance(app).openPrefs("com.alvotia.core.core.migration.CommonMigrationManager")
                .putInt(VersionFlag.VERSION_KEY, 11).commit();
        JSONObject config = new JSONObject().put("background_wakeup_enabled", true)
                .put("location_service_enabled", true).put("location_job_enabled", locationJob)
                .put("visits_enabled", true).put("bluetooth_scan_enabled", true)
                .put("scheduler_running", schedulerJobs);
        new RemoteConfigManager().saveRemoteConfig(new TimedData(System.currentTimeMillis(),
                TimeUnit.DAYS.toMillis(1), config));

        Alvotia.init(app);
        assertEquals("ready", Ready.await(app));
        assertTrue(EventBus2.getRequestQueue().isRequired());
    }

    static LocationJobService runJob() throws Exception {
        final LocationJobService service = Robolectric.buildService(LocationJobService.class).create().get();
        assertTrue(service.onStartJob(params(LOCATION_JOB_ID, new PersistableBundle())));
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return LocationJobService.isJobServiceRunning();
            }
        }, 0);
        return service;
    }

    static Callable<Boolean> scheduled(final int jobId) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return jobScheduler().getPendingJob(jobId) != null;
            }
        };
    }

    static Callable<Boolean> not(final Callable<Boolean> condition) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return !condition.call();
            }
        };
    }

    /** Runs the main looper, moving the frozen clock on by the step each turn, until the condition holds (20 s). */
    static void until(Callable<Boolean> condition, long clockStepMillis) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (clockStepMillis > 0) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(clockStepMillis));
            }
            Thread.sleep(20);
        }
    }

    /** Lets the session go idle past the configured delay and waits until the SDK has stopped its modules. */
    static void idleUntilStopped() throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(4));
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return controller().state == 0 && !controller().lifecycle.started.get();
            }
        }, 10000); // the clock goes on, as work still running may have put the idle delay off
    }

    static Dispatcher controller() {
        return (Dispatcher) ServiceLocator.getStorageService();
    }

    static <T extends ErrorReportingBase> T module(Class<T> type) {
        for (ErrorReportingBase module : controller().lifecycle.children) {
            if (type.isInstance(module)) {
                return type.cast(module);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Keeps every event of the type the location controller's bus carries from now on. */
    static <T extends Event> List<T> announced(Class<T> type) {
        final List<T> events = new CopyOnWriteArrayList<>();
        controller().dispatcher.subscribe(type, new EventRegistration<T>(null, "test", new EventHandler<T>() {
            @Override
            public void handle(T event) {
                events.add(event);
            }
        }));
        return events;
    }

    static Callable<Boolean> any(final List<?> events) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !events.isEmpty();
            }
        };
    }
}
