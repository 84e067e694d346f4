/*
 * Single-method callback signalling completion through onComplete, with no arguments or result.
 */
package com.alvotia.core;

public interface Callback8 {

    void onComplete();

}
