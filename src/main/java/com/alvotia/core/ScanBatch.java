/*
 * Event type whose constructor takes a scan type and a collection of sensor snapshots.
 */
package com.alvotia.core;

import java.util.Collection;

public class ScanBatch implements Event {

    public ScanBatch(final int scanType, Collection<SensorSnapshot> sensorSnapshots) {
    }
}
