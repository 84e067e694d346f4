package com.alvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.location.Address;

import com.alvotia.backend.BackendStandIn;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @Test
    public void customLocalizedAndTrialEventsReachTheBackend() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        Alvotia.init(app);
        assertEquals("ready", Ready.await(app));
        Uploads.awaitEventsReady();

        Alvotia.trackEvent(null);
        Alvotia.trackEvent("purchase", EventProperties.newProperties().put("item", "book").put("price", 12));
        Alvotia.trackLocalizedEvent("checkin");
        Address address = new Address(Locale.US);
        address.setLocality("Recife");
        AlvotiaTrial.trackSignupSent("alt-1", address);
        AlvotiaTrial.trackLoginSucceeded("user-1");
        AlvotiaTrial.trackPaymentSent("alt-2", TransactionAddress.billingAddress(address),
                TransactionAddress.shippingAddress(address));

        // trial events go at once, on the critical host
        JSONObject signup = only(Uploads.awaitReceived(backend, "pov_sign_up_event", 1, 31), "realtime");
        JSONObject login = only(Uploads.awaitReceived(backend, "pov_login_event", 1, 31), "realtime");
        JSONObject payment = only(Uploads.awaitReceived(backend, "pov_transaction_event", 1, 31), "realtime");
        assertEquals("alt-1", signup.getJSONObject("data").getString("signup_id"));
        assertEquals("Recife", signup.getJSONObject("data").getJSONObject("user_address").getString("locality"));
        assertEquals("user-1", login.getJSONObject("data").getString("account_id"));
        JSONArray addresses = payment.getJSONObject("data").getJSONArray("transaction_addresses");
        assertEquals(2, addresses.length());
        assertEquals("Recife", addresses.getJSONObject(0).getJSONObject("address").getString("locality"));
        assertEquals(new HashSet<>(Arrays.asList("billing", "shipping")), new HashSet<>(Arrays.asList(
                addresses.getJSONObject(0).getString("type"), addresses.getJSONObject(1).getString("type"))));
        // an address without its Address is simply unequal to one with it
        assertFalse(TransactionAddress.billingAddress(null).equals(TransactionAddress.billingAddress(address)));

        // custom and localized events are stored until their batch is sent; the sent rows are deleted
        Uploads.awaitStored(app, "custom_event", 2);
        assertEquals(2, Uploads.stored(app, "custom_event"));
        assertTrue(Uploads.received(backend, "custom_event").isEmpty());
        Uploads.tick();
        List<BackendStandIn.Received> custom = Uploads.awaitReceived(backend, "custom_event", 2, 0);
        assertEquals(2, custom.size());
        for (BackendStandIn.Received received : custom) {
            assertEquals("service2/events/v3 bulk", received.host + received.path + " " + received.mode);
        }
        JSONObject purchase = custom.get(0).event.getString("custom_event_name").equals("purchase")
                ? custom.get(0).event : custom.get(1).event;
        assertEquals("book", purchase.getJSONObject("custom_properties").getString("item"));
        assertEquals("12", purchase.getJSONObject("custom_properties").getString("price"));
        Uploads.awaitStored(app, "custom_event", 0);
        assertEquals(0, Uploads.stored(app, "custom_event"));

        // a null event name is refused by the call's argument check and never sent
        boolean refused = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Alvotia")) {
            refused |= item.msg.equals("Could not track event null. NullPointerException: Argument 'eventName' cannot be null");
        }
        assertTrue(refused);
    }

    static JSONObject only(List<BackendStandIn.Received> received, String mode) {
        assertEquals(1, received.size());
        assertEquals("service2/events/v3 " + mode, received.get(0).host + received.get(0).path + " " + received.get(0).mode);
        return received.get(0).event;
    }
}
