package com.alvotia.core;

import java.util.Comparator;

public class TimestampComparator2 implements Comparator<CellSignalSnapshot> {

    public TimestampComparator2(Pair thresholds) {
    }

    // Orders by descending signal strength.
    @Override
    public int compare(CellSignalSnapshot o1, CellSignalSnapshot o2) {
        return o2.signalDbm - o1.signalDbm;
    }
}
