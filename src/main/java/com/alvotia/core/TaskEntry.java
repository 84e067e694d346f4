/*
 * Pairs a Runnable with an int priority; the middle String argument is discarded.
 */
package com.alvotia.core;

public class TaskEntry {
    public final int priority;
    public final Runnable task;

    public TaskEntry(int priority, String dummy, Runnable task) {
        this.priority = priority;
        this.task = task;
    }
}
