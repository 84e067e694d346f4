package com.alvotia.core;

public interface CollectorCallback {

    ScanResult2 getState();

    void dispose();
}
