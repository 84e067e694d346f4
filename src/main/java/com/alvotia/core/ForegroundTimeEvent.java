package com.alvotia.core;

/**
 * Sent by the root module of each module graph once its start is done: how long the start took, the app or location
 * state when it began, and which SDK it was.
 */
public class ForegroundTimeEvent implements Event {

    public final long durationMillis;
    public final boolean inForeground;
    public final String category;

    public ForegroundTimeEvent(Builder builder) {
        this.durationMillis = builder.durationMillis;
        this.inForeground = builder.inForeground;
        this.category = builder.category;
    }

    public static class Builder {
        public long durationMillis;
        public boolean inForeground;
        public String category;
    }
}
