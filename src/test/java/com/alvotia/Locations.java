package com.alvotia;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.alvotia.core.ConfigItem;
import com.alvotia.core.Dispatcher;
import com.alvotia.core.EventHandler;
import com.alvotia.core.EventRegistration;
import com.alvotia.core.ObjectWrapper;
import com.alvotia.core.ServiceLocator;

import org.robolectric.Shadows;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** What the location tests share: device fixes, a fetch that waits for its answer, the localizations announced. */
class Locations implements AlvotiaListener<Location> {
    volatile Result<Location> result;
    volatile Thread thread;

    @Override
    public void onResult(Result<Location> result) {
        this.thread = Thread.currentThread();
        this.result = result;
    }

    static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    static Location fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    /** Calls fetchLocation and runs the main looper until the listener is called. */
    static Locations fetch() throws InterruptedException {
        Locations listener = new Locations();
        Alvotia.fetchLocation(listener);
        long end = System.currentTimeMillis() + 20000;
        while (listener.result == null && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return listener;
    }

    /** Keeps every localization the location controller announces on its bus from now on. */
    static List<ConfigItem> announced() {
        final List<ConfigItem> items = new CopyOnWriteArrayList<>();
        ((Dispatcher) ServiceLocator.getStorageService()).dispatcher.subscribe(ObjectWrapper.class,
                new EventRegistration<ObjectWrapper>(null, "test", new EventHandler<ObjectWrapper>() {
                    @Override
                    public void handle(ObjectWrapper event) {
                        items.add(event.value);
                    }
                }));
        return items;
    }

    /** Waits for an announced localization for the reason given that carries a fix at this latitude. */
    static ConfigItem await(List<ConfigItem> items, String reason, double latitude) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            for (ConfigItem item : items) {
                if (reason.equals(item.source) && item.payload != null && item.payload.deviceInfo != null
                        && item.payload.deviceInfo.state != null
                        && item.payload.deviceInfo.state.latitude == latitude) {
                    return item;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }
}
