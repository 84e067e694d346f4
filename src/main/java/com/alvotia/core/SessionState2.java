package com.alvotia.core;

public class SessionState2 {
    static {
        CoreUtils.buildTag(SessionState2.class);
    }

    public int id;
    public SessionTracker tracker;

    public SessionState2(int id, int count) {
        this.id = id;
        this.tracker = new SessionTracker(count);
    }
}
