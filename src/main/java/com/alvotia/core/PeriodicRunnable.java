package com.alvotia.core;

/**
 * Runs the steps of a periodic {@link TaskRunner} once per period, each step on the result of the one before.
 * A step that throws stops the runner through {@link TaskRunner#fail(Throwable)}.
 */
public class PeriodicRunnable implements Runnable {

    public final TaskRunner taskRunner;

    public PeriodicRunnable(TaskRunner taskRunner) {
        this.taskRunner = taskRunner;
    }

    @Override
    public void run() {
        if (taskRunner.cancelled.get()) {
            return;
        }
        try {
            Object data = null;
            for (TaskRunner2 step : taskRunner.steps) {
                data = step.loader.convert(data);
            }
        } catch (Throwable throwable) {
            taskRunner.fail(throwable);
        }
    }
}
