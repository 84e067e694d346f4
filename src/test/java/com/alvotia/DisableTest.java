package com.alvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.alvotia.backend.BackendStandIn;
import com.alvotia.core.AttributeMap;
import com.alvotia.core.CommonSdkConfig;
import com.alvotia.core.ComponentRegistry3;
import com.alvotia.core.EventBus2;
import com.alvotia.core.EventManager;
import com.alvotia.core.EventPayload4;
import com.alvotia.core.FallbackStrings;
import com.alvotia.core.HeaderFactory;
import com.alvotia.core.JobConfig;
import com.alvotia.core.LocationJobScheduler;
import com.alvotia.core.LocationReceiver;
import com.alvotia.core.LocationSdkModule;
import com.alvotia.core.ReceiverActions;
import com.alvotia.core.ScheduleRequest;
import com.alvotia.core.SdkState;
import com.alvotia.core.Snapshot4;
import com.alvotia.core.StateCallback;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DisableTest {

    static PendingIntent locationIntent(Context context, String action, int requestCode) {
        return PendingIntent.getBroadcast(context, requestCode, new Intent(context, LocationReceiver.class)
                .setAction(action), AttributeMap.addMutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
    }

    static List<String> logged() {
        List<String> logged = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Alvotia")) {
            logged.add(item.msg);
        }
        return logged;
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    @Test
    public void disableLeavesNothingScheduledAndTheSdkSilent() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        Alvotia.init(app);
        assertEquals("ready", Ready.await(app));
        Uploads.awaitEventsReady();
        Alvotia.trackEvent("before_disable");

        // what the running modules leave with the system: the scheduler's periodic job and alarm, the location
        // job, geofences and activity updates under the SDK's pending intents (background wake-ups allowed, as the
        // remote configuration can allow them)
        StateCallback scheduler = ((ComponentRegistry3) EventBus2.getComponentRegistry().getContext()).locationStore;
        scheduler.setEnabled(true);
        Snapshot4 remoteConfig = HeaderFactory.createSnapshot(EventBus2.getSettings());
        JobConfig.Builder periodic = new JobConfig.Builder();
        periodic.priority = remoteConfig.level;
        periodic.label = remoteConfig.deviceId;
        periodic.intervalMillis = remoteConfig.startTime;
        assertTrue(EventBus2.getUserService().accept(periodic.build()));
        ScheduleRequest.Builder alarm = new ScheduleRequest.Builder();
        alarm.variant = "alarm";
        alarm.priority = 712634712; // an SDK alarm id that no module cancels on its own (the location alarm is)
        alarm.endMs = 60000L;
        alarm.type = LocationReceiver.class;
        assertTrue(scheduler.accepts(new ScheduleRequest(alarm)));
        new LocationJobScheduler().attach(app);
        LocationServices.getGeofencingClient(app).addGeofences(new GeofencingRequest.Builder().addGeofences(
                Collections.singletonList(new Geofence.Builder().setRequestId("home")
                        .setCircularRegion(-8.05, -34.9, 100f).build())).build(),
                ReceiverActions.createGeofenceIntent(app));
        ActivityRecognition.getClient(app).requestActivityUpdates(60000L,
                locationIntent(app, FallbackStrings.activityRecognitionAction(), 10));
        ActivityRecognition.getClient(app).requestActivityTransitionUpdates(new ActivityTransitionRequest(
                Collections.singletonList(new ActivityTransition.Builder().setActivityType(DetectedActivity.WALKING)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build())),
                locationIntent(app, FallbackStrings.activityTransitionAction(), 13));
        JobScheduler jobScheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(jobScheduler.getPendingJob(remoteConfig.level));
        assertNotNull(jobScheduler.getPendingJob(354515));
        for (int i = 0; i < 200 && Shadows.shadowOf(alarmManager).getScheduledAlarms().isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals(1, Shadows.shadowOf(alarmManager).getScheduledAlarms().size());
        assertEquals(1, GeofencingClient.getActiveGeofences().size());
        assertEquals(1, ActivityRecognitionClient.getUpdatesIntents().size());
        assertEquals(1, ActivityRecognitionClient.getTransitionIntents().size());
        List<String> databases = new ArrayList<String>(CommonSdkConfig.criticalEventDbNames);
        databases.addAll(LocationSdkModule.storageNames);
        for (int i = 0; i < 200 && !app.getDatabasePath("AlvotiaVisitsStorageDB").exists(); i++) {
            Thread.sleep(100);
        }
        assertTrue(app.getDatabasePath("AlvotiaVisitsStorageDB").exists());

        Alvotia.disable(app);
        assertFalse(SdkState.enabled.get());
        for (int i = 0; i < 200 && !logged().contains("Alvotia SDK disabled"); i++) {
            Thread.sleep(100);
        }

        assertEquals(0, jobScheduler.getAllPendingJobs().size());
        assertEquals(0, Shadows.shadowOf(alarmManager).getScheduledAlarms().size());
        assertTrue(GeofencingClient.getActiveGeofences().isEmpty());
        assertTrue(ActivityRecognitionClient.getUpdatesIntents().isEmpty());
        assertTrue(ActivityRecognitionClient.getTransitionIntents().isEmpty());
        for (String database : databases) {
            assertFalse(database, app.getDatabasePath(database).exists());
        }
        List<String> components = new ArrayList<String>(LocationSdkModule.serviceClasses);
        components.addAll(CommonSdkConfig.receiverClassNames);
        components.remove("com.alvotia.core.AlvotiaCommonReceiver"); // not part of this build
        PackageManager packageManager = app.getPackageManager();
        for (String component : components) {
            assertEquals(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    packageManager.getComponentEnabledSetting(new ComponentName(app, component)));
        }

        // the next event is neither queued, stored nor sent
        List<EventPayload4> queued = ((EventManager) EventBus2.getLocationService()).pendingRequests;
        int pending = queued.size();
        Alvotia.trackEvent("after_disable");
        settle();
        assertTrue(queued.size() <= pending);
        for (BackendStandIn.Received sent : backend.received()) {
            assertFalse(sent.toString(), "after_disable".equals(sent.event.optString("custom_event_name")));
        }
        for (String database : databases) {
            assertFalse(database, app.getDatabasePath(database).exists());
        }
        assertEquals(0, jobScheduler.getAllPendingJobs().size());
        backend.stop();
    }

    @Test
    public void notifyAppInForegroundOnlyLogs() {
        Alvotia.notifyAppInForeground();
        assertTrue(logged().contains("notifyAppInForeground is deprecated and won't have any effect."));
    }
}
