/*
 * Runs one BLE collection step through the scanner's runSafely. It stops an active LeScanner scan
 * and turns each buffered ScanResult into a NetworkSnapshot. Where a scan record has the iBeacon
 * layout, it also copies the proximity UUID, major and minor. The batch is then handed to the
 * pending callbacks, and both the buffered results and the callback list are cleared afterwards.
 */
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
                // On devices without the BLE scan API nothing happens, and pending callbacks stay
                // queued for a later run.
                if (ApiLevels.hasBleScanApi()) {
                    LeScanner scanner = bleScanner.leScanner;
                    // The scan is stopped before results are read, so scanResults no longer grows
                    // while it is converted. stopScan is only called when Bluetooth is ready, but
                    // the scanning flag is reset either way.
                    if (scanner.scanning) {
                        if (scanner.isBluetoothReady()) {
                            scanner.scanner.stopScan(scanner.scanHost);
                        }
                        scanner.scanning = false;
                    }

                    // With no pending callbacks, the buffered results are kept for a later run
                    // instead of being converted and cleared.
                    if (!bleScanner.pendingScanCallbacks.isEmpty()) {
                        LeScanner resultScanner = bleScanner.leScanner;
                        HashSet<NetworkSnapshot> bleResults = new HashSet<>();
                        for (ScanResult result : resultScanner.scanResults.values()) {
                            NetworkSnapshot.Builder builder = new NetworkSnapshot.Builder();
                            // Device name, address and RSSI fill name, tag and type. The value,
                            // count and limit fields stay unset unless an iBeacon block is found
                            // below.
                            builder.name = result.getDevice().getName();
                            builder.tag = result.getDevice().getAddress();
                            builder.type = result.getRssi();
                            byte[] record = result.getScanRecord() != null
                                    ? result.getScanRecord().getBytes() : null;
                            // Look for the iBeacon prefix (0x02, 0x15) near the start of the record
                            int offset = 2;
                            // The search tries start offsets 2 to 5 only, and each needs 24 bytes
                            // from the offset, so the highest index read, offset + 23, stays
                            // inside the record. A null record skips the search.
                            while (record != null && offset <= 5 && offset + 24 <= record.length) {
                                // Bytes offset + 2 and offset + 3 must be 0x02 and 0x15 (21);
                                // otherwise the next offset is tried.
                                if ((record[offset + 2] & 0xff) != 2 || (record[offset + 3] & 0xff) != 21) {
                                    offset++;
                                    continue;
                                }
                                byte[] uuidBytes = new byte[16];
                                // The 16 UUID bytes follow the two marker bytes, at offset + 4
                                // through offset + 19.
                                System.arraycopy(record, offset + 4, uuidBytes, 0, 16);
                                char[] hexChars = new char[32];
                                for (int i = 0; i < 16; i++) {
                                    byte value = uuidBytes[i];
                                    int index = i * 2;
                                    char[] hexDigits = LeScanner.HEX_DIGITS;
                                    // Each byte becomes two digits, high nibble first. Masking
                                    // with 0xff keeps negative bytes from sign-extending, so a
                                    // byte of -85 (0xAB) picks indexes 10 and 11 of HEX_DIGITS.
                                    hexChars[index] = hexDigits[(value & 0xff) >>> 4];
                                    hexChars[index + 1] = hexDigits[value & 0xf];
                                }
                                String hex = new String(hexChars);
                                // The 32 digits are split into groups of 8-4-4-4-12 joined by
                                // hyphens, the usual UUID text form.
                                String uuid = hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-"
                                        + hex.substring(12, 16) + "-" + hex.substring(16, 20) + "-"
                                        + hex.substring(20, 32);
                                // Major and minor are big-endian 16-bit values: bytes 0x01 and
                                // 0x02 give 1 * 256 + 2 = 258, so results always lie in 0 to
                                // 65535.
                                int major = (record[offset + 20] & 0xff) * 256 + (record[offset + 21] & 0xff);
                                int minor = (record[offset + 22] & 0xff) * 256 + (record[offset + 23] & 0xff);
                                builder.value = uuid;
                                builder.count = major;
                                builder.limit = minor;
                                // Only the first matching offset is used.
                                break;
                            }
                            bleResults.add(new NetworkSnapshot(builder));
                        }
                        // Results are cleared once converted, so the next batch starts empty.
                        resultScanner.scanResults.clear();
                        RecordBatch recordBatch = new RecordBatch(bleResults,
                                bleScanner.scanHelper.now());
                        // The callbacks are copied before dispatch, and the shared list is cleared
                        // afterwards.
                        ArrayList<ComponentSubscriber<RecordBatch>> resources = new ArrayList<>(bleScanner.pendingScanCallbacks);
                        // Dispatch is skipped only when isStopped and isStarted are both true; the
                        // pending callbacks are cleared in either case.
                        if (!bleScanner.isStopped() || !bleScanner.isStarted()) {
                            bleScanner.dispatcher.dispatchAll(recordBatch, resources);
                        }
                        bleScanner.pendingScanCallbacks.clear();
                    }
                }
            }

        });
    }
}
