/*
 * Thread pool whose threads beyond the core size exit after 60 idle seconds. After each task it
 * throws any failure the task produced on the worker thread, first recovering exceptions that
 * submit hides inside a Future.
 */
package com.alvotia.core;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ReportingThreadPool extends ThreadPoolExecutor
{
    public ReportingThreadPool(int paramCorePoolSize, int paramMaximumPoolSize, BlockingQueue<Runnable> blockingQueue,  ThreadFactory paramThreadFactory, RejectedExecutionHandler handler)
    {
        super(paramCorePoolSize, paramMaximumPoolSize, 60L, TimeUnit.SECONDS, blockingQueue, paramThreadFactory, handler);
    }

    // Rethrows failures of submitted tasks so they are not silently swallowed by their futures.
    @Override
    public void afterExecute(Runnable r, Throwable t)
    {
        super.afterExecute(r, t);
        // A plain Runnable passed to execute arrives with its exception already in t. A task
        // wrapped in a Future by submit arrives with t null, and its failure is visible only
        // through get, which returns at once here because the task has already finished.
        if ((t == null) && ((r instanceof Future)))
        {
            try
            {
                ((Future)r).get();
            }
            catch (ExecutionException executionException)
            {
                t = executionException.getCause();
            }
            catch (InterruptedException interruptedException)
            {
                // Restores the interrupt flag so the worker thread still sees the interruption.
                Thread.currentThread().interrupt();
            }
            catch (CancellationException e)
            {
            }
        }
        // A cancelled task leaves t null and is not reported. Runtime exceptions and errors are
        // rethrown unchanged, and checked throwables are wrapped in RuntimeException because
        // afterExecute cannot declare them.
        if (t != null)
        {
            RuntimeException runtimeException;
            if ((t instanceof RuntimeException))
            {
                runtimeException = (RuntimeException)t;
                throw runtimeException;
            }
            else if ((t instanceof Error))
            {
                Error error = (Error)t;
                throw error;
            }
            else
            {
                runtimeException = new RuntimeException(t);
                throw runtimeException;
            }
        }
    }
}
