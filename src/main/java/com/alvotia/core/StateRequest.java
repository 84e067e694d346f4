package com.alvotia.core;

import java.util.concurrent.TimeUnit;

public class StateRequest implements Runnable {

    public final DeviceStateReporter reporter;
    public final LongCallback callback;


    public StateRequest(DeviceStateReporter reporter, LongCallback callback) {
        this.reporter = reporter;
        this.callback = callback;
    }

    @Override
    public void run() {
        Long id = reporter.deviceId;
        if (id != null) {
            callback.onValue(id);
        } else {
            reporter.pendingRequests.add(callback);
            reporter.eventBus
                .getChannel(DeviceStateReporter.eventTag)
                .postDelayed(
                    new StateTimeoutTask(this),
                    reporter.settings.getLong(StringConstants10.stringConstant224, DeviceStateReporter.timeoutMillis),
                    TimeUnit.MILLISECONDS);
        }
    }
}
