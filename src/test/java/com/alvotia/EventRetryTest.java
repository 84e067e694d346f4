package com.alvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import com.alvotia.backend.BackendStandIn;
import com.alvotia.core.RequestFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class EventRetryTest {

    @Test
    public void aRefusedBatchStaysStoredUntilTheRetrySendsIt() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        Alvotia.init(app);
        assertEquals("ready", Ready.await(app));
        Uploads.awaitEventsReady();

        Alvotia.trackEvent("purchase");
        Uploads.awaitStored(app, "custom_event", 1);
        backend.status = 400;
        Uploads.tick();
        Uploads.awaitRequest(backend, "service2/events/v3 400");
        Uploads.awaitEventsReady();
        assertEquals(1, Uploads.stored(app, "custom_event"));
        assertEquals(RequestFactory.ERROR_TIMEOUT_MILLIS, Uploads.manager().secondarySender.storage.timer.intervalMillis);

        backend.status = 200;
        Uploads.tick();
        assertEquals("purchase", Uploads.awaitReceived(backend, "custom_event", 1, 0).get(0).event
                .getString("custom_event_name"));
        Uploads.awaitStored(app, "custom_event", 0);
        assertEquals(0, Uploads.stored(app, "custom_event"));
        assertTrue(backend.requests.contains("service2/events/v3 200"));
    }
}
