package com.alvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import com.alvotia.backend.BackendStandIn;
import com.alvotia.core.ConsentManager;
import com.alvotia.core.ConsentRepository;
import com.alvotia.core.ConsentState2;
import com.alvotia.core.EventBus2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    static ConsentDialogOptions.Builder dialog(Activity activity, String... consentTypes) {
        return new ConsentDialogOptions.Builder(activity).title("Your privacy").message("May we use your data?")
                .acceptText("Accept").denyText("Deny").consentTypes(consentTypes);
    }

    static AlertDialog awaitDialog(AlertDialog previous) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog != previous && dialog.isShowing()) {
                return dialog;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no consent dialog");
    }

    // the history of the privacy event says the type was given through the dialog
    static boolean givenExplicitly(JSONObject privacy, String consentType) throws JSONException {
        JSONArray history = privacy == null ? new JSONArray() : privacy.getJSONArray("consent_history");
        for (int i = 0; i < history.length(); i++) {
            JSONObject entry = history.getJSONObject(i);
            if (consentType.equals(entry.getString("consent_type"))
                    && "given_explicit".equals(entry.getString("consent_status"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theDialogsAnswerIsCheckedAndKeptForTheNextStart() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        Alvotia.init(app);
        assertEquals("ready", Ready.await(app));
        Uploads.awaitEventsReady();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // accept, without a listener
        Alvotia.requestPrivacyConsent(dialog(activity, ConsentTypes.LOCATION, ConsentTypes.EVENTS).build());
        AlertDialog accept = awaitDialog(null);
        assertEquals("Your privacy", Shadows.shadowOf(accept).getTitle().toString());
        assertEquals("May we use your data?", Shadows.shadowOf(accept).getMessage().toString());
        assertEquals("Accept", accept.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Deny", accept.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        accept.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Set<String> location = Collections.singleton(ConsentTypes.LOCATION);
        for (int i = 0; i < 200 && ConsentAnswer.check(location).get(ConsentTypes.LOCATION) != ConsentState.GIVEN; i++) {
            Thread.sleep(100);
        }

        // deny, with a listener
        ConsentAnswer denied = new ConsentAnswer();
        Alvotia.requestPrivacyConsent(dialog(activity, ConsentTypes.EVENTS).build(), denied);
        awaitDialog(accept).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(Collections.singletonMap(ConsentTypes.EVENTS, ConsentState.DENIED), denied.await());

        Set<String> asked = new HashSet<String>(Arrays.asList(ConsentTypes.LOCATION, ConsentTypes.EVENTS,
                ConsentTypes.INSTALLED_APPS));
        Map<String, ConsentState> expected = new HashMap<String, ConsentState>();
        expected.put(ConsentTypes.LOCATION, ConsentState.GIVEN);
        expected.put(ConsentTypes.EVENTS, ConsentState.DENIED);
        expected.put(ConsentTypes.INSTALLED_APPS, ConsentState.UNDEFINED); // never asked: given by terms
        assertEquals(expected, ConsentAnswer.check(asked));
        assertTrue(EventBus2.getRequestQueue().isRequired()); // collection allowed

        // the change goes to the backend in the privacy event, with the bulk events
        JSONObject privacy = null;
        for (int i = 0; i < 200 && !givenExplicitly(privacy, ConsentTypes.LOCATION); i++) {
            Uploads.tickBulk();
            Uploads.pass(0);
            List<BackendStandIn.Received> sent = Uploads.received(backend, "privacy_consent_event");
            privacy = sent.isEmpty() ? null : sent.get(sent.size() - 1).event;
        }
        assertTrue(String.valueOf(privacy), givenExplicitly(privacy, ConsentTypes.LOCATION));
        assertEquals("given", privacy.getString("privacy_status"));
        backend.stop();

        // the next start reads the persisted choice back
        ConsentRepository persisted = new ConsentRepository(app);
        ConsentManager restarted = new ConsentManager.ConsentBuilder().setConsent(persisted.getConsentState())
                .setStore(persisted).setSettings(EventBus2.getSettings()).build();
        assertEquals(expected, restarted.getConsentStates(asked));

        // consent is not required here, so no limitation is announced
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Alvotia")) {
            assertFalse(item.msg, item.msg.startsWith("Running with limitations"));
        }
    }

    @Test
    public void theDialogOptionsNeedEveryText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNotNull(dialog(activity, ConsentTypes.LOCATION).build());
        try {
            dialog(activity, ConsentTypes.LOCATION).title("").build();
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The field 'Title' can't be empty or null", e.getMessage());
        }
        try {
            dialog(activity).build();
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The field 'Consent Types' can't be empty or null", e.getMessage());
        }
    }

    @Test
    public void theGlobalConsentIsGivenWhenNoTypeIsDenied() {
        assertEquals(Boolean.TRUE, ConsentState2.fromGrantedTypes(ConsentTypes.ALL, false).getGlobalConsent());
        assertEquals(Boolean.FALSE, ConsentState2.fromGrantedTypes(Collections.<String>emptySet(), false)
                .getGlobalConsent());
    }
}
