package com.alvotia.core;

/**
 * Starts an upload of the events a {@link CollectionManager} has stored ({@link EventManager#drainPending}).
 */
public class CollectionFlushTask implements Runnable {

    public final CollectionManager manager;

    public CollectionFlushTask(CollectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        CollectionManager.startUpload(manager, false);
    }
}
