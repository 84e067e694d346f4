package com.alvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;
import android.os.Looper;

import com.alvotia.backend.BackendStandIn;
import com.alvotia.core.ConfigItem;
import com.alvotia.core.Dispatcher;
import com.alvotia.core.ErrorReportingBase;
import com.alvotia.core.EventsApiClient;
import com.alvotia.core.FeatureFlags3;
import com.alvotia.core.LocalizationSyncManager;
import com.alvotia.core.LocationTracker;
import com.alvotia.core.ServiceLocator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FetchLocationTest {

    static <T> T module(Class<T> type) {
        for (ErrorReportingBase module : ((Dispatcher) ServiceLocator.getStorageService()).lifecycle.children) {
            if (type.isInstance(module)) {
                return type.cast(module);
            }
        }
        return null;
    }

    // the SDK's location module took in the device's new fix
    static boolean tracked(double latitude) throws InterruptedException {
        LocationTracker tracker = module(LocationTracker.class);
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            FeatureFlags3 fix = tracker.lastFix;
            if (fix != null && fix.settings.latitude == latitude) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void fetchDeliversTheDevicesFixOnTheMainThreadAndRefreshCollectsANewFix() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = Locations.manager(app);
        Shadows.shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Locations.fix(-23.55, -46.63));
        Alvotia.init(app);
        assertEquals("ready", Ready.await(app));

        Locations fetched = Locations.fetch();
        assertTrue(fetched.result.isSuccessful());
        assertEquals(-23.55, fetched.result.getResult().getLatitude(), 0);
        assertEquals(-46.63, fetched.result.getResult().getLongitude(), 0);
        assertSame(Looper.getMainLooper().getThread(), fetched.thread);

        // the device gets a new fix; the refresh collects it into a new localization, the one sent as the location event
        List<ConfigItem> announced = Locations.announced();
        Shadows.shadowOf(manager).simulateLocation(Locations.fix(48.85, 2.35));
        assertTrue(tracked(48.85));
        // once no report is on its way, the backend refuses the refresh's report (LocalizationUpdateEvent)
        LocalizationSyncManager sync = module(LocalizationSyncManager.class);
        EventsApiClient client = Uploads.manager().secondarySender.session;
        for (int i = 0; i < 1000 && (sync.syncing || client.realtimeInFlight); i++) {
            Thread.sleep(20);
        }
        backend.status = 500;
        Alvotia.refreshLocation();
        ConfigItem localization = Locations.await(announced, "localized_event", 48.85);
        assertNotNull(localization);
        assertEquals(2.35, localization.payload.deviceInfo.state.longitude, 0);

        // the refusal handled (the client fails what it queued meanwhile with the same error), the SDK keeps the
        // localization and sends it with its frame (the single report leaves the frame out) in the batch
        // (LocalizationsUpdateEvent) that follows the next report delivered
        for (int i = 0; i < 1000 && (refreshed(backend.refused, false) == null || sync.syncing
                || client.realtimeInFlight); i++) {
            Thread.sleep(20);
        }
        backend.status = 200;
        Alvotia.refreshLocation();
        JSONObject sent = null;
        for (int i = 0; i < 200 && sent == null; i++) {
            Uploads.pass(0);
            sent = refreshed(backend.received(), true);
        }
        assertNotNull(sent);
        JSONObject fix = sent.getJSONObject("frame").getJSONObject("network").getJSONObject("location");
        assertEquals(48.85, fix.getDouble("latitude"), 0);
        assertEquals(2.35, fix.getDouble("longitude"), 0);
        backend.stop();
    }

    // the refresh's localization in the events the backend got, alone or in a batch (only a batch's have a frame)
    static JSONObject refreshed(List<BackendStandIn.Received> events, boolean framed) {
        for (BackendStandIn.Received received : events) {
            JSONArray batch = received.event.optJSONArray("localizations");
            if (batch == null) {
                batch = new JSONArray().put(received.event);
            }
            for (int i = 0; i < batch.length(); i++) {
                JSONObject localization = batch.optJSONObject(i);
                if ("localized_event".equals(localization.optString("origin_type"))
                        && (!framed || localization.has("frame"))) {
                    return localization;
                }
            }
        }
        return null;
    }
}
