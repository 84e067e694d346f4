/*
 * Maps the generic listener callbacks onto two abstract hooks: handleEvent casts each event to
 * FeatureFlags3 and passes it to onEvent, and onError forwards the status to onMessage.
 */
package com.alvotia.core;

public abstract class BaseEventHandler extends WeakListener<FeatureFlags3>
{
    public BaseEventHandler(ErrorReportingBase thessSdkConfiguration)
    {
        super(thessSdkConfiguration);
    }

    public void handleEvent(Event event)
    {
        // An event of any other type fails here with ClassCastException.
        this.onEvent((FeatureFlags3) event);
    }

    @Override
    public void onError(Status stateMsg)
    {
        this.onMessage(stateMsg);
    }

    public abstract void onMessage(Status stateMsg);
    public abstract void onEvent(FeatureFlags3 event);
}
