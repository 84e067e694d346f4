/*
 * Runnable that sets the wrapped task's status to 5, then dispatches a new BaseEvent through that
 * task's dispatcher.
 */
package com.alvotia.core;

public class WrappedTaskRunner implements Runnable {
    public final ErrorReportingBase task;

    public WrappedTaskRunner(ErrorReportingBase taskStarter) {
        this.task = taskStarter;
    }

    @Override
    public void run() {
        this.task.status = 5;
        this.task.dispatcher.dispatch(new BaseEvent());
    }
}
