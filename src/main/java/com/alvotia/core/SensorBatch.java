/*
 * Event grouping SensorSnapshot samples and a ComponentSubscriber of ItemBatch. sampleCount is
 * stored as given and is not checked against the collection's size.
 */
package com.alvotia.core;

import java.util.Collection;

public class SensorBatch implements Event {

    public int sampleCount;
    public ComponentSubscriber<ItemBatch> sink;
    public Collection<SensorSnapshot> samples;

    public SensorBatch(int sampleCount, Collection<SensorSnapshot> samples, ComponentSubscriber<ItemBatch> sink) {
        this.sampleCount = sampleCount;
        this.sink = sink;
        this.samples = samples;
    }

}
