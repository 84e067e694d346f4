package com.alvotia.core;

public interface Factory {

    DeviceSignals create(boolean forcePermissionsCollection);
}
