/*
 * Dispatches the owner's sessionActive flag as a BooleanValue, read when run executes, not when
 * the task is built.
 */
package com.alvotia.core;

public class ReportTask implements Runnable {
    public final Dispatcher owner;

    public ReportTask(Dispatcher dispatcher) {
        this.owner = dispatcher;
    }

    @Override
    public void run() {
        owner.dispatcher.dispatch(new BooleanValue(owner.sessionActive));
    }
}
