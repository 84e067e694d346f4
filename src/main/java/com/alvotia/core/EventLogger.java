package com.alvotia.core;

/**
 * Interface for the logging on the library
 */

public interface EventLogger {

    /**
     * Logs a message and a throwable
     * @param message  Message that should be logged.
     * @param throwable Throwable that should be logged.
     */
    void log(String message, Throwable throwable, Module module, boolean saveOnDb);
    void log(String message, Throwable throwable, Module module);
    void flush();
    void close();
}
