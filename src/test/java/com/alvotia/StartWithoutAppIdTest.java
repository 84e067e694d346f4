package com.alvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alvotia.core.SdkState;
import com.alvotia.core.TrackingDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartWithoutAppIdTest {

    @Test
    public void initWithoutAnAppIdIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Alvotia.init(app, new AlvotiaOptions.Builder().build(), true);

        assertTrue(TrackingDispatcher.initialized);
        assertFalse(SdkState.initialized.get());
        assertEquals("failed", Ready.await(app));
    }
}
