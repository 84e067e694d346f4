/*
 * Callback interface with a completion signal and a result method that receives an SdkException.
 */
package com.alvotia.core;

public interface ResultListener2 {

    void onComplete();

    void onResult(SdkException exception);
}
