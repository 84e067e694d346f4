package com.alvotia.core;

public interface ModuleCallback {
    EventRecord collect();
}
