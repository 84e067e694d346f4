/*
 * Declares two argument-free callbacks, onComplete and onFailure, for implementers to supply.
 */
package com.alvotia.core;

public interface ResultCallbacks {

    public void onComplete();

    public void onFailure();
}
