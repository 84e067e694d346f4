/*
 * Task callback that ignores results and hands an error to the owner's uncaught-exception handler,
 * on the calling thread, only when SdkException.isRecoverable accepts it and a handler is set.
 */
package com.alvotia.core;

public class ExceptionRelay implements TaskRunner2.ResultCallback {
    public final TaskRunner owner;

    public ExceptionRelay(TaskRunner owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        // No-op
    }

    @Override
    public void onError(Throwable throwable) {
        if (SdkException.isRecoverable(throwable)) {
            Thread.UncaughtExceptionHandler handler = owner.uncaughtHandler;
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), throwable);
            }
        }
    }
}
