package com.alvotia.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class LoggingScheduledExecutor extends ScheduledThreadPoolExecutor {

    public LoggingScheduledExecutor(int corePoolSize, ThreadFactory threadFactory,
                                    RejectedExecutionHandler handler) {
        super(corePoolSize, threadFactory, handler);
        this.setKeepAliveTime(60, TimeUnit.SECONDS);
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if (t == null && r instanceof Future<?>) {
            try {
                ((Future<?>) r).get(0, TimeUnit.MILLISECONDS);
            } catch (ExecutionException e) {
                t = e.getCause();
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt(); // restore the interrupt flag
            } catch (TimeoutException | CancellationException te) {
            }
        }
        if (t != null) {
            if(t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if(t instanceof Error) {
                throw (Error) t;
            }
            throw new RuntimeException(t);
        }
    }

}
