/*
 * Runnable that sets its owner's status field to 2, then calls onRelease, then dispatches an
 * EmptyEvent, in that order.
 */
package com.alvotia.core;

public class SetStateTask implements Runnable {
    public final ErrorReportingBase owner;

    public SetStateTask(ErrorReportingBase owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.status = 2;
        owner.onRelease();
        owner.dispatchEvent(new EmptyEvent());
    }
}
