package com.alvotia.core;

public interface ResultCallback {
    void onResult(ConfigSnapshot3 configSnapshot3);
    void onNoResult();
}
