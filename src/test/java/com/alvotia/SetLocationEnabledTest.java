package com.alvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;

import com.alvotia.backend.BackendStandIn;
import com.alvotia.core.ConfigItem;
import com.alvotia.core.ConsentRepository;
import com.alvotia.core.Dispatcher;
import com.alvotia.core.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SetLocationEnabledTest {

    static boolean awaitCollecting(boolean collecting) throws InterruptedException {
        Dispatcher controller = (Dispatcher) ServiceLocator.getStorageService();
        long end = System.currentTimeMillis() + 20000;
        while (controller.lifecycle.started.get() != collecting && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return controller.lifecycle.started.get() == collecting;
    }

    @Test
    public void offStopsCollectionAndIsPersistedOnStartsItAgain() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = Locations.manager(app);
        Shadows.shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Locations.fix(-23.55, -46.63));
        Alvotia.init(app);
        assertEquals("ready", Ready.await(app));
        assertTrue(Locations.fetch().result.isSuccessful());

        Alvotia.setLocationEnabled(false);
        assertTrue(awaitCollecting(false));
        // what the next start reads back (LocationDisabledAtStartTest starts with it)
        assertEquals(Boolean.FALSE, new ConsentRepository(app).locationEnabled.get());
        assertFalse(Locations.fetch().result.isSuccessful());

        List<ConfigItem> announced = Locations.announced();
        Shadows.shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Locations.fix(48.85, 2.35));
        Alvotia.setLocationEnabled(true);
        assertTrue(awaitCollecting(true));
        assertEquals(Boolean.TRUE, new ConsentRepository(app).locationEnabled.get());
        assertNotNull(Locations.await(announced, "location_collection_enabled", 48.85));
        Locations fetched = Locations.fetch();
        assertTrue(fetched.result.isSuccessful());
        assertEquals(48.85, fetched.result.getResult().getLatitude(), 0);
        backend.stop();
    }
}
