package com.alvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Address;
import android.util.Log;

import com.alvotia.core.EventBus2;
import com.alvotia.core.PersistentStore;
import com.alvotia.core.PropertiesStore;
import com.alvotia.core.ScopedKey;
import com.alvotia.core.StateStore;
import com.alvotia.core.UserAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import android.os.Looper;

import java.time.Duration;
import java.util.Locale;

/** setAccountId / clearAccountId / setAddress / clearAddress, as an app calls them. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndAddressTest {

    @Test
    public void eachValueIsStoredClearedAndKeptOnItsOwn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Alvotia.init(app);
        assertEquals("ready", Ready.await(app));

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

        // the sign-up event the SDK builds carries the stored account id
        AlvotiaTrial.trackSignupSent();
        assertTrue(awaitLog("sign up", "accountId=account-42"));

        Alvotia.clearAccountId();
        awaitUser(null, "Recife");
        Alvotia.setAccountId("account-43");
        Alvotia.clearAddress();
        awaitUser("account-43", null);
        assertNull(new StateStore(null, new PersistentStore(new PropertiesStore()), null).getResult().identity);
    }

    @Test
    public void anAccountIdThatIsAnEmailOrACivilNumberIsFlagged() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Alvotia.init(app);
        assertEquals("ready", Ready.await(app));

        Alvotia.setAccountId("someone@example.com");
        Alvotia.setAccountId("529.982.247-25");
        Alvotia.setAccountId("52998224725");
        Alvotia.setAccountId("123.456.789-00");
        Alvotia.setAccountId("a1b2c3");
        int errors = 0;
        int warnings = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Alvotia")) {
            if (item.msg.startsWith("Invalid accountId received")) {
                assertEquals(Log.ERROR, item.type);
                errors++;
            } else if (item.msg.startsWith("Possible invalid accountId")) {
                warnings++;
            }
        }
        assertEquals(3, errors);
        assertEquals(1, warnings);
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

    static boolean awaitLog(String event, String text) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Alvotia")) {
                if (item.msg.contains(event) && item.msg.contains(text)) {
                    return true;
                }
            }
            ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return false;
    }
}
