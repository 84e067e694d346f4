package com.alvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import com.alvotia.backend.BackendStandIn;
import com.alvotia.core.EventBus2;
import com.alvotia.core.StorageConfig;
import com.alvotia.core.TrackerService;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Test
    public void aServedRealtimePageSendsTheEventAtOnceUntilA2xxAnswerReplacesIt() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        JSONObject realtime = new JSONObject().put("enabled_a", true).put("enabled_b", true).put("enabled_c", true)
                .put("enabled_d", true);
        backend.config = new JSONObject().put("common_events_pages", new JSONObject().put("custom_event", realtime))
                .put("scheduler_enabled", false);
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        Alvotia.init(app);
        assertEquals("ready", Ready.await(app));

        // the first answer (sealed, as the request) makes the custom event go at once instead of in a batch
        Alvotia.trackEvent("purchase");
        assertEquals("realtime", Uploads.awaitReceived(backend, "custom_event", 1, 0).get(0).mode);

        // an answer that is not 2xx leaves the served configuration in force
        backend.config = new JSONObject();
        backend.configStatus = 500;
        fetchAgain(backend, "service4/v5/configs 500");
        Alvotia.trackEvent("refund");
        assertEquals("realtime", Uploads.awaitReceived(backend, "custom_event", 2, 0).get(1).mode);

        // the next 2xx answer (plain JSON, as the served configuration turned sealing off) replaces it
        StorageConfig applied = Uploads.manager().config;
        backend.configStatus = 200;
        fetchAgain(backend, "service4/v5/configs 200");
        for (long end = System.currentTimeMillis() + Uploads.TIMEOUT_MS;
             Uploads.manager().config == applied && System.currentTimeMillis() < end; ) {
            Uploads.pass(0);
        }
        Alvotia.trackEvent("gift");
        Uploads.awaitStored(app, "custom_event", 1);
        assertEquals(1, Uploads.stored(app, "custom_event"));
        assertEquals(2, Uploads.received(backend, "custom_event").size());
    }

    /** The remote configuration's period ends: it fetches again; waits until the answer is handled. */
    static void fetchAgain(BackendStandIn backend, String request) throws InterruptedException {
        TrackerService tracker = (TrackerService) EventBus2.getComponentRegistry().getAlarms();
        int before = Collections.frequency(backend.requests, request);
        tracker.worker.timer.tickRunnable.run();
        for (long end = System.currentTimeMillis() + Uploads.TIMEOUT_MS; System.currentTimeMillis() < end
                && (Collections.frequency(backend.requests, request) == before || tracker.worker.inProgress); ) {
            Uploads.pass(0);
        }
        assertTrue(backend.requests.toString(), Collections.frequency(backend.requests, request) > before);
    }
}
