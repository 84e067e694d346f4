package com.alvotia.core;

/**
 * System files read by DeviceSignalsFactory.
 */
public final class SystemPaths {

    public static final String PRIMARY_PATH = "/sys/class/bluetooth/hci0/address";

    private SystemPaths() {
    }
}
