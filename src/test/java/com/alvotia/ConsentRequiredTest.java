package com.alvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alvotia.core.ConsentManager2;
import com.alvotia.core.EventBus2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ConsentRequiredTest {

    static void awaitCollection(boolean allowed) throws InterruptedException {
        for (int i = 0; i < 200 && EventBus2.getRequestQueue().isRequired() != allowed; i++) {
            Thread.sleep(100);
        }
        assertEquals(allowed, EventBus2.getRequestQueue().isRequired());
    }

    @Test
    public void withoutConsentCollectionStaysOffUntilAllowed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Alvotia.init(app, new AlvotiaOptions.Builder().appId("example-app-id").privacyConsentRequired(true).build());
        assertEquals("ready", Ready.await(app));

        ConsentManager2 consent = EventBus2.getRequestQueue();
        assertFalse(consent.isRequired()); // the collectors' gate
        assertEquals("not_given", consent.getId());
        assertEquals(ConsentState.UNDEFINED, ConsentAnswer.check(ConsentTypes.ALL).get(ConsentTypes.LOCATION));
        boolean announced = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Alvotia")) {
            announced |= item.msg.startsWith("Running with limitations because user privacy consent is required");
        }
        assertTrue(announced);

        Set<String> location = Collections.singleton(ConsentTypes.LOCATION);
        Alvotia.allowConsentTypes(location);
        awaitCollection(true);
        assertEquals(ConsentState.GIVEN, ConsentAnswer.check(location).get(ConsentTypes.LOCATION));

        Alvotia.denyConsentTypes(location);
        awaitCollection(false);
        assertEquals(ConsentState.DENIED, ConsentAnswer.check(location).get(ConsentTypes.LOCATION));
    }
}
