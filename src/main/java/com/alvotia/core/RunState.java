/*
 * Enumerates four run states: INACTIVE, RUNNING, FINISHED and CANCELED.
 */
package com.alvotia.core;

public enum RunState {
    INACTIVE,
    RUNNING,
    FINISHED,
    CANCELED
}
