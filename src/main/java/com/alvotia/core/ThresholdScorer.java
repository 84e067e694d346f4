package com.alvotia.core;

import java.util.HashSet;
import java.util.Set;

/**
 * The Bluetooth rule of the visit score ({@link ScoreCalculator}): the two snapshots were taken at the same place
 * when both saw a same Bluetooth LE device with a signal of at least {@code -limit} dBm. The result (mode 3) holds
 * the address of one such device and how many there were.
 */
public class ThresholdScorer implements Scorer {

    public final int limit;

    public ThresholdScorer(int limit) {
        this.limit = limit;
    }

    @Override
    public Snapshot3 score(Handle first, Handle second) {
        if (first == null || second == null || first.sensorInfo == null || second.sensorInfo == null) {
            return Snapshot3.create(3);
        }
        Set<String> near = nearDevices(first.sensorInfo);
        Set<String> common = nearDevices(second.sensorInfo);
        if (near.isEmpty() || common.isEmpty()) {
            return Snapshot3.create(3);
        }
        common.retainAll(near);
        Snapshot3.Builder builder = new Snapshot3.Builder();
        builder.mode = 3;
        builder.enabled = !common.isEmpty();
        builder.limit = common.size();
        builder.label = common.isEmpty() ? null : common.iterator().next();
        builder.info = new ClampedDouble(common.isEmpty() ? 0.0 : 1.0);
        return new Snapshot3(builder);
    }

    /**
     * The addresses of the devices of the scan seen with a signal of at least {@code -limit} dBm.
     */
    public final Set<String> nearDevices(TimedCollection scan) {
        Set<String> addresses = new HashSet<>();
        if (scan.items != null) {
            for (NetworkSnapshot device : scan.items) {
                if (device != null && device.tag != null && device.type >= -limit) {
                    addresses.add(device.tag);
                }
            }
        }
        return addresses;
    }
}
