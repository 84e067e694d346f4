package com.alvotia.core;

/**
 * The state of an event database after it was pruned ({@link EventPruner}), sent as the database-stats event
 * ({@link StatusParams}).
 */
public class QxWrapper implements Event {

    public final MeasurementRecord key;

    public QxWrapper(MeasurementRecord key) {
        this.key = key;
    }
}
