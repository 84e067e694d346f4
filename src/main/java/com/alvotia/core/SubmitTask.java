package com.alvotia.core;

/**
 * Runs on the manager's executor: it turns the queued EventPayload4 into a SyncEvent stamped with
 * the manager clock's current time and passes it to secondarySender.collect together with the
 * supplied flags.
 */
public class SubmitTask implements Runnable {

    public final EventManager manager;
    public final EventPayload4 event;
    public final KeyedFlags flags;
    public final Callback callback;

    public SubmitTask(EventManager manager, EventPayload4 event, KeyedFlags flags, Callback callback) {

        this.manager = manager;
        this.event = event;
        this.flags = flags;
        this.callback = callback;
    }

    @Override
    public void run() {

        try {
            EventRecordFactory factory = this.manager.requestFactory;
            SyncEvent record = factory.buildRecord(this.manager.clock.now(),
                    this.event.extras, this.event.name, 1);
            this.manager.secondarySender.collect(record, this.flags);
        }
        catch (Throwable ex) {

            // Any failure reaches the callback, when it is present, wrapped in an SdkException;
            // logging happens only when SdkException.isRecoverable returns true for the original
            // throwable.
            if (this.callback != null)
                this.callback.onError(new SdkException(ex));
            if (SdkException.isRecoverable(ex))
                this.manager.logger.log(EventManager.TAG, ex, LogCategories.defaultCategory);
        }
    }
}
