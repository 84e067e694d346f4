package com.alvotia;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.alvotia.backend.BackendStandIn;
import com.alvotia.core.EventBus2;
import com.alvotia.core.EventManager;
import com.alvotia.core.ServiceConfig;
import com.alvotia.core.Session;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

/** Plays the device's clock for the event pipeline and waits for what it stores and sends. */
public class Uploads {
    static final long TIMEOUT_MS = 20000;

    public static EventManager manager() {
        return (EventManager) EventBus2.getLocationService();
    }

    /**
     * The events wait at most 10 s for the remote configuration (EventManager.TIMEOUT_MS); then the critical
     * events' session makes its start-up upload, which its 10 s guard (Session.RETRY_DELAY_MS) ends at the latest.
     */
    public static void awaitEventsReady() throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (!settled() && System.currentTimeMillis() < end) {
            pass(11);
        }
    }

    public static boolean settled() {
        EventManager manager = manager();
        Session session = manager.secondarySender.storage;
        return manager.paused && session.scheduledTask != null && !session.inProgress
                && !manager.secondarySender.uploading;
    }

    /** The critical events' upload session ticks, as when its period (a day by default) has passed. */
    public static void tick() {
        manager().secondarySender.storage.timer.tickRunnable.run();
    }

    /** The bulk events' upload session ticks (the device-state event is one of them), as when its day has passed. */
    public static void tickBulk() {
        manager().primarySender.storage.timer.tickRunnable.run();
    }

    /** Rows of the critical events database that hold the given event name. */
    public static long stored(Context context, String eventName) {
        String path = context.getDatabasePath(ServiceConfig.buildCriticalEventsConfig().label).getPath();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        try {
            return DatabaseUtils.queryNumEntries(db, "events", "event_type = ?", new String[]{eventName});
        } finally {
            db.close();
        }
    }

    public static void awaitStored(Context context, String eventName, long rows) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (stored(context, eventName) != rows && System.currentTimeMillis() < end) {
            pass(0);
        }
    }

    /**
     * Waits for the events of the given name to reach the backend; each pass lets 31 s go by, the longest a
     * trial or localized event waits for a localization (DepartureTracker.TIMEOUT_MS).
     */
    public static List<BackendStandIn.Received> awaitReceived(BackendStandIn backend, String name, int count,
                                                       long secondsPerPass) throws Exception {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (received(backend, name).size() < count && System.currentTimeMillis() < end) {
            pass(secondsPerPass);
        }
        return received(backend, name);
    }

    public static List<BackendStandIn.Received> received(BackendStandIn backend, String name) {
        List<BackendStandIn.Received> found = new ArrayList<>();
        for (BackendStandIn.Received received : backend.received()) {
            if (name.equals(received.event.optString("event_name"))) {
                found.add(received);
            }
        }
        return found;
    }

    public static void awaitRequest(BackendStandIn backend, String request) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (!backend.requests.contains(request) && System.currentTimeMillis() < end) {
            pass(0);
        }
    }

    public static void pass(long seconds) throws InterruptedException {
        if (seconds > 0) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
    }
}
