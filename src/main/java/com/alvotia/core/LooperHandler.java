package com.alvotia.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

public class LooperHandler {

    public final String threadName;
    public HandlerThread handlerThread;
    public Handler handler;
    public boolean started;
    public Thread.UncaughtExceptionHandler uncaughtHandler;

    public LooperHandler(String threadName, Thread.UncaughtExceptionHandler uncaughtHandler) {
        this.threadName = threadName;
        this.uncaughtHandler = uncaughtHandler;
    }

    public void start() {
        if (!started) {
            handlerThread = new HandlerThread(threadName);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
            if (uncaughtHandler != null) {
                handlerThread.setUncaughtExceptionHandler(uncaughtHandler);
            }
            started = true;
        }
    }

    public Looper getLooper() {
        return handler.getLooper();
    }

    public void post(Runnable runnable) {
        if(started) {
            handler.post(runnable);
        }
    }

    public void postDelayed(Runnable runnable, long delay, TimeUnit timeUnit) {
        if(started) {
            long delayMs = delay;
            if (timeUnit != TimeUnit.MILLISECONDS) {
                delayMs = timeUnit.toMillis(delay);
            }

            handler.postDelayed(runnable, delayMs);
        }
    }
}
