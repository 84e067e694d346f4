/*
 * Runs a task under settings carried by a TimingState; TimeoutExecutor implements it.
 */
package com.alvotia.core;

public interface TaskExecutor {
    void execute(Runnable task, TimingState timing);
}
