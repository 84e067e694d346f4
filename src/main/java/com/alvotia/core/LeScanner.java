/*
 * Collects Bluetooth LE scan results into a map keyed by device address, through a callback
 * installed on the supplied wrapper, and reports scan failures to a listener. The adapter and
 * scanner fields must be assigned before isBluetoothReady can return true.
 */
package com.alvotia.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeScanner {

    /**
     * Upper-case hex digits indexed by nibble value, so index 10 yields A.
     */
    public static final char[] HEX_DIGITS;

    static {
        CoreUtils.buildTag(LeScanner.class);
        HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    }

    public final ScanCallbackWrapper scanHost;

    public BluetoothLeScanner scanner;

    public BluetoothAdapter adapter;

    public ScanSettings settings;

    /**
     * The callback clears this flag when a scan fails for any reason other than already started.
     */
    public boolean scanning;

    public final Marker2 listener;

    /**
     * Holds the latest result for each address; a new result for the same address replaces the old
     * one.
     */
    public Map<String, ScanResult> scanResults;

    public LeScanner(final ScanCallbackWrapper scanHost, final Marker2 listener) {
        this.scanHost = scanHost;
        this.scanResults = new HashMap<String, ScanResult>();
        this.listener = listener;

        // The delegate is set in the constructor, so every result it receives is written into this
        // instance's map.
        scanHost.setDelegate(new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // Results without a device or address are dropped, because the address is the map
                // key.
                if (result.getDevice() != null &&
                        result.getDevice().getAddress() != null) {
                    scanResults.put(result.getDevice().getAddress(), result);
                }
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) {
                    if (result.getDevice() != null &&
                            result.getDevice().getAddress() != null) {
                        scanResults.put(result.getDevice().getAddress(), result);
                    }
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                // An already-started failure means a scan is still running, so the state is kept
                // and the listener is not told.
                if (errorCode != SCAN_FAILED_ALREADY_STARTED) {
                    listener.scanError(Status.ofCount(10));
                    scanning = false;
                }
            }
        });
    }

    /**
     * True only when both references are non-null and the adapter is enabled and in STATE_ON. The
     * null checks come first, so a missing adapter is never dereferenced.
     */
    public final boolean isBluetoothReady() {
        return (adapter != null) && (scanner != null) && adapter.isEnabled() &&
                adapter.getState() == BluetoothAdapter.STATE_ON;
    }
}
