package com.alvotia.core;

import java.util.Collection;

public abstract class BaseEventHandler2 extends WeakListener<RecordBatch> {
    public BaseEventHandler2(ErrorReportingBase errorReportingBase) {
        super(errorReportingBase);
    }

    @Override
    public void onEvent(RecordBatch event) {
        RecordBatch bluetoothResult = (RecordBatch) event;
        Collection<NetworkSnapshot> devices = bluetoothResult.records;
        long scanTime = bluetoothResult.timestamp;
        SensorSnapshotManager.BatchListener listener = (SensorSnapshotManager.BatchListener) this;
        ConfigState state = listener.outer.providerStates.get(RecordBatch.class);
        if (state != null) {
            if (state.enabled) {
                state.enabled = false;
                state.flag = Boolean.TRUE;
            }
            DelayedTrigger bluetoothTimer = listener.outer.bluetoothTimer;
            if (bluetoothTimer != null) {
                bluetoothTimer.cancel();
            }
            TimedCollection timedCollection = new TimedCollection(devices, scanTime);
            if (listener.outer.isWithinMaxAge(scanTime)) {
                listener.outer.bluetoothSnapshot = timedCollection;
                listener.outer.changedFlags.put(3, true);
                state.flag = Boolean.TRUE;
            }
            listener.outer.flushRequests();
        }
    }

    @Override
    public void onError(Status status) {
        SensorSnapshotManager.BatchListener listener = (SensorSnapshotManager.BatchListener) this;
        SensorSnapshotManager.handleBluetoothTimeout(listener.outer, status);
    }
}
