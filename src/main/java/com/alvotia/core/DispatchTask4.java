/*
 * Runnable that wraps its message in a TokenValue and passes it to the owner's inner dispatcher
 * field.
 */
package com.alvotia.core;

public class DispatchTask4 implements Runnable
{
    public final Dispatcher owner;
    public final String message;

    public DispatchTask4(Dispatcher dispatcher, String message)
    {
        owner = dispatcher;
        this.message = message;
    }

    @Override
    public void run()
    {
        owner.dispatcher.dispatch(new TokenValue(message));
    }
}
