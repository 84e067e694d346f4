/*
 * A Runnable that calls the owner's onCreate and then sets the owner's status field to 3, in that
 * order.
 */
package com.alvotia.core;

public class ShutdownRunnable implements Runnable
{
    public final ErrorReportingBase owner;

    public ShutdownRunnable(ErrorReportingBase owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        this.owner.onCreate();
        this.owner.status = 3;
    }
}
