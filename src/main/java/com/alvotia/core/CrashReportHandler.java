/*
 * Forwards each error to the SessionCoordinator: finishPending runs first, then the error goes to
 * uncaughtException, attributed to the thread that called onError.
 */
package com.alvotia.core;

public class CrashReportHandler extends ErrorCallback
{
    public final SessionCoordinator delegate;

    public CrashReportHandler(SessionCoordinator delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public void onError(Throwable error)
    {
        SessionCoordinator.finishPending(delegate);
        delegate.uncaughtException(Thread.currentThread(), error);
    }

}
