package com.alvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.alvotia.backend.BackendStandIn;
import com.alvotia.core.EventBus2;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** With screen tracking on, the app's activities make the user session, its screen views and the app state. */
@RunWith(RobolectricTestRunner.class)
public class AppSessionsTest {

    @Test
    public void activitiesMakeTheSessionScreenViewsAndAppState() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // the process has no activity in front (as when a broadcast starts it): only the SDK's own state can say
        // FOREGROUND
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.pid = android.os.Process.myPid();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        Alvotia.init(app, new AlvotiaOptions.Builder().appId("example-app-id").screenTrackingEnabled(true).build());
        assertEquals("ready", Ready.await(app));
        Uploads.awaitEventsReady();
        assertEquals("BACKGROUND", EventBus2.getMetricsService().getName());

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        awaitAppState("FOREGROUND");
        JSONObject opening = bulk(backend, "first_opening_event", "FOREGROUND");

        // the background state follows the last activity's stop after 2 s; it closes the screen and the session
        controller.pause().stop();
        awaitAppState("BACKGROUND");
        JSONObject screen = bulk(backend, "screen_view_event", "BACKGROUND");
        JSONObject session = bulk(backend, "user_session_event", "BACKGROUND");
        assertEquals(Activity.class.getName(), screen.getString("screen_name"));
        assertEquals(session.getString("user_session_id"), screen.getString("screen_user_session_id"));
        assertTrue(session.getLong("user_session_start") <= screen.getLong("screen_start"));
        assertTrue(screen.getLong("screen_start") <= screen.getLong("screen_end"));
        assertEquals(session.getLong("user_session_end"), screen.getLong("screen_end"));
        assertTrue(opening.getLong("timestamp") <= session.getLong("user_session_end"));
    }

    static void awaitAppState(String state) throws InterruptedException {
        long end = System.currentTimeMillis() + Uploads.TIMEOUT_MS;
        while (!state.equals(EventBus2.getMetricsService().getName()) && System.currentTimeMillis() < end) {
            Uploads.pass(1);
        }
        assertEquals(state, EventBus2.getMetricsService().getName());
    }

    /** The one event of that name, sent in bulk with that app state once the bulk upload session ticks. */
    static JSONObject bulk(BackendStandIn backend, String name, String appState) throws InterruptedException {
        long end = System.currentTimeMillis() + Uploads.TIMEOUT_MS;
        while (Uploads.received(backend, name).isEmpty() && System.currentTimeMillis() < end) {
            Uploads.manager().primarySender.storage.timer.tickRunnable.run();
            Uploads.pass(1);
        }
        List<BackendStandIn.Received> received = Uploads.received(backend, name);
        assertEquals(1, received.size());
        assertEquals("service1/events/v3 bulk " + appState,
                received.get(0).host + received.get(0).path + " " + received.get(0).mode + " " + received.get(0).appState);
        return received.get(0).event;
    }
}
