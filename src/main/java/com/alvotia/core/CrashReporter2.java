package com.alvotia.core;

/**
 * The host app's state as the SDK sees it (implemented by {@link SessionManager}): whether the app is in the
 * foreground, the current user session, and the handler that reports the errors of the session threads.
 */
public interface CrashReporter2 {

    String getName();

    String getDescription();

    String getSessionId();

    void setExceptionHandler(Thread.UncaughtExceptionHandler handler);
}
