package com.alvotia.core;

public interface Scorer {

    Snapshot3 score(DeviceSnapshot oldSnapshot, DeviceSnapshot newSnapshot);

}
