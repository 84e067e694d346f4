/*
 * Runnable that calls onIdle on the given ErrorReportingBase, so that call runs on whichever
 * thread executes the task.
 */
package com.alvotia.core;

public class OwnerTask implements Runnable {

    public final ErrorReportingBase owner;

    public OwnerTask(ErrorReportingBase owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.onIdle();
    }
}
