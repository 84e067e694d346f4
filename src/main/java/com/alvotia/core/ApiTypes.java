package com.alvotia.core;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The executors the SDK's background work runs on: the {@code executor} of a {@link TaskRunner.Builder}.
 */
public final class ApiTypes {

    private static final int GLOBAL_POOL_SIZE = 4;

    /**
     * Runs the delayed and periodic steps of the executors below.
     */
    public static final ScheduledExecutorService scheduler = new LoggingScheduledExecutor(1,
            new NamedThreadFactory("Alvotia Scheduler"), new ThreadPoolExecutor.AbortPolicy());

    /**
     * Waits on running steps for their timeouts; each wait blocks a thread, so the pool grows as needed.
     */
    public static final TimeoutExecutor taskExecutor = newExecutor("Alvotia Timeout", 0, Integer.MAX_VALUE,
            new SynchronousQueue<Runnable>());

    /**
     * The shared pool, and the executor of a {@link TaskRunner} that names none.
     */
    public static final TimeoutExecutor GLOBAL = newExecutor("Alvotia Global", GLOBAL_POOL_SIZE, GLOBAL_POOL_SIZE,
            new LinkedBlockingQueue<Runnable>());

    /**
     * One thread: steps run one after another, in the order they were started.
     */
    public static final TimeoutExecutor SERIAL = newExecutor("Alvotia Serial", 1, 1,
            new LinkedBlockingQueue<Runnable>());

    /**
     * The SDK's own looper thread ({@link LooperProvider}).
     */
    public static final HandlerExecutor ALVOTIA_THREAD = new HandlerExecutor();

    /**
     * The app's main thread.
     */
    public static final MainThreadExecutor MAIN = new MainThreadExecutor();

    private ApiTypes() {
    }

    public static TimeoutExecutor newExecutor(String name, int coreSize, int maxSize, BlockingQueue<Runnable> queue) {
        ReportingThreadPool pool = new ReportingThreadPool(coreSize, maxSize, queue, new NamedThreadFactory(name),
                new ThreadPoolExecutor.AbortPolicy());
        return new TimeoutExecutor(name, pool, scheduler, false);
    }
}
