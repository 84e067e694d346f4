package com.alvotia.core;

import android.bluetooth.le.ScanResult;

import java.util.ArrayList;
import java.util.HashSet;

public class BleScanTask extends LockedTask {
    public final BluetoothScanner2 bleScanner;

    public BleScanTask(BluetoothScanner2 bluetoothScanner) {
        super();
        this.bleScanner = bluetoothScanner;
    }

    @Override
    public void execute() {
        this.bleScanner.runSafely(new Runnable() {
            @Override
            public void run() {
                BluetoothScanner2 bleScanner = BleScanTask.this.bleScanner;
                if (ApiLevels.hasBleScanApi()) {
                    BleScanner scanner = bleScanner.scanner;
                    if (scanner.scanning) {
                        if (scanner.isScannerAvailable()) {
                            scanner.leScanner.stopScan(scanner.scanCallback);
                        }
                        scanner.scanning = false;
                    }

                    if (!bleScanner.pendingResults.isEmpty()) {
                        BleScanner resultScanner = bleScanner.scanner;
                        HashSet<NetworkSnapshot> bleResults = new HashSet<>();
                        for (ScanResult result : resultScanner.scanResults.values()) {
                            NetworkSnapshot.Builder builder = new NetworkSnapshot.Builder();
                            builder.name = result.getDevice().getName();
                            builder.address = result.getDevice().getAddress();
                            builder.rssi = result.getRssi();
                            byte[] record = result.getScanRecord() != null
                                    ? result.getScanRecord().getBytes() : null;
                            // Look for the iBeacon prefix (0x02, 0x15) near the start of the record
                            int offset = 2;
                            while (record != null && offset <= 5 && offset + 24 <= record.length) {
                                if ((record[offset + 2] & 0xff) != 2 || (record[offset + 3] & 0xff) != 21) {
                                    offset++;
                                    continue;
                                }
                                byte[] uuidBytes = new byte[16];
                                System.arraycopy(record, offset + 4, uuidBytes, 0, 16);
                                char[] hexChars = new char[32];
                                for (int i = 0; i < 16; i++) {
                                    byte value = uuidBytes[i];
                                    int index = i * 2;
                                    char[] hexDigits = BleScanner.hexDigits;
                                    hexChars[index] = hexDigits[(value & 0xff) >>> 4];
                                    hexChars[index + 1] = hexDigits[value & 0xf];
                                }
                                String hex = new String(hexChars);
                                String uuid = hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-"
                                        + hex.substring(12, 16) + "-" + hex.substring(16, 20) + "-"
                                        + hex.substring(20, 32);
                                int major = (record[offset + 20] & 0xff) * 256 + (record[offset + 21] & 0xff);
                                int minor = (record[offset + 22] & 0xff) * 256 + (record[offset + 23] & 0xff);
                                builder.uuid = uuid;
                                builder.major = major;
                                builder.minor = minor;
                                break;
                            }
                            bleResults.add(new NetworkSnapshot(builder));
                        }
                        resultScanner.scanResults.clear();
                        RecordBatch recordBatch = new RecordBatch(bleResults,
                                bleScanner.scanHelper.getTimestamp());
                        ArrayList<RecordOriginInfo> resources = new ArrayList<>(bleScanner.pendingResults);
                        if (!bleScanner.isStopped() || !bleScanner.isStarted()) {
                            bleScanner.dispatcher.dispatchBatch(recordBatch, resources);
                        }
                        bleScanner.pendingResults.clear();
                    }
                }
            }

        });
    }
}
