/*
 * Turns each scanError call into a ScanFailureTask with that status, posted through its scanner's
 * postIfActive.
 */
package com.alvotia.core;

public class ScanErrorHandlerImpl implements Marker2 {

    public final BluetoothScanner2 scanner;

    public ScanErrorHandlerImpl(final BluetoothScanner2 scanner) {
        this.scanner = scanner;
    }

    @Override
    public void scanError(Status status) {
        scanner.postIfActive(new ScanFailureTask(this, status));
    }

}
