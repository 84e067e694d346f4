package com.alvotia.core;

/**
 * Dispatched to have CrashReporter log and report an SDK error raised by a module.
 */
public class CriticalErrorEvent implements Event {
    public final Throwable error;
    public final Module module;
    public final boolean fatal;

    public CriticalErrorEvent(Throwable error, Module module, boolean fatal) {
        this.error = error;
        this.module = module;
        this.fatal = fatal;
    }
}
