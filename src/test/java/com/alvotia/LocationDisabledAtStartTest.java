package com.alvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;

import com.alvotia.backend.BackendStandIn;
import com.alvotia.core.ConsentRepository;
import com.alvotia.core.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LocationDisabledAtStartTest {

    static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theSwitchSetInAnEarlierRunHoldsAndFetchFailsWithoutPermissionOrWhileOff() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // as setLocationEnabled(false) left it in an earlier run
        new ConsentRepository(app).save(ConsentRepository.LOCATION_ENABLED_KEY, false);
        Alvotia.init(app);
        assertEquals("ready", Ready.await(app));
        assertFalse(ServiceLocator.getTokenService().isEnabled());

        assertFalse(Locations.fetch().result.isSuccessful());
        assertTrue(logged("Location permission not granted. Cannot fetch location."));

        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Shadows.shadowOf(Locations.manager(app)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
                Locations.fix(-23.55, -46.63));
        assertFalse(Locations.fetch().result.isSuccessful());
        assertTrue(logged("Error while fetching location"));
        backend.stop();
    }
}
