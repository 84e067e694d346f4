package com.alvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;

import com.alvotia.backend.BackendStandIn;
import com.alvotia.core.CountingResult;
import com.alvotia.core.EventBus2;
import com.alvotia.core.StringConstants13;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class UniqueRequestTokenTest {

    @Test
    public void eachCallSealsANewTokenAndTheWaitingFormEndsWithTheDeviceStateUpload() throws Exception {
        // the stand-in refuses every upload: a failed upload of the device-state event also ends the wait
        new BackendStandIn().status = 503;
        Application app = RuntimeEnvironment.getApplication();

        AwaitedResult beforeInit = new AwaitedResult();
        Alvotia.generateUniqueRequestToken(beforeInit);
        assertFalse(beforeInit.await().isSuccessful());

        Alvotia.init(app);
        assertEquals("ready", Ready.await(app));
        assertNull(Alvotia.generateUniqueRequestTokenSync());  // never on the main thread

        AwaitedResult listened = new AwaitedResult();
        Alvotia.generateUniqueRequestToken(listened);
        assertTrue(listened.await().isSuccessful());
        String first = sealed(listened.result.getResult());
        String second = sealed(AwaitedResult.offMain(new Callable<String>() {
            @Override
            public String call() {
                return Alvotia.generateUniqueRequestTokenSync();
            }
        }));
        String third = sealed(AwaitedResult.offMain(new Callable<String>() {
            @Override
            public String call() {
                return Alvotia.generateUniqueRequestTokenSync(1000);
            }
        }));
        assertNotEquals(first, second);
        assertNotEquals(second, third);

        // the waiting form answers once the upload of the device-state event is counted, even a failed one
        AwaitedResult waiting = new AwaitedResult();
        Alvotia.generateUniqueRequestToken(true, waiting);
        Thread.sleep(500);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(waiting.result);
        CountingResult.CountingResultBuilder failed = new CountingResult.CountingResultBuilder();
        failed.incrementTypeCount(StringConstants13.KEY_DEVICE_STATE);
        EventBus2.getDispatcherService().dispatch(new CountingResult(failed));
        assertEquals(Boolean.FALSE, uploadRecorded(Boolean.FALSE));
        // well before the 10 s timeout: the listener gets its token after the callback delay (2 s)
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(waiting.result.isSuccessful());
        assertNotEquals(third, sealed(waiting.result.getResult()));

        CountingResult.CountingResultBuilder sent = new CountingResult.CountingResultBuilder();
        sent.incrementCount(StringConstants13.KEY_DEVICE_STATE);
        EventBus2.getDispatcherService().dispatch(new CountingResult(sent));
        assertEquals(Boolean.TRUE, uploadRecorded(Boolean.TRUE));
    }

    /** Waits until the SDK's record of the device-state upload reads as expected, and gives what it reads. */
    private static Boolean uploadRecorded(Boolean expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!expected.equals(EventBus2.getStorage().getResult().value) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return EventBus2.getStorage().getResult().value;
    }

    /** Checks the layout CryptoUtil.encryptAuthenticated writes: 0, the 256-byte RSA block, IV, ciphertext, MAC. */
    private static String sealed(String token) {
        byte[] raw = Base64.decode(token, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        assertEquals(0, raw[0]);
        int ciphertext = raw.length - 1 - 256 - 16 - 16;
        assertTrue(ciphertext > 0 && ciphertext % 16 == 0);
        return token;
    }
}
