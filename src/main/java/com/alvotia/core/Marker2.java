/*
 * Callback that receives a Status through scanError.
 */
package com.alvotia.core;

public interface Marker2 {
    void scanError(Status status);
}
