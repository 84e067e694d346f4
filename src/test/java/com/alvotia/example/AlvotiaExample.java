package com.alvotia.example;

import com.alvotia.Alvotia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Boots {@link ExampleApp} under Robolectric and makes the SDK's public calls with sample input, printing what
 * comes back. Not part of {@code mvn test}; the README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class AlvotiaExample {

    @Test
    public void run() throws Exception {
        Thread.sleep(3000);
        System.out.println("[example] installation id: " + Alvotia.getInstallationId());
    }
}
