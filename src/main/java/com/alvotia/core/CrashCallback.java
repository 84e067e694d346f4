package com.alvotia.core;

import java.util.List;

public class CrashCallback implements ResultCallback2<Void> {

    public final ErrorReporter handler;
    public final SessionState settings;
    public final List pending;

    public CrashCallback(ErrorReporter errorReporter, SessionState sessionState, List list) {
        this.handler = errorReporter;
        this.settings = sessionState;
        this.pending = list;
    }

    @Override
    public void onSuccess(Void result) {
        this.handler.dispatcher.execute("", Threads.location, new RefreshRunnable(this));
    }

    @Override
    public void onFailure(final SdkException error) {
        this.handler.dispatcher.execute("", Threads.location, new Runnable() {
            @Override
            public void run() {
                handler.localizationStorage.save(pending, 2, 0);
                handler.workerPending = false;
                if (error instanceof BaseException) {
                    ErrorReporter.resend(handler);
                } else if (SdkException.isRecoverable(error)) {
                    handler.uncaughtException(Thread.currentThread(), error);
                }
            }
        });
    }
}
