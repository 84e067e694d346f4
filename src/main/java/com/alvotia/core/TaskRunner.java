package com.alvotia.core;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class TaskRunner {

    public static final int DEFAULT_FLAGS = 0;

    static {
        CoreUtils.buildTag(TaskRunner.class);
    }

    public final Builder builder;
    public final SdkException preError;
    public final LinkedList<TaskRunner2> steps;
    public final TaskRunner2 finalStep;
    public final TaskRunner2 errorStep;
    public final long timeoutMs;
    public final long delayMs;
    public final long periodMs;
    public final Thread.UncaughtExceptionHandler uncaughtHandler;
    public final AtomicBoolean cancelled;
    public final AtomicLong startTime;
    public final AtomicReference<ScheduledFuture> scheduled;
    public final AtomicBoolean started;

    public TaskRunner(Builder builder) {
        this.builder = builder;

        this.preError = Builder.getErrorHandler(builder);
        this.steps = new LinkedList<TaskRunner2>(Builder.getSteps(builder));
        this.finalStep = Builder.getErrorStep(builder);
        this.errorStep = Builder.getFinalStep(builder);
        this.timeoutMs = Builder.getTimeout(builder);
        this.delayMs = Builder.getDelay(builder);
        this.periodMs = Builder.getPeriod(builder);
        this.uncaughtHandler = Builder.getUncaughtHandler(builder);

        this.cancelled = new AtomicBoolean(false);
        this.startTime = new AtomicLong(0);
        this.scheduled = new AtomicReference<ScheduledFuture>(null);
        this.started = new AtomicBoolean(false);
    }

    public void start() {
        if (preError != null) {
            fail(preError);
            return;
        }

        if (startTime.compareAndSet(0, SystemClock.elapsedRealtime())) {
            if (periodMs > 0) {
                final PeriodicRunnable task = new PeriodicRunnable(this);
                final TimeoutExecutor scheduler = ApiTypes.GLOBAL;
                ScheduledFuture future;
                try {
                    future = scheduler.scheduler.scheduleAtFixedRate(task, delayMs, periodMs, TimeUnit.MILLISECONDS);
                } catch (Throwable e) {
                    TimeoutExecutor.notifyFailure(null, e);
                    future = null;
                }
                scheduled.compareAndSet(null, future);
            } else if (delayMs > 0) {
                final CallbackRunnable task = new CallbackRunnable(this);
                final TimingState attributes = new TimingState();
                attributes.startTime = delayMs;
                steps.peek().executor.execute(task, attributes);
            } else {
                runNext(null);
            }
        }
    }

    public final void runNext(Object data) {
        if (!cancelled.get()) {
            final TaskRunner2 step = steps.peek() != null ? steps.pop() : null;
            if (step != null) {
                final TaskRunner2.ResultCallback callback = new TaskRunner2.ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        runNext(result);
                    }

                    @Override
                    public void onError(Throwable error) {
                        step.cancel();
                        fail(error);
                    }
                };

                long timeout = timeoutMs;
                if (timeoutMs != 0) {
                    long elapsed = 0;
                    long oldStartTime = startTime.get();
                    if (oldStartTime != 0) {
                        elapsed = SystemClock.elapsedRealtime() - oldStartTime;
                    }
                    timeout -= elapsed;
                }
                step.submit(data, started.get(), timeout, callback);
            } else {
                cancelled.set(true);
                if (finalStep != null) {
                    final TaskRunner2.ResultCallback callback = new ExceptionRelay(this);
                    finalStep.submit(data, started.get(), 0, callback);
                }
            }
        }
    }

    public final void fail(Throwable error) {
        cancelled.set(true);
        if (errorStep != null) {
            final TaskRunner2.ResultCallback callback = new TaskRunner2.ResultCallback() {
                @Override
                public void onResult(Object result) {
                }

                @Override
                public void onError(Throwable error) {
                    boolean isFatal = SdkException.isRecoverable(error);
                    if (isFatal && uncaughtHandler != null) {
                        uncaughtHandler.uncaughtException(Thread.currentThread(), error);
                    }
                }
            };
            errorStep.submit(error, started.get(), 0, callback);
        }

        boolean isFatal = SdkException.isRecoverable(error);
        if (isFatal && uncaughtHandler != null) {
            uncaughtHandler.uncaughtException(Thread.currentThread(), error);
        }
    }

    public void cancel() {
        if (cancelled.compareAndSet(false, true)) {
            final TaskRunner2 step = steps.peek();
            if (step != null) {
                step.cancel();
            }
        }
        final ScheduledFuture task = scheduled.get();
        if (task != null) {
            task.cancel(false);
            scheduled.set(null);
        }
    }

    public static class Builder {

        public List<TaskRunner2> steps = new ArrayList<>();
        public SdkException errorHandler;
        public TaskRunner2 finalStep;
        public TaskRunner2 errorStep;
        public long timeout = 0;
        public long delay = 0;
        public long period = 0;
        public TaskExecutor executor;
        public Thread.UncaughtExceptionHandler uncaughtHandler = null;

        public Builder addStep(Converter task) {
            final TaskRunner2.Fields builder = new TaskRunner2.Fields();
            builder.loader = task;
            final TaskRunner2 runner = new TaskRunner2(builder);
            this.steps.add(runner);
            return this;
        }

        public Builder addStep(Runnable runnable) {
            if (runnable == null) {
                return addStep((Converter) null);
            } else {
                final Converter task = new AbstractVoidTask() {
                    @Override
                    public void run() {
                        runnable.run();
                    }
                };
                return addStep(task);
            }
        }

        public Builder setErrorStep(Converter task) {
            final TaskRunner2.Fields builder = new TaskRunner2.Fields();
            builder.loader = task;
            this.errorStep = new TaskRunner2(builder);
            return this;
        }

        public Builder setFinalStep(ErrorCallback task) {
            final TaskRunner2.Fields builder = new TaskRunner2.Fields();
            builder.loader = task;
            this.finalStep = new TaskRunner2(builder);
            return this;
        }

        public TaskRunner build() {
            final TaskRunner runner = this.createRunner();
            runner.started.compareAndSet(false, true);
            runner.start();
            return runner;
        }

        public TaskRunner createRunner() {
            try {
                if (executor == null) {
                    executor = ApiTypes.GLOBAL;
                }
                this.applyDefaultExecutor(executor);

                if (ApiLevels.isNullOrEmpty(steps)) {
                    throw new IllegalArgumentException("Argument cannot be null or empty");
                }

                for (TaskRunner2 task : this.steps) {
                    this.validateStep(task);
                }
                this.validateStep(errorStep);
                this.validateStep(finalStep);

                ApiLevels.checkNotNull(Long.valueOf(timeout));
                ApiLevels.checkNotNull(Long.valueOf(delay));
                ApiLevels.checkNotNull(Long.valueOf(period));
                ApiLevels.checkNotNull(timeout);
                ApiLevels.checkNotNull(delay);
                ApiLevels.checkNotNull(period);
            } catch (Exception e) {
                this.errorHandler = new SdkException("Invalid Task", e);
            }

            return new TaskRunner(this);
        }

        public final void applyDefaultExecutor(TaskExecutor defaultExecutor) {
            for (TaskRunner2 task : this.steps) {
                if (task.executor == null) {
                    task.executor = defaultExecutor;
                    task.accessor.executor = defaultExecutor;
                }
            }
            if (errorStep != null && errorStep.executor == null) {
                errorStep.setExecutor(defaultExecutor);
            }
            if (finalStep != null && finalStep.executor == null) {
                finalStep.setExecutor(defaultExecutor);
            }
        }

        public final void validateStep(TaskRunner2 task) {
            if (task != null) {
                ApiLevels.checkNotNull(task.executor);
                ApiLevels.checkNotNull(task.loader);
                ApiLevels.checkNotNull(0L);
            }
        }

        public static Thread.UncaughtExceptionHandler getUncaughtHandler(Builder builder) {
            return builder.uncaughtHandler;
        }

        public static TaskRunner2 getErrorStep(Builder builder) {
            return builder.errorStep;
        }

        public static long getPeriod(Builder builder) {
            return builder.period;
        }

        public static long getDelay(Builder builder) {
            return builder.delay;
        }

        public static TaskRunner2 getFinalStep(Builder builder) {
            return builder.finalStep;
        }

        public static long getTimeout(Builder builder) {
            return builder.timeout;
        }

        public static List getSteps(Builder builder) {
            return builder.steps;
        }

        public static SdkException getErrorHandler(Builder builder) {
            return builder.errorHandler;
        }
    }
}
