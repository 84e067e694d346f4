package com.alvotia.core;

public class ServiceStarter extends LockedTask {
    public final SensorSnapshotManager owner;

    public ServiceStarter(SensorSnapshotManager owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        this.owner.runSafely(new Runnable() {
            @Override
            public void run() {
                SensorSnapshotManager.handleLocationTimeout(ServiceStarter.this.owner, Status.ofMode(7));
            }
        });
    }
}
