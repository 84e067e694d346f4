/*
 * A LockedTask whose execute passes the owner's runSafely a runnable. That runnable calls
 * SensorSnapshotManager.handleMotionTimeout with the owner and Status.ofMode(11).
 */
package com.alvotia.core;

public class DispatchTask2 extends LockedTask {

    public final SensorSnapshotManager owner;

    public DispatchTask2(SensorSnapshotManager owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        owner.runSafely(new Runnable() {
            @Override
            public void run() {
                SensorSnapshotManager.handleMotionTimeout(owner, Status.ofMode(11));
            }
        });
    }
}
