package com.alvotia;

import android.os.Looper;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** A listener that keeps the Result it is given; {@link #await} runs the main looper until it comes. */
class AwaitedResult implements AlvotiaListener<String> {
    volatile Result<String> result;

    @Override
    public void onResult(Result<String> result) {
        this.result = result;
    }

    Result<String> await() throws InterruptedException {
        return await(0);
    }

    /** Waits up to 20 s, moving the (frozen) SystemClock on by the given step each turn. */
    Result<String> await(long clockStepMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (result == null && System.currentTimeMillis() < end) {
            if (clockStepMillis > 0) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(clockStepMillis));
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result;
    }

    /** Makes the call off the main thread, as an app's worker thread does, and gives what it returned. */
    static String offMain(Callable<String> call) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(call).get(20, TimeUnit.SECONDS);
        } finally {
            worker.shutdown();
        }
    }
}
