/*
 * Event type whose constructor takes a state code and a collection of sensor snapshots.
 */
package com.alvotia.core;

import java.util.Collection;

public class ItemBatch implements Event {

        public ItemBatch(final int state, final Collection<SensorSnapshot> items) {
        }
    }
