/*
 * Declares onStart, taking nothing, and onResult, which hands the implementer an SdkException.
 */
package com.alvotia.core;

public interface ResultListener4 {

    public void onStart();

    public void onResult(SdkException alvotiaException);
}
