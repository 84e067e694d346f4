/*
 * Single-method callback interface whose onComplete takes no arguments and returns nothing.
 */
package com.alvotia.core;

public interface Callback3 {
    void onComplete();
}
