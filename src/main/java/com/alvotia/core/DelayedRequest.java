package com.alvotia.core;

import android.os.SystemClock;

public class DelayedRequest {
    public final Marker7 listener;
    public long lastTickMillis;
    public long intervalMillis;
    public final Runnable tickRunnable;
    public TaskRunner request;

    static {
        CoreUtils.buildTag(DelayedRequest.class);
    }

    public DelayedRequest(long lastTickMillis, long intervalMillis, Marker7 listener) {
        this.listener = listener;
        this.lastTickMillis = lastTickMillis;
        this.intervalMillis = intervalMillis;
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    DelayedRequest.this.lastTickMillis = SystemClock.elapsedRealtime();
                    if (DelayedRequest.this.listener != null) {
                        ((DataSourceWrapper)DelayedRequest.this.listener).onTick(DelayedRequest.this.lastTickMillis);
                    }
                } catch (Throwable throwable) {
                    ((DataSourceWrapper)DelayedRequest.this.listener).onError(throwable);
                }
            }
        };
    }

    public void schedule() {
        long currentElapsedTime = SystemClock.elapsedRealtime();
        long elapsedTimeHavingLastTick = currentElapsedTime - lastTickMillis;

        if (elapsedTimeHavingLastTick < 0 || lastTickMillis == 0) {
            elapsedTimeHavingLastTick = intervalMillis;
        }

        // First run waits out the rest of the current interval, but at least 100 ms.
        TaskRunner.Builder builder = new TaskRunner.Builder();
        builder.executor = ApiTypes.GLOBAL;
        builder.delay = Math.max(100L, intervalMillis - elapsedTimeHavingLastTick);
        builder.period = intervalMillis;
        TaskRunner task = builder
                .addStep(tickRunnable)
                .setFinalStep(new ErrorCallback() {
                    @Override
                    public void onError(Throwable throwable) {
                        if (listener != null) {
                            ((DataSourceWrapper)listener).onError(throwable);
                        }
                    }
                })
                .build();

        request = task;
    }
}
