package com.alvotia.core;

public class FlushTask2 extends AbstractVoidTask
{
    public final PendingRequest route;

    public FlushTask2(DepartureTracker tracker, PendingRequest payload)
    {
        this.route = payload;
    }

    /**
     * Notifies the request's callback, if one is set.
     */
    @Override
    public void run()
    {
        if (route.callback != null)
        {
            route.callback.onNoResult();
        }
    }
}
