package com.alvotia;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alvotia.core.LocationService;
import com.alvotia.core.SdkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    @Test
    public void theStartedLocationServiceHoldsTheSessionUntilTheSdkStopsIt() throws Exception {
        Background.start(Locations.fix(-8.05, -34.9), false, false);
        final ShadowApplication app = Shadows.shadowOf(Background.app);

        // where the configuration turns the location job off, the SDK starts its service instead
        Background.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return app.peekNextStartedService() != null;
            }
        }, 0);
        Intent started = app.getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        assertEquals(SdkUtils.getFallbackToken(), started.getAction());

        // Android creates and starts it: the command connects the location controller for its session
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, started);
        service.create().startCommand(0, 1);
        Background.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Background.controller().state == 1;
            }
        }, 0);

        // once the session is idle the SDK stops the service, and Android destroys it
        final Intent[] stopped = new Intent[1];
        Background.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                stopped[0] = app.getNextStoppedService();
                return stopped[0] != null;
            }
        }, 10000);
        assertEquals(LocationService.class.getName(), stopped[0].getComponent().getClassName());
        service.destroy();
        Background.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !Background.controller().started;
            }
        }, 0);
    }
}
