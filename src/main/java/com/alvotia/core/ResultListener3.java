package com.alvotia.core;

/**
 * A subscriber of the bus that also gets the batches sent with {@link EventDispatcher#dispatchBatch}
 * (a {@link Status} error, for instance).
 *
 * @param <T> type of the events it handles
 */
public interface ResultListener3<T extends Event> extends EventHandler<T> {

    void onResult(Marker17 result);
}
