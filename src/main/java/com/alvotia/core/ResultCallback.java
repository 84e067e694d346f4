/*
 * Callback that receives a config item when one is found, or a no-result notice.
 */
package com.alvotia.core;

public interface ResultCallback {
    void onResult(ConfigItem configSnapshot3);
    void onNoResult();
}
