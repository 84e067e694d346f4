package com.alvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alvotia.core.ConfigFactory;
import com.alvotia.core.SdkState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void initReadsTheAppsResourcesAndOpensTheReadyGate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Alvotia.init(app);

        assertEquals("ready", Ready.await(app));
        assertTrue(SdkState.initialized.get());
        assertEquals("example-app-id", ConfigFactory.create(app).getOptions().getAppId());
    }
}
