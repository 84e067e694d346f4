package com.alvotia;

import android.content.Context;

import com.alvotia.core.ResultCallback5;
import com.alvotia.core.TrackingDispatcher;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Waits at the SDK's ready gate and tells which way it opened. */
class Ready implements ResultCallback5 {
    final CountDownLatch latch = new CountDownLatch(1);
    volatile String outcome;

    static String await(Context context) throws InterruptedException {
        Ready ready = new Ready();
        TrackingDispatcher.runWhenReady(context, ready);
        ready.latch.await(20, TimeUnit.SECONDS);
        return ready.outcome;
    }

    @Override
    public void onSuccess() {
        outcome = "failed";
        latch.countDown();
    }

    @Override
    public void onDone() {
        outcome = "ready";
        latch.countDown();
    }

    @Override
    public void onDoneWithMessage(String message) {
    }

    @Override
    public void onCancel() {
    }
}
