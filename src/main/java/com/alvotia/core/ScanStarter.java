package com.alvotia.core;

/** The scan callback handed to the BLE scanner of {@link BluetoothScanner2}; it forwards to its delegate. */
public class ScanStarter extends ScanCallbackWrapper {
    public final BluetoothScanner2 owner;

    public ScanStarter(BluetoothScanner2 owner) {
        this.owner = owner;
    }
}
