package com.alvotia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.alvotia.backend.BackendStandIn;
import com.alvotia.core.CommandExecutor;
import com.alvotia.core.DeviceProfile2;
import com.alvotia.core.EventBus2;
import com.alvotia.core.PrefsManager;
import com.alvotia.core.ProfileData2;
import com.alvotia.core.ServiceConfig;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class DeviceStateTest {

    @Test
    public void theDeviceStateReachesTheBackendAndTheDiagnosticsFollowTheDevice() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Shadows.shadowOf(sensor).setName("Test accelerometer");
        Shadows.shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
        PackageInfo packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        packageInfo.versionName = "2.5.0";
        Shadows.shadowOf(app.getPackageManager()).installPackage(packageInfo);

        Alvotia.init(app);
        assertEquals("ready", Ready.await(app));
        AwaitedResult installationId = new AwaitedResult();
        Alvotia.fetchInstallationId(installationId);
        String id = installationId.await().getResult();
        // the table printed at start (logging is on in the app's resources)
        for (int i = 0; i < 200 && table().isEmpty(); i++) {
            Uploads.pass(0);
        }
        assertTrue(table().contains("\nLocation enabled | Yes | \nInternet available | Yes | \n"
                + "Location permission granted | Yes | \n"));

        // the state collected after the start is kept, loads back, and goes out with the bulk events
        String saved = awaitSavedState(app);
        Uploads.awaitEventsReady();
        // stored after the start-up upload had read the database, they wait for the session's next tick
        for (int i = 0; i < 200 && (Uploads.received(backend, "device_state_event").isEmpty()
                || Uploads.received(backend, "sensors_state_event").isEmpty()); i++) {
            if (stored(app) > 0 && !Uploads.manager().primarySender.uploading) {
                Uploads.tickBulk();
            }
            Uploads.pass(0);
        }
        List<BackendStandIn.Received> received = Uploads.received(backend, "device_state_event");
        assertTrue(received.size() > 0);
        assertEquals("service1/events/v3 bulk", received.get(0).host + received.get(0).path + " " + received.get(0).mode);
        JSONObject state = received.get(0).event;
        assertEquals(Build.MODEL, state.getString("device_model"));
        assertEquals(Build.VERSION.RELEASE, state.getString("os_version"));
        assertEquals(app.getPackageName(), state.getString("app_id"));
        assertEquals("2.5.0", state.getString("app_version"));
        assertEquals(id, state.getString("installation_id"));
        assertEquals("Test accelerometer", state.getJSONArray("sensors").getJSONObject(0).getString("name"));
        JSONObject providers = Uploads.received(backend, "sensors_state_event").get(0).event;
        assertEquals("true false", providers.getBoolean("gps_provider_enabled") + " "
                + providers.getBoolean("network_provider_enabled"));
        ProfileData2 loaded = new ProfileData2();
        loaded.fromJson(new JSONObject(saved));
        DeviceProfile2 profile = loaded.toRecord();
        assertEquals(Build.MODEL + " " + id + " 2.5.0 Test accelerometer",
                profile.deviceModel + " " + profile.deviceId + " " + profile.sdkVersion + " " + profile.contacts.get(0).name);

        // the counted upload and the device's location switch show in the next table
        for (int i = 0; i < 100 && !Boolean.TRUE.equals(EventBus2.getStorage().getResult().value); i++) {
            Uploads.pass(0);
        }
        Shadows.shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ShadowLog.clear();
        EventBus2.getComponentRegistry().getFinishCallback().onComplete();
        assertTrue(table().contains("\nLocation enabled | No | Turn on the device location (GPS or network provider).\n"));
        assertTrue(table().endsWith("\nDevice data sent | Yes | \n"));
    }

    private static String awaitSavedState(Context context) throws InterruptedException {
        for (int i = 0; i < 200 && savedState(context) == null; i++) {
            Uploads.pass(0);
        }
        return savedState(context);
    }

    private static String savedState(Context context) {
        return PrefsManager.getInstance(context).openPrefs("com.alvotia.core.devicestate.DeviceStateDb")
                .getString("current_device_state_event", null);
    }

    /** Rows of the bulk events database. */
    private static long stored(Context context) {
        String path = context.getDatabasePath(ServiceConfig.buildAnalyticsLogConfig().label).getPath();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        try {
            return DatabaseUtils.queryNumEntries(db, "events");
        } finally {
            db.close();
        }
    }

    private static String table() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Alvotia")) {
            if (item.msg.startsWith("Alvotia SDK diagnostics")) {
                return item.msg;
            }
        }
        return "";
    }

    @Test
    public void aCommandsWholeOutputComesBackInLines() {
        assertArrayEquals(new String[]{"rw", "ro"},
                new CommandExecutor(Runtime.getRuntime()).execLines(new String[]{"printf", "rw\\nro"}, null));
    }
}
