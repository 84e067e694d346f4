/*
 * Orders CellSignalSnapshot objects by signalDbm from strongest to weakest; the collector passed
 * to the constructor is ignored.
 */
package com.alvotia.core;

import java.util.Comparator;

public class DescendingComparator implements Comparator {

    public DescendingComparator(DeviceStateCollector collector) {
    }

    @Override
    public int compare(Object o, Object e) {
        CellSignalSnapshot x = (CellSignalSnapshot) o;
        CellSignalSnapshot y = (CellSignalSnapshot) e;
        // Higher readings sort first: for -60 against -80, x is greater, so the result is -1 and
        // -60 comes before -80. Equal values return 0.
        return x.signalDbm == y.signalDbm ? 0 : x.signalDbm > y.signalDbm ? -1 : 1;
    }
}
