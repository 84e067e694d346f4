/*
 * Declares two no-argument callbacks, prepare and release.
 */
package com.alvotia.core;

public interface Lifecycle4 {
    public void prepare();

    public void release();
}
