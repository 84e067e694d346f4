package com.alvotia.core;

/**
 * Takes the scan results (EventBatch) into the SensorSnapshotManager that owns it, as the newest snapshot.
 */
public abstract class LocationEventHandler extends WeakListener<EventBatch> {

    public LocationEventHandler(ErrorReportingBase owner) {
        super(owner);
    }

    @Override
    public void onEvent(EventBatch event) {
        SensorSnapshotManager manager = (SensorSnapshotManager) reference.get();
        ConfigState state = manager.providerStates.get(EventBatch.class);
        if (state == null) return;

        if (state.enabled) {
            state.enabled = false;
            state.flag = true;
        }

        DelayedTrigger locationTimer = manager.locationTimer;
        if (locationTimer != null) {
            locationTimer.cancel();
        }

        LocationSnapshot2.Builder builder = new LocationSnapshot2.Builder();
        builder.configs = event.items;
        builder.timestamp = event.timestamp;
        builder.enabled = event.flag;
        LocationSnapshot2 snapshot = new LocationSnapshot2(builder);
        if (manager.isWithinMaxAge(event.timestamp)) {
            manager.locationSnapshot = snapshot;
            manager.changedFlags.put(0, true);
            state.flag = true;
        }

        manager.flushRequests();
    }

    @Override
    public void onError(Status status) {
        SensorSnapshotManager.handleLocationTimeout((SensorSnapshotManager) reference.get(), status);
    }
}
