package com.alvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.alvotia.backend.BackendStandIn;
import com.alvotia.core.Battery;
import com.alvotia.core.ComponentRegistry2;
import com.alvotia.core.ContextHolder;
import com.alvotia.core.EventBus2;
import com.alvotia.core.TimedData;
import com.alvotia.core.WebSdkLoader;
import com.alvotia.core.WebSdkStrings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * What the SDK records by itself at start and while it runs: install state, exit reasons, periodic events, standby
 * bucket; call state and the web SDK once the configuration turns them on. Each speaks once, then keeps quiet.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfRecordsTest {

    @Test
    public void recordersReachTheirEventsOnceTheirConditionHolds() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_PHONE_STATE);
        long now = System.currentTimeMillis();
        PackageInfo packageInfo = Shadows.shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName());
        packageInfo.firstInstallTime = now - 3600000;
        packageInfo.lastUpdateTime = now - 3600000;
        // what Android kept of the last runs: a crash (reported by default), a low-memory kill (not by default)
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        Shadows.shadowOf(activityManager).addApplicationExitInfo(exit(ApplicationExitInfo.REASON_CRASH, now - 50000));
        Shadows.shadowOf(activityManager).addApplicationExitInfo(exit(ApplicationExitInfo.REASON_LOW_MEMORY, now - 60000));
        Shadows.shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE))
                .setCurrentAppStandbyBucket(UsageStatsManager.STANDBY_BUCKET_RARE);
        Alvotia.init(app);
        assertEquals("ready", Ready.await(app));
        Uploads.awaitEventsReady();

        // a fresh install is told once, with the critical events; the next start finds its marker: nothing to tell
        JSONObject install = ticked(backend, "install_event", false).get(0).event;
        assertEquals("fresh_install", install.getString("install_reason"));
        assertEquals(now - 3600000, install.getLong("first_install_time"));
        assertEquals("none", new ComponentRegistry2(app).config.name);

        // the standby bucket is kept for the next start to report
        assertEquals(UsageStatsManager.STANDBY_BUCKET_RARE, new ContextHolder(app).loadRecord().getInt("last_standby_bucket"));

        // exit reasons and the daily events go in bulk
        List<String> names = Arrays.asList("app_exit_event", "general_data_event", "dependencies_info_event");
        for (String name : names) {
            ticked(backend, name, true);
        }
        JSONObject exit = Uploads.received(backend, "app_exit_event").get(0).event;
        assertEquals(ApplicationExitInfo.REASON_CRASH, exit.getInt("exit_reason"));
        assertEquals("crash", exit.getString("exit_description"));
        assertTrue(Uploads.received(backend, "dependencies_info_event").get(0).event.has("play_services_version"));
        // the same start steps again (a later start the same day) find nothing new
        EventBus2.getComponentRegistry().getSettings().onDone();
        EventBus2.getComponentRegistry().getTaskRunner().refresh();
        for (int i = 0; i < 5; i++) {
            Uploads.manager().primarySender.storage.timer.tickRunnable.run();
            Uploads.pass(1);
        }
        for (String name : names) {
            assertEquals(name, 1, Uploads.received(backend, name).size());
        }

        // call state and the web SDK are off by default
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        WebSdkLoader webSdk = (WebSdkLoader) EventBus2.getComponentRegistry().getTimer();
        assertNull(Shadows.shadowOf(telephony).getLastTelephonyCallback());
        assertNull(webSdk.webView);

        // the configuration turns them on: the web SDK at its next load, call state at the next screen shown
        EventBus2.getSettings().store(new TimedData(now, 0,
                new JSONObject().put("call_state_enabled", true).put("web_sdk_load_enabled", true)));
        webSdk.load();
        Robolectric.buildActivity(Activity.class).setup();
        long end = System.currentTimeMillis() + Uploads.TIMEOUT_MS;
        while ((webSdk.webView == null || Shadows.shadowOf(telephony).getLastTelephonyCallback() == null)
                && System.currentTimeMillis() < end) {
            Uploads.pass(1);
        }
        WebView webView = webSdk.webView;
        assertEquals(WebSdkStrings.url, Shadows.shadowOf(webView).getLastLoadedUrl());
        // loaded once per interval (a week by default)
        webSdk.load();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(webView, webSdk.webView);

        // a call: ringing is not kept, going off hook and back to idle are (after the idle state seen at start)
        Shadows.shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        Shadows.shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        Shadows.shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        List<Integer> states = new ArrayList<>();
        end = System.currentTimeMillis() + Uploads.TIMEOUT_MS;
        while (states.size() < 3 && System.currentTimeMillis() < end) {
            Uploads.pass(0);
            states.clear();
            for (Battery entry : EventBus2.getStateStore().getEntries()) {
                states.add(entry.sequence);
            }
        }
        assertEquals(Arrays.asList(TelephonyManager.CALL_STATE_IDLE, TelephonyManager.CALL_STATE_OFFHOOK,
                TelephonyManager.CALL_STATE_IDLE), states);
        // each kept with the app session it fell in
        assertNotNull(EventBus2.getStateStore().getEntries().get(1).name);
    }

    static ApplicationExitInfo exit(int reason, long timestamp) {
        return ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                .setProcessName(RuntimeEnvironment.getApplication().getPackageName())
                .setReason(reason).setTimestamp(timestamp).setDescription("crash").build();
    }

    /** The events of that name once the bulk (or critical) upload session has ticked; one expected. */
    static List<BackendStandIn.Received> ticked(BackendStandIn backend, String name, boolean bulk)
            throws InterruptedException {
        long end = System.currentTimeMillis() + Uploads.TIMEOUT_MS;
        while (Uploads.received(backend, name).isEmpty() && System.currentTimeMillis() < end) {
            (bulk ? Uploads.manager().primarySender : Uploads.manager().secondarySender).storage.timer.tickRunnable.run();
            Uploads.pass(1);
        }
        List<BackendStandIn.Received> received = Uploads.received(backend, name);
        assertEquals(name, 1, received.size());
        assertEquals((bulk ? "service1" : "service2") + "/events/v3 bulk",
                received.get(0).host + received.get(0).path + " " + received.get(0).mode);
        return received;
    }
}
