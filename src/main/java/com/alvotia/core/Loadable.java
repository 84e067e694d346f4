/*
 * Single-method contract for anything that performs a load step on request.
 */
package com.alvotia.core;

public interface Loadable {
    void load();
}
