/*
 * Runs an action in one of three ways chosen from its TimingState. It is delayed on the scheduler
 * when startTime is positive, run inline on the calling thread when that is allowed, and otherwise
 * submitted to the executor. When endTime is positive, a separate watcher task waits on the
 * resulting future for that many milliseconds and reports any failure. notifyFailure converts each
 * failure into an SdkException subtype and passes it to the callback's ResultCallback at most
 * once, guarded by the runner's done flag.
 */
package com.alvotia.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TimeoutExecutor implements TaskExecutor {

    public final String threadNamePrefix;

    public final ExecutorService executor;

    public final ScheduledExecutorService scheduler;
    public final boolean allowMainThread;

    public TimeoutExecutor(String threadNamePrefix,
                           ExecutorService executor,
                           ScheduledExecutorService scheduler,
                           boolean allowMainThread) {
        this.executor = executor;
        this.threadNamePrefix = threadNamePrefix;
        this.scheduler = scheduler;
        this.allowMainThread = allowMainThread;
    }

    @Override
    public void execute(Runnable action, final TimingState timing) {
        final TimingState.Callback callback = timing.listener;

        // A negative timeout is reported before anything runs. Zero means no timeout watching at
        // all.
        if (timing.endTime < 0) {
            notifyFailure(callback, new CoreException("Negative timeout."));
            return;
        }

        try {
            final Future<?> pending;

            // Example: with startTime 500 and endTime 2000, the action is scheduled after 500 ms.
            // The watcher's 2000 ms wait starts around submission, so the action has roughly 1500
            // ms of run time before a timeout is reported.
            if (timing.startTime > 0L) {
                pending = scheduler.schedule(action, timing.startTime, TimeUnit.MILLISECONDS);
            } else {
                Thread currentThread = Thread.currentThread();
                // On a thread whose name starts with threadNamePrefix, the action runs inline
                // instead of being queued on the executor again.
                boolean onTaskExecutorThread = currentThread.getName().startsWith(threadNamePrefix);
                boolean callOnCurrentThread = allowMainThread && !ApiLevels.isLegacyApi();
                // Inline runs require timing.active. They skip both the executor and the timeout
                // watcher, and an exception from the action reaches the outer catch.
                boolean shouldRunInCurrentContext = timing.active && (onTaskExecutorThread || callOnCurrentThread);

                if (shouldRunInCurrentContext) {
                    action.run();
                    return;
                }

                // Without a positive endTime, a failure inside a submitted action is never
                // reported, because nothing reads the future.
                pending = executor.submit(action);
            }

            if (timing.endTime > 0L) {
                ApiTypes.taskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A timeout ends only the wait; the action is not cancelled here and
                            // keeps running. An exception thrown by the action arrives as an
                            // ExecutionException.
                            pending.get(timing.endTime, TimeUnit.MILLISECONDS);
                        } catch (Throwable error) {
                            notifyFailure(callback, error);
                        }
                    }
                }, new TimingState());
            }
        } catch (Throwable error) {
            notifyFailure(callback, error);
        }
    }

    public static void notifyFailure(TimingState.Callback callback, Throwable failure) {
        if (null == callback) {
            return;
        }

        SdkException problem;

        // Rejection, timeout and interruption each get a fixed message; an InterruptedException is
        // reported as a timeout.
        if (failure instanceof RejectedExecutionException) {
            problem = new SdkException("ThreadPool rejected request", failure);
        } else if (failure instanceof TimeoutException || failure instanceof InterruptedException) {
            problem = new CoreException("Request reached timeout");
        } else if (failure instanceof SdkException) {
            problem = (SdkException) failure;
        } else if (failure instanceof ExecutionException) {
            // Unwraps the cause. An ExecutionException around an IllegalStateException becomes a
            // WrappedException built from that IllegalStateException, while a wrapped SdkException
            // passes through unchanged.
            Throwable cause = failure.getCause();
            Throwable candidate = null != cause ? cause : failure;

            if (candidate instanceof SdkException) {
                problem = (SdkException) candidate;
            } else {
                problem = new WrappedException(SdkException.describe(candidate), candidate);
            }
        } else {
            problem = new WrappedException(SdkException.describe(failure), failure);
        }

        // The callback must be a TaskRunner2.TimeoutCallback; the cast fails for any other
        // Callback type.
        TaskRunner2.TimeoutCallback taskCallback = (TaskRunner2.TimeoutCallback) callback;
        TaskRunner2 runner = taskCallback.runner;
        TaskRunner2.ResultCallback listener = taskCallback.listener;
        // Only the first caller that flips the runner's done flag from false to true reaches
        // onError. Later failures for the same runner are dropped.
        if (runner.done.compareAndSet(false, true) && null != listener) {
            listener.onError(problem);
        }
    }
}
