package com.alvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.alvotia.backend.BackendStandIn;
import com.alvotia.core.ApiTypes;
import com.alvotia.core.PrefsManager;
import com.alvotia.core.StartupTask;
import com.alvotia.core.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class InstallationIdTest {

    @Test
    public void theIdIsAStoredUuidThatEveryFormGives() throws Exception {
        new BackendStandIn();
        Application app = RuntimeEnvironment.getApplication();

        AwaitedResult beforeInit = new AwaitedResult();
        Alvotia.fetchInstallationId(beforeInit);
        assertFalse(beforeInit.await().isSuccessful());
        assertNull(beforeInit.result.getResult());

        // the start waits behind a held serial step: on the main thread the id is not there yet
        final CountDownLatch hold = new CountDownLatch(1);
        ApiTypes.SERIAL.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    hold.await();
                } catch (InterruptedException ignored) {
                }
            }
        });
        Alvotia.init(app);
        assertNull(Alvotia.getInstallationId());
        assertTrue(logged("installationId not available yet. This method will not wait because it is being "
                + "called from the main thread."));
        hold.countDown();
        assertEquals("ready", Ready.await(app));

        AwaitedResult fetched = new AwaitedResult();
        Alvotia.fetchInstallationId(fetched);
        assertTrue(fetched.await().isSuccessful());
        final String id = fetched.result.getResult();
        assertEquals(id, UUID.fromString(id).toString());
        assertTrue(logged("Installation Id: " + id));

        AwaitedResult requestToken = new AwaitedResult();
        Alvotia.generateRequestToken(requestToken);
        assertEquals(id, requestToken.await().getResult());
        assertEquals(id, Alvotia.getInstallationId());
        assertEquals(id + " " + id, AwaitedResult.offMain(new Callable<String>() {
            @Override
            public String call() {
                return Alvotia.getInstallationId(1000) + " " + Alvotia.generateRequestTokenSync();
            }
        }));

        // the waiting forms end when the first device-state upload is counted, or at the timeout (10 s)
        AwaitedResult waited = new AwaitedResult();
        AwaitedResult waitedToken = new AwaitedResult();
        Alvotia.fetchInstallationId(true, waited);
        Alvotia.generateRequestToken(true, waitedToken);
        Thread.sleep(500);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(waited.result);
        assertEquals(id, waited.await(500).getResult());
        assertTrue(waited.result.isSuccessful());
        assertEquals(id, waitedToken.await(500).getResult());

        // the prefs-encrypting migration runs again on entries already stored in their wrapped form (a start
        // that stopped before it stored its version), and the next start still reads the stored id back through
        // a new PrefsManager instead of making another
        new StartupTask(app).run();
        PrefsManager running = PrefsManager.instance;
        PrefsManager.instance = null;
        try {
            assertEquals(id, StringUtils.getOrCreateInstallId(app));
        } finally {
            PrefsManager.instance = running;
        }
    }

    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }
}
