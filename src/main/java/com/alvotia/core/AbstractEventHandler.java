/*
 * Handles a timed batch of scan results for the SensorSnapshotManager behind the weak reference.
 * It clears the manager's enabled state for this event type and cancels the pending wifi timer. If
 * the batch is recent enough, it stores the batch as the wifi snapshot. Then it flushes queued
 * requests. Errors go to the manager's wifi-timeout handling.
 */
package com.alvotia.core;

public abstract class AbstractEventHandler extends WeakListener<TimedEventBatch> {

    public AbstractEventHandler(ErrorReportingBase owner) {
        super(owner);
    }

    @Override
    public void onEvent(TimedEventBatch evt) {
        TimedEventBatch scanEvent = evt;

        SensorSnapshotManager manager = (SensorSnapshotManager) reference.get();
        ConfigState stateConfig = manager.providerStates.get(TimedEventBatch.class);
        if (stateConfig == null) return;

        if (stateConfig.enabled) {
            stateConfig.enabled = false;
            stateConfig.flag = true;
        }

        DelayedTrigger wifiTimer = manager.wifiTimer;
        if (wifiTimer != null) {
            wifiTimer.cancel();
        }

        EventBatch2 snapshot = new EventBatch2(scanEvent.events, scanEvent.timestamp);
        // A batch that is too old still cancels the timer and flushes, but the previous snapshot
        // stays in place.
        if (manager.isWithinMaxAge(scanEvent.timestamp)) {
            manager.wifiSnapshot = snapshot;
            manager.changedFlags.put(2, true);
            stateConfig.flag = true;
        }

        manager.flushRequests();
    }

    @Override
    public void onError(Status status) {
        SensorSnapshotManager.handleWifiTimeout((SensorSnapshotManager) reference.get(), status);
    }

}
