package com.alvotia.core;

/**
 * One stored event as an upload sees it first: its row id and the size of its stored values
 * ({@link EventSizeQuery}).
 */
public class TimedKey {

    public final String id;
    public final int byteSize;

    public TimedKey(String id, int byteSize) {
        this.id = id;
        this.byteSize = byteSize;
    }
}
