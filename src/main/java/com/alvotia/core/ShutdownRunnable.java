package com.alvotia.core;

public class ShutdownRunnable implements Runnable
{
    public final ServiceController$Callback callback;

    public ShutdownRunnable(ServiceController$Callback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        this.callback.this$0.shutdown();
        this.callback.this$0.state = 3;
    }
}
