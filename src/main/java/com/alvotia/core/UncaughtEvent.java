package com.alvotia.core;

/**
 * An error a component did not catch: the thread, the error, the module it ran under and whether it is fatal.
 */
public class UncaughtEvent implements Event {

    public final Thread thread;
    public final Throwable error;
    public final Module module;
    public final boolean fatal;

    public UncaughtEvent(Thread thread, Throwable error, Module module, boolean fatal) {
        this.thread = thread;
        this.error = error;
        this.module = module;
        this.fatal = fatal;
    }
}
