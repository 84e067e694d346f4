/*
 * Pairs an integer id with an AtomicInteger counter seeded from count; loading the class calls
 * CoreUtils.buildTag with it.
 */
package com.alvotia.core;

import java.util.concurrent.atomic.AtomicInteger;

public class SessionState2 {
    static {
        CoreUtils.buildTag(SessionState2.class);
    }

    public int id;
    public AtomicInteger tracker;

    public SessionState2(int id, int count) {
        this.id = id;
        this.tracker = new AtomicInteger(count);
    }
}
