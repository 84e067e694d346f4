package com.alvotia.example;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.alvotia.Alvotia;
import com.alvotia.AlvotiaListener;
import com.alvotia.AlvotiaTrial;
import com.alvotia.ConsentDialogOptions;
import com.alvotia.ConsentListener;
import com.alvotia.ConsentResult;
import com.alvotia.ConsentTypes;
import com.alvotia.EventProperties;
import com.alvotia.Result;
import com.alvotia.TransactionAddress;
import com.alvotia.Uploads;
import com.alvotia.backend.BackendStandIn;
import com.alvotia.core.Constants;
import com.alvotia.core.PrefsManager;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Boots {@link ExampleApp} under Robolectric and makes the SDK's public calls with sample input, printing what
 * comes back. Not part of {@code mvn test}; the README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class AlvotiaExample {

    static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
    }

    @Test
    public void run() throws Exception {
        // location: the user grants the location permission and the device gets a fix
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        final ShadowLocationManager device =
                Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        class LocationCalls implements AlvotiaListener<Location> {
            volatile Result<Location> result;

            @Override
            public void onResult(Result<Location> result) {
                this.result = result;
            }

            // runs the main looper and moves Robolectric's clock, so that the SDK's timers fire
            void settle(int seconds) throws InterruptedException {
                for (int i = 0; i < seconds * 10; i++) {
                    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(10);
                }
            }

            Result<Location> fetch() throws InterruptedException {
                result = null;
                Alvotia.fetchLocation(this);
                for (int i = 0; i < 60 && result == null; i++) {
                    settle(1);
                }
                return result;
            }

            void place(double latitude, double longitude) {
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(latitude);
                fix.setLongitude(longitude);
                fix.setAccuracy(12f);
                fix.setTime(System.currentTimeMillis());
                device.simulateLocation(fix);
            }
        }
        LocationCalls location = new LocationCalls();
        location.place(-23.5505, -46.6333);
        location.settle(20);
        System.out.println("[example] fetchLocation: " + location.fetch());
        Alvotia.setLocationEnabled(false);
        location.settle(2);
        System.out.println("[example] fetchLocation after setLocationEnabled(false): " + location.fetch());
        Alvotia.setLocationEnabled(true);
        location.settle(20);
        location.place(48.8566, 2.3522);
        Alvotia.refreshLocation();
        location.settle(20);
        System.out.println("[example] fetchLocation after a new fix and refreshLocation(): " + location.fetch());

        // installation id and request tokens: the sync forms from a worker thread, as an app calls them
        final String[] sync = new String[4];
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                sync[0] = Alvotia.getInstallationId(20000);
                sync[1] = Alvotia.generateRequestTokenSync(20000);
                sync[2] = Alvotia.generateUniqueRequestTokenSync(20000);
                sync[3] = Alvotia.generateUniqueRequestTokenSync();
            }
        });
        worker.start();
        worker.join(60000);
        System.out.println("[example] getInstallationId(20000): " + sync[0]);
        System.out.println("[example] generateRequestTokenSync(20000): " + sync[1]);
        System.out.println("[example] generateUniqueRequestTokenSync(20000): " + sync[2]);
        System.out.println("[example] generateUniqueRequestTokenSync(): " + sync[3]);
        final List<String> answered = new CopyOnWriteArrayList<>();
        Alvotia.fetchInstallationId(printed("fetchInstallationId", answered));
        Alvotia.generateRequestToken(printed("generateRequestToken", answered));
        Alvotia.generateUniqueRequestToken(printed("generateUniqueRequestToken", answered));
        Alvotia.fetchInstallationId(true, printed("fetchInstallationId(true)", answered));
        Alvotia.generateUniqueRequestToken(true, printed("generateUniqueRequestToken(true)", answered));
        // the (true) forms wait for the first device-state upload, at most 10 s: move the frozen clock on
        for (int i = 0; i < 1000 && answered.size() < 5; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("[example] installation id as the next start reads it from the stored prefs: "
                + new PrefsManager(RuntimeEnvironment.getApplication()).openPrefs("")
                .getString(Constants.INSTALLATION_ID));


        // custom, localized and trial events; the stand-in prints each event it receives
        Uploads.awaitEventsReady();
        Alvotia.trackEvent("purchase", EventProperties.newProperties().put("item", "book").put("price", 12));
        Alvotia.trackLocalizedEvent("checkin", EventProperties.newProperties().put("store", "downtown"));
        Address address = new Address(Locale.US);
        address.setLocality("Recife");
        AlvotiaTrial.trackSignupSent("alt-1", address);
        AlvotiaTrial.trackLoginSucceeded("user-1");
        AlvotiaTrial.trackPaymentSent("alt-2", TransactionAddress.billingAddress(address),
                TransactionAddress.shippingAddress(address));
        Uploads.awaitReceived(backend, "pov_transaction_event", 1, 31);
        Uploads.awaitStored(RuntimeEnvironment.getApplication(), "custom_event", 2);
        Uploads.tick();
        Uploads.awaitReceived(backend, "custom_event", 2, 0);
        for (String name : new String[]{"pov_sign_up_event", "pov_login_event", "pov_transaction_event", "custom_event"}) {
            for (BackendStandIn.Received received : Uploads.received(backend, name)) {
                System.out.println("[example] event received: " + received);
            }
        }

        // account id and address travel with the next events; a clear takes its own value out of them
        Address located = new Address(Locale.US);
        located.setLocality("Recife");
        located.setPostalCode("50030-230");
        located.setLatitude(-8.05);
        located.setLongitude(-34.9);
        Alvotia.setAccountId("");     // refused: "Invalid accountId received: account won't be set..."
        Alvotia.setAddress(null);     // refused: "Null Address received: user address won't be set..."
        Alvotia.setAccountId("account-42");
        Alvotia.setAddress(located);
        Thread.sleep(1000);
        int signups = Uploads.received(backend, "pov_sign_up_event").size();
        AlvotiaTrial.trackSignupSent();
        System.out.println("[example] sign-up after setAccountId and setAddress: " + Uploads.awaitReceived(
                backend, "pov_sign_up_event", signups + 1, 31).get(signups).event.getJSONObject("data"));
        Alvotia.clearAccountId();
        Thread.sleep(1000);
        AlvotiaTrial.trackSignupSent();
        System.out.println("[example] sign-up after clearAccountId: " + Uploads.awaitReceived(
                backend, "pov_sign_up_event", signups + 2, 31).get(signups + 1).event.getJSONObject("data"));
        Alvotia.clearAddress();

        // remote configuration: the stand-in now serves a page that makes the custom event go at once; the
        // configuration's period ends and the SDK fetches it again
        backend.config = new org.json.JSONObject().put("common_events_pages", new org.json.JSONObject()
                .put("custom_event", new org.json.JSONObject().put("enabled_a", true).put("enabled_b", true)
                        .put("enabled_c", true).put("enabled_d", true)));
        com.alvotia.core.JsonConfig config = (com.alvotia.core.JsonConfig) com.alvotia.core.EventBus2.getSettings();
        ((com.alvotia.core.TrackerService) com.alvotia.core.EventBus2.getComponentRegistry().getAlarms())
                .worker.timer.tickRunnable.run();
        for (int i = 0; i < 200 && !config.json.get().has("common_events_pages"); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        System.out.println("[example] remote configuration in force: " + config.json.get());
        Alvotia.trackEvent("example_realtime");
        for (BackendStandIn.Received received : Uploads.awaitReceived(backend, "custom_event", 3, 0)) {
            if ("example_realtime".equals(received.event.optString("custom_event_name"))) {
                System.out.println("[example] trackEvent(\"example_realtime\") reached the backend: " + received);
            }
        }

        // device data: the device-state event collected after the start goes out with the bulk events
        if (Uploads.received(backend, "device_state_event").isEmpty()) {
            Uploads.tickBulk();
        }
        for (BackendStandIn.Received received : Uploads.awaitReceived(backend, "device_state_event", 1, 0)) {
            System.out.println("[example] device-state event received: " + received);
        }
        for (int i = 0; i < 200 && com.alvotia.core.EventBus2.getStorage().getResult().value == null; i++) {
            Uploads.pass(0);  // the SDK records the counted upload
        }
        // the diagnostics table (printed at start when logging is on), again now that the device data was sent
        com.alvotia.core.EventBus2.getComponentRegistry().getFinishCallback().onComplete();

        // what the SDK records by itself (screen tracking is on in the app's resources): the start checked the
        // install and the app's exit reasons and sent the daily events; an activity shown and left makes the first
        // opening, the screen view and the user session, and the app state follows it
        org.robolectric.android.controller.ActivityController<android.app.Activity> shown =
                Robolectric.buildActivity(android.app.Activity.class).setup();
        for (int i = 0; i < 20 && !"FOREGROUND".equals(com.alvotia.core.EventBus2.getMetricsService().getDescription()); i++) {
            Uploads.pass(1);
        }
        System.out.println("[example] app state with the activity shown: "
                + com.alvotia.core.EventBus2.getMetricsService().getDescription());
        shown.pause().stop();
        // Android moves the process out of the foreground; the SDK waits 2 s after the last activity stops
        android.app.ActivityManager.RunningAppProcessInfo process = new android.app.ActivityManager.RunningAppProcessInfo();
        process.pid = android.os.Process.myPid();
        process.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        Shadows.shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        for (int i = 0; i < 20 && !"BACKGROUND".equals(com.alvotia.core.EventBus2.getMetricsService().getName()); i++) {
            Uploads.pass(1);
        }
        System.out.println("[example] app state after it stopped (the ICG-App-State header): "
                + com.alvotia.core.EventBus2.getMetricsService().getName());
        for (int i = 0; i < 20 && Uploads.received(backend, "user_session_event").isEmpty(); i++) {
            Uploads.tick();
            Uploads.manager().primarySender.storage.timer.tickRunnable.run();
            Uploads.pass(1);
        }
        for (String name : new String[]{"install_event", "app_exit_event", "general_data_event", "dependencies_info_event",
                "first_opening_event", "screen_view_event", "user_session_event"}) {
            for (BackendStandIn.Received received : Uploads.received(backend, name)) {
                System.out.println("[example] recorded by the SDK: " + received);
            }
        }

        // consent: the dialog from an Activity, accept; then deny one type and check every type
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        final AtomicReference<ConsentResult> consent = new AtomicReference<>();
        ConsentListener consentListener = new ConsentListener() {
            @Override
            public void onConsentResult(ConsentResult result) {
                consent.set(result);
            }
        };
        Alvotia.requestPrivacyConsent(new ConsentDialogOptions.Builder(activity).title("Your privacy")
                .message("May we use your location and events?").acceptText("Accept").denyText("Deny")
                .consentTypes(ConsentTypes.LOCATION, ConsentTypes.EVENTS).build(), consentListener);
        AlertDialog dialog = null;
        for (int i = 0; i < 200 && dialog == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            Thread.sleep(100);
        }
        System.out.println("[example] consent dialog: " + Shadows.shadowOf(dialog).getTitle() + " / "
                + Shadows.shadowOf(dialog).getMessage() + " / " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()
                + " / " + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 200 && consent.get() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        System.out.println("[example] consent after accept: " + consent.get());
        Alvotia.denyConsentTypes(Collections.singleton(ConsentTypes.EVENTS));
        Thread.sleep(1000);
        consent.set(null);
        Alvotia.checkConsent(consentListener, ConsentTypes.ALL);
        for (int i = 0; i < 200 && consent.get() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        System.out.println("[example] checkConsent(ALL): " + consent.get());

        // notifyAppInForeground (deprecated: logs only); disable, last: the SDK tears down and stays off
        Alvotia.notifyAppInForeground();
        Alvotia.trackEvent("example_before_disable");
        Alvotia.disable(app);
        Thread.sleep(2000);
        android.content.pm.PackageManager packageManager = app.getPackageManager();
        for (String component : new String[]{"com.alvotia.core.LocationReceiver", "com.alvotia.core.JobTriggeredService"}) {
            System.out.println("[example] after disable, " + component + " enabled setting: " + packageManager
                    .getComponentEnabledSetting(new android.content.ComponentName(app, component)) + " (2 = disabled)");
        }
        System.out.println("[example] after disable, jobs scheduled: " + ((android.app.job.JobScheduler) app
                .getSystemService(android.content.Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().size()
                + ", SDK databases: " + java.util.Arrays.toString(app.databaseList()));
        Alvotia.trackEvent("example_after_disable"); // goes nowhere: the SDK is off
    }

    private static AlvotiaListener<String> printed(final String call, final List<String> answered) {
        return new AlvotiaListener<String>() {
            @Override
            public void onResult(Result<String> result) {
                System.out.println("[example] " + call + ": " + result);
                answered.add(call);
            }
        };
    }
}
