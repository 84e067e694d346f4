package com.alvotia.core;

/**
 * Where the uploads of an {@link EventManager} report their request metrics: each sent request
 * ({@link ApiRequest#setListener(ScanRecord2)}) is dispatched on the bus as a {@link ScanRecordHolder}.
 */
public class UploadService {

    public final EventDispatcher events;

    public UploadService(EventDispatcher events) {
        this.events = events;
    }

    /**
     * The policy an {@link Uploader} is built with.
     */
    public static class FailureHandler implements Marker6 {

        public final UploadService outer;

        public FailureHandler(UploadService outer) {
            this.outer = outer;
        }
    }
}
