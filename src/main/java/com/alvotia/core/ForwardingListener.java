/*
 * Adapts ResultListener4 to a Callback: onStart calls onComplete and onResult calls onError, and
 * both do nothing when the delegate is null.
 */
package com.alvotia.core;

/**
 * Forwards results to the given callback, if any.
 */
public class ForwardingListener implements ResultListener4 {

    public final Callback delegate;

    /**
     * serviceContext is accepted but not kept.
     */
    public ForwardingListener(EventManager serviceContext, Callback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onStart() {
        if (delegate != null)
            delegate.onComplete();
    }

    @Override
    public void onResult(SdkException result) {
        if (delegate != null) {
            delegate.onError(result);
        }
    }
}
