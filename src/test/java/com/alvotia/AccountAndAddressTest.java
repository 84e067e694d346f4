package com.alvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Application;
import android.location.Address;

import com.alvotia.backend.BackendStandIn;
import com.alvotia.core.EventBus2;
import com.alvotia.core.PersistentStore;
import com.alvotia.core.PropertiesStore;
import com.alvotia.core.ScopedKey;
import com.alvotia.core.StateStore;
import com.alvotia.core.UserAddress;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Locale;

/** setAccountId / clearAccountId / setAddress / clearAddress, as an app calls them. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndAddressTest {

    static BackendStandIn backend;

    @Test
    public void eachValueIsStoredSentClearedAndKeptOnItsOwn() throws Exception {
        backend = new BackendStandIn();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        Alvotia.init(app);
        assertEquals("ready", Ready.await(app));
        Uploads.awaitEventsReady();

        Address address = new Address(Locale.US);
        address.setLocality("Recife");
        address.setPostalCode("50030-230");
        address.setLatitude(-8.05);
        address.setLongitude(-34.9);
        Alvotia.setAccountId("account-42");
        Alvotia.setAddress(address);
        ScopedKey user = awaitUser("account-42", "Recife");

        // a restart reads the persisted values back through a new store
        ScopedKey restarted = new StateStore(null, new PersistentStore(new PropertiesStore()), null).getResult();
        assertEquals("account-42", restarted.namespace);
        assertEquals(user.identity, restarted.identity);
        assertEquals(-8.05, restarted.identity.latitude, 0);

        // the next events carry them: a trial event both (TransactionEventTracker), the device-state event the
        // address (DeviceStateCollector collects it again when they change)
        JSONObject signup = signup(1);
        assertEquals("account-42", signup.getString("account_id"));
        JSONObject sent = signup.getJSONObject("user_address");
        assertEquals("Recife", sent.getString("locality"));
        assertEquals("50030-230", sent.getString("postal_code"));
        assertEquals(-8.05, sent.getDouble("latitude"), 0);
        assertEquals(-34.9, sent.getDouble("longitude"), 0);
        JSONObject state = deviceState(true).getJSONObject("user_address");
        assertEquals("50030-230", state.getString("postal_code"));
        assertEquals(-34.9, state.getDouble("longitude"), 0);

        Alvotia.clearAccountId();
        awaitUser(null, "Recife");
        signup = signup(2);
        assertFalse(signup.has("account_id"));
        assertEquals("Recife", signup.getJSONObject("user_address").getString("locality"));

        Alvotia.setAccountId("account-43");
        Alvotia.clearAddress();
        awaitUser("account-43", null);
        assertNull(new StateStore(null, new PersistentStore(new PropertiesStore()), null).getResult().identity);
        signup = signup(3);
        assertEquals("account-43", signup.getString("account_id"));
        assertFalse(signup.has("user_address"));
        assertFalse(deviceState(false).has("user_address"));
    }

    // the data of the n-th sign-up event the backend receives
    static JSONObject signup(int n) throws Exception {
        AlvotiaTrial.trackSignupSent();
        return Uploads.awaitReceived(backend, "pov_sign_up_event", n, 31).get(n - 1).event.getJSONObject("data");
    }

    // the device-state event collected last, once it has an address or not; it goes in the events' batch
    // (EventManager.primarySender), sent when that session ticks
    static JSONObject deviceState(boolean withAddress) throws Exception {
        JSONObject last = null;
        for (int i = 0; i < 200 && (last == null || last.has("user_address") != withAddress); i++) {
            Uploads.tickBulk();
            Uploads.pass(0);
            for (BackendStandIn.Received received : Uploads.received(backend, "device_state_event")) {
                if (last == null || received.event.getLong("timestamp") >= last.getLong("timestamp")) {
                    last = received.event;
                }
            }
        }
        return last;
    }

    static ScopedKey awaitUser(String accountId, String locality) throws InterruptedException {
        ScopedKey user = null;
        for (int i = 0; i < 200; i++) {
            user = EventBus2.getConfigService().getResult();
            UserAddress address = user.identity;
            if ((accountId == null ? user.namespace == null : accountId.equals(user.namespace))
                    && (locality == null ? address == null : address != null && locality.equals(address.locality))) {
                return user;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("stored: " + user.namespace + " / " + user.identity);
    }
}
