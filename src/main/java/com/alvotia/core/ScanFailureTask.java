package com.alvotia.core;

import java.util.ArrayList;
import java.util.List;

/** A BLE scan could not run: the waiting requests of {@link BluetoothScanner2} get the error. */
public class ScanFailureTask implements Runnable {
    public final ScanErrorHandlerImpl handler;
    public final Status status;

    public ScanFailureTask(ScanErrorHandlerImpl handler, Status status) {
        this.handler = handler;
        this.status = status;
    }

    @Override
    public void run() {
        BluetoothScanner2 scanner = handler.scanner;
        if (scanner.timeoutTask != null) {
            scanner.timeoutTask.cancel();
        }
        if (scanner.leScanner != null) {
            scanner.leScanner.scanning = false;
        }
        List<ComponentSubscriber<RecordBatch>> recipients = new ArrayList<>(scanner.pendingScanCallbacks);
        if (!scanner.isStopped() || !scanner.isStarted()) {
            scanner.dispatcher.dispatchBatch(status, recipients);
        }
        scanner.pendingScanCallbacks.clear();
    }
}
