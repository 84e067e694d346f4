package com.alvotia.core;

public class WrappedTaskRunner implements Runnable {
    public final ErrorReportingBase.StartTask task;

    public WrappedTaskRunner(ErrorReportingBase.StartTask taskStarter) {
        this.task = taskStarter;
    }

    @Override
    public void run() {
        this.task.outer.state = 5;
        this.task.dispatcher.dispatch(new BaseEvent());
    }
}
