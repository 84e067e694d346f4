package com.alvotia.core;

/**
 * Callback that receives a Long value
 */
public interface LongCallback {
    /**
     * @param value the received value
     */
    void onValue(Long value);
}
