package com.alvotia.core;

/**
 * A closed screen session with the user session it belongs to ({@link SessionManager}), sent as the screen view
 * event ({@link DeviceInfoEvent}).
 */
public class Pair2 implements Event {

    public final CacheKey2 left;
    public final CacheKey2 right;

    public Pair2(CacheKey2 left, CacheKey2 right) {
        this.left = left;
        this.right = right;
    }
}
