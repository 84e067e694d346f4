/*
 * LockedTask whose execute hands a Runnable to the manager's runSafely; that Runnable calls
 * SensorSnapshotManager.handleWifiTimeout with the same manager and Status.ofMode(12).
 */
package com.alvotia.core;

public class ScheduledTask extends LockedTask {

    public final SensorSnapshotManager executor;

    public ScheduledTask(final SensorSnapshotManager sensorSnapshotManager) {
        this.executor = sensorSnapshotManager;
    }

    @Override
    public void execute() {
        this.executor.runSafely(new Runnable() {
            @Override
            public void run() {
                SensorSnapshotManager.handleWifiTimeout(executor, Status.ofMode(12));
            }
        });
    }
}
