package com.alvotia.core;

/**
 * Runs a component's reset step when the location controller times out (the component was handed a
 * {@link NoopEvent}).
 */
public class NoopEventTask implements Runnable {

    public final ErrorReportingBase owner;

    public NoopEventTask(ErrorReportingBase owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onReset();
    }
}
