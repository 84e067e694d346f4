package com.alvotia;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** What setAccountId and setAddress do with the values they are given, before anything is stored. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndAddressArgumentsTest {

    @Test
    public void anEmptyAccountIdAndANullAddressAreRefusedAndPersonalDataIsFlagged() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Alvotia.init(app);
        assertEquals("ready", Ready.await(app));

        Alvotia.setAccountId("");
        Alvotia.setAddress(null);
        Alvotia.setAccountId("someone@example.com");
        Alvotia.setAccountId("529.982.247-25");
        Alvotia.setAccountId("52998224725");
        Alvotia.setAccountId("123.456.789-00");
        Alvotia.setAccountId("a1b2c3");
        int refused = 0;
        int errors = 0;
        int warnings = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Alvotia")) {
            if (item.msg.startsWith("Invalid accountId received: account won't be set")
                    || item.msg.startsWith("Null Address received: user address won't be set")) {
                assertEquals(Log.WARN, item.type);
                refused++;
            } else if (item.msg.startsWith("Invalid accountId received")) {
                assertEquals(Log.ERROR, item.type);
                errors++;
            } else if (item.msg.startsWith("Possible invalid accountId")) {
                warnings++;
            }
        }
        assertEquals(2, refused);
        assertEquals(3, errors);
        assertEquals(1, warnings);
    }
}
