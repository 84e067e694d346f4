package com.alvotia.core;

public interface Factory {

    DeviceData create(boolean forcePermissionsCollection);
}
