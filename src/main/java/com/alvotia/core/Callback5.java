/*
 * Single action with no arguments and no result, run through execute.
 */
package com.alvotia.core;

public interface Callback5 {
    void execute();
}
