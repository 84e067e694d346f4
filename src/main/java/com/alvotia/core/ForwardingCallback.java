/*
 * Passes byte-array results and errors straight through to the delegate callback, and drops both
 * when the delegate is null.
 */
package com.alvotia.core;

public class ForwardingCallback implements ResultCallback2<byte[]> {

    public final ResultCallback2 delegate;

    public ForwardingCallback(Uploader context, ResultCallback2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResult(byte[] object) {
        if (delegate != null) {
            delegate.onResult(object);
        }
    }

    @Override
    public void onError(SdkException exception) {
        if (delegate != null) {
            delegate.onError(exception);
        }
    }

}
