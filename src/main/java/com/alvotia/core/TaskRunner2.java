/*
 * Runs one conversion of a value through the configured Converter on a TaskExecutor and reports
 * the outcome to a ResultCallback. The shared done flag makes this one-shot: the first of result,
 * error or cancel to set it wins. After that, no callback fires and submit does nothing. submit,
 * the wrapped task and cancel all coordinate through the task field and done.
 */
package com.alvotia.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class TaskRunner2 {
    public final Fields accessor;
    public TaskExecutor executor;
    public Converter loader;
    /**
     * Nothing here resets it, so each runner handles one completed submit.
     */
    public final AtomicBoolean done;
    /**
     * The last submitted task, which cancel reads.
     */
    public LockedTask task;

    public TaskRunner2(Fields fields) {
        accessor = fields;
        loader = Fields.getLoader(fields);
        executor = Fields.getExecutor(fields);
        Fields.getTimeoutMillis(fields);
        task = null;
        done = new AtomicBoolean(false);
    }

    /**
     * timeoutMillis and delegate only go into the TimingState handed to the executor. The
     * conversion itself runs whenever the executor runs the task.
     */
    public void submit(Object value, final boolean delegate, long timeoutMillis, final ResultCallback callback) {
        if (!this.done.get()) {
            this.task = new LockedTask() {
                @Override
                public void execute() {
                    try {
                        Object finalOutput = loader.convert(value);
                        // compareAndSet lets only the first finisher report, so a task that
                        // completes after cancel stays silent.
                        if (done.compareAndSet(false, true) && callback != null) {
                            callback.onResult(finalOutput);
                        }
                    } catch (Throwable throwable) {
                        // Any Throwable from the converter, errors included, goes to onError under
                        // the same once-only rule.
                        if (done.compareAndSet(false, true) && callback != null) {
                            callback.onError(throwable);
                        }
                    }
                }
            };

            TimingState secondState = new TimingState();
            secondState.endTime = timeoutMillis == 0L ? 0L : timeoutMillis;
            secondState.active = delegate;
            secondState.listener = new TimeoutCallback(this, callback);

            executor.execute(this.task, secondState);
        }
    }

    public void cancel() {
        LockedTask task = this.task;
        // Only a task that is still pending is cancelled. A finished or absent task leaves done as
        // it is.
        if (task != null && task.pending) {
            // Sets cancelled under the task's own lock, so code that synchronizes on the task sees
            // it.
            synchronized (task) {
                task.cancelled = true;
            }
            // Marking done blocks both callbacks and any later submit.
            done.set(true);
        }
    }

    /**
     * Also updates the Fields object, so both hold the same executor.
     */
    public void setExecutor(TaskExecutor executor) {
        this.executor = executor;
        this.accessor.executor = executor;
    }

    public interface ResultCallback<T> {
        void onResult(T result);

        void onError(Throwable throwable);
    }

    /**
     * Lets the executor fail this step (timeout, rejection) and tell the step's callback once.
     */
    public static class TimeoutCallback implements TimingState.Callback {
        public final TaskRunner2 runner;
        public final ResultCallback listener;

        public TimeoutCallback(TaskRunner2 runner, ResultCallback listener) {
            this.runner = runner;
            this.listener = listener;
        }
    }

    public static class Fields {
        public Converter loader = null;
        public TaskExecutor executor = null;

        /**
         * Always 0, and the constructor discards the result.
         */
        public static long getTimeoutMillis(Fields fields) {
            return 0;
        }

        public static TaskExecutor getExecutor(Fields fields) {
            return fields.executor;
        }

        public static Converter getLoader(Fields fields) {
            return fields.loader;
        }
    }
}
