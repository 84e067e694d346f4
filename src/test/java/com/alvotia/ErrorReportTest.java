package com.alvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.alvotia.backend.BackendStandIn;
import com.alvotia.core.CrashReporter;
import com.alvotia.core.EventBus2;
import com.alvotia.core.ServiceConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ErrorReportTest {

    @Test
    public void aForgedConfigurationIsRefusedAndItsErrorReachesTheTelemetryHost() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        backend.config = new JSONObject().put("common_events_pages", new JSONObject().put("custom_event",
                new JSONObject().put("enabled_b", true).put("enabled_c", true).put("enabled_d", true)));
        backend.forged = true;
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        Alvotia.init(app);
        assertEquals("ready", Ready.await(app));

        // the answer's signature does not verify: its configuration is not applied, the custom event is stored
        String errors = app.getDatabasePath(ServiceConfig.buildErrorNotifierConfig().name).getPath();
        for (long end = System.currentTimeMillis() + Uploads.TIMEOUT_MS;
             rows(errors) == 0 && reports(backend).isEmpty() && System.currentTimeMillis() < end; ) {
            Uploads.pass(0);
        }
        Uploads.awaitEventsReady();
        Alvotia.trackEvent("purchase");
        Uploads.awaitStored(app, "custom_event", 1);
        assertEquals(1, Uploads.stored(app, "custom_event"));

        // the error raised in the answer's task is stored and sent with the error reports' upload
        ((CrashReporter) EventBus2.getDeviceInfo()).collectionManager.storage.timer.tickRunnable.run();
        for (long end = System.currentTimeMillis() + Uploads.TIMEOUT_MS;
             reports(backend).isEmpty() && System.currentTimeMillis() < end; ) {
            Uploads.pass(0);
        }
        List<JSONObject> reports = reports(backend);
        assertEquals(1, reports.size());
        assertEquals("sdk_error", reports.get(0).getString("kind"));
        assertEquals("java.security.GeneralSecurityException", reports.get(0).getString("error_name"));
        assertTrue(reports.get(0).getString("stack_trace").contains("CryptoUtil.unsealBytes"));
        assertEquals("example-app-id", reports.get(0).getString("reporter_id"));
        assertTrue(backend.requests.contains("service3 200"));
    }

    static List<JSONObject> reports(BackendStandIn backend) {
        List<JSONObject> reports = new ArrayList<>();
        for (BackendStandIn.Received received : backend.received()) {
            if (received.host.equals("service3")) {
                reports.add(received.event);
            }
        }
        return reports;
    }

    static long rows(String path) {
        if (!new File(path).exists()) {
            return 0;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        try {
            return DatabaseUtils.queryNumEntries(db, "events");
        } catch (SQLiteException notCreatedYet) {
            return 0;
        } finally {
            db.close();
        }
    }
}
