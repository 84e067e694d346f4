package com.alvotia.core;

/**
 * Advances the task runner and hands any throwable back to it.
 */
public class CallbackRunnable implements Runnable {

    public final TaskRunner taskRunner;

    public CallbackRunnable(TaskRunner taskRunner) {
        this.taskRunner = taskRunner;
    }


    @Override public void run() {
        try {
            taskRunner.runNext(null);
        } catch (Throwable throwable) {
            taskRunner.fail(throwable);
        }
    }
}
