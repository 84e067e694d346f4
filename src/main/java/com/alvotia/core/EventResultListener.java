package com.alvotia.core;

/**
 * Event handler that also receives a result of type U.
 */
public interface EventResultListener<T extends Event, U extends Marker17> extends EventHandler<T>
{
    void onResult(U result);
}
