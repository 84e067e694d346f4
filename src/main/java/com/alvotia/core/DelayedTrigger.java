/*
 * Runs an expiry action once a deadline passes, checking in ticks no longer than a throttle
 * interval. extendDeadline sets the deadline and starts the tick chain if none is running. Each
 * tick calls reschedule, which either posts another tick or, once no time is left, clears the
 * deadline and posts the expiry action. Work goes to the LooperHandler when one is given,
 * otherwise to a TaskRunner on the GLOBAL executor.
 */
package com.alvotia.core;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class DelayedTrigger {
    public LockedTask expiryAction;
    public TaskRunner scheduledTask;
    public long deadline;
    public boolean scheduled;
    public LooperHandler scheduler;
    public Runnable tickRunnable;
    public long throttleInterval;

    public DelayedTrigger(LooperHandler looperHandler, LockedTask lockedTask) {
        this.scheduler = looperHandler;
        this.expiryAction = lockedTask;
        this.tickRunnable = new Runnable() {
            public void run() {
                DelayedTrigger.this.reschedule();
            }
        };
    }

    /**
     * Zeroing the deadline makes the next tick end the chain instead of firing. The action's
     * cancelled flag is set under that action's own lock, and any TaskRunner created so far is
     * cancelled.
     */
    public synchronized void cancel() {
        this.deadline = 0;
        if (this.expiryAction != null) {
            synchronized (this.expiryAction) {
                this.expiryAction.cancelled = true;
            }
        }
        if (this.scheduledTask != null) {
            this.scheduledTask.cancel();
        }
    }

    /**
     * Example: j = 60000 sets a deadline one minute ahead with ticks of max(6000, 10000) = 10000
     * ms, while j = 300000 gives 30000 ms ticks. A later call while the chain is running only
     * moves the deadline, and the next tick picks it up.
     */
    public synchronized void extendDeadline(long j) {
        this.deadline = j + SystemClock.elapsedRealtime();
        this.throttleInterval = Math.max(j / 10, 10000);
        if (!this.scheduled) {
            this.scheduled = true;
            reschedule();
        }
    }

    public final synchronized void reschedule() {
        // min is computed before the zero check and goes negative once the deadline has passed,
        // which sends control to the else branch. For example, a deadline 25 s away with a 10 s
        // throttle posts a 10 s tick.
        long min = Math.min(this.deadline - SystemClock.elapsedRealtime(), this.throttleInterval);
        if (this.deadline != 0) {
            if (min > 0) {
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                if (this.scheduler != null) {
                    this.scheduler.postDelayed(this.tickRunnable, min, timeUnit);
                } else {
                    TaskRunner.Builder builder = new TaskRunner.Builder();
                    builder.executor = ApiTypes.GLOBAL;
                    TaskRunner.Builder delayedBuilder = builder.addStep(this.tickRunnable);
                    delayedBuilder.delay = timeUnit.toMillis(min);
                    TaskRunner task = delayedBuilder.build();
                    this.scheduledTask = task;
                }
            } else {
                this.deadline = 0;
                if (this.scheduler != null) {
                    this.scheduler.post(this.expiryAction);
                } else {
                    TaskRunner.Builder builder = new TaskRunner.Builder();
                    builder.executor = ApiTypes.GLOBAL;
                    TaskRunner task = builder.addStep(this.expiryAction).build();
                    this.scheduledTask = task;
                }
                this.scheduled = false;
            }
        } else {
            this.scheduled = false;
        }
    }
}
