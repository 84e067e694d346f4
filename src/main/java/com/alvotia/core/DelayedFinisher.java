/*
 * Makes sure a broadcast receiver's PendingResult is finished at most once. Either finishNow
 * finishes it, or the task that scheduleFinish queues for seven seconds later does. Both paths
 * share the holder's atomic finished flag, so whichever runs first finishes the result and the
 * other does nothing. finishNow also cancels the queued task.
 */
package com.alvotia.core;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.concurrent.TimeUnit;

public class DelayedFinisher {

    static {
        CoreUtils.buildTag(DelayedFinisher.class);
    }

    public static final long TIMEOUT_DELAY_MS = TimeUnit.SECONDS.toMillis(7);

    public final PendingResultHolder pendingResult;
    public DelayedTask scheduler;

    public DelayedFinisher(Context context, String tag, BroadcastReceiver.PendingResult pendingResult) {
        // A null pending result leaves the holder null, which makes both scheduleFinish and
        // finishNow do nothing.
        this.pendingResult = pendingResult != null ? new PendingResultHolder(pendingResult) : null;
        context.getApplicationContext();
        this.scheduler = new DelayedTask();
    }

    public void scheduleFinish() {
        if (pendingResult == null) return;

        scheduler.schedule(
                new Runnable() {
                    @Override
                    public void run() {
                        PendingResultHolder holder = DelayedFinisher.this.pendingResult;
                        // the pending result is finished at most once
                        if (holder.finished.compareAndSet(false, true)) {
                            BroadcastReceiver.PendingResult result = holder.pendingResult;
                            if (result != null) {
                                result.finish();
                            }
                        }
                    }
                },
                TIMEOUT_DELAY_MS,
                TimeUnit.MILLISECONDS
        );
    }

    public void finishNow() {
        PendingResultHolder holder = this.pendingResult;
        if (holder != null) {
            if (holder.finished.compareAndSet(false, true)) {
                BroadcastReceiver.PendingResult result = holder.pendingResult;
                if (result != null) {
                    result.finish();
                }
            }
            // Cancelling stops the timeout task from firing later. If the task does run in a race,
            // the flag set above makes it skip the finish.
            scheduler.cancel();
        }
    }
}
