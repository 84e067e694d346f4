package com.alvotia.core;

import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeoutException;

public class ErrorHandler extends ErrorCallback {
    public final ResultCallback2 callback;
    public final RequestHandle stateProvider;

    public ErrorHandler(RequestHandle stateProvider, ResultCallback2 callback) {
        this.stateProvider = stateProvider;
        this.callback = callback;
    }

    @Override
    public void onFailure(Throwable throwable) {
        ResultCallback2 callback;
        SdkException wrappedException;
        if (throwable instanceof RejectedExecutionException) {
            wrappedException = new SdkException("Communication ThreadPool rejected request", throwable);
        } else if ((throwable instanceof TimeoutException) | (throwable instanceof InterruptedException) | (throwable instanceof SocketTimeoutException)) {
            wrappedException = new CoreException("Request reached timeout");
        } else if (throwable instanceof SdkException) {
            wrappedException = (SdkException) throwable;
        } else if (throwable instanceof ExecutionException) {
            Throwable cause = throwable.getCause();
            if (cause != null) {
                throwable = cause;
            }
            if (throwable instanceof SdkException) {
                wrappedException = (SdkException) throwable;
            } else {
                wrappedException = new WrappedException(SdkException.describe(throwable), throwable);
            }
        } else {
            wrappedException = new WrappedException(SdkException.describe(throwable), throwable);
        }
        if (this.stateProvider.cancel() && (callback = this.callback) != null) {
            callback.onError(wrappedException);
        }
    }
}
