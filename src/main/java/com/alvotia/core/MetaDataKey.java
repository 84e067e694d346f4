package com.alvotia.core;

/**
 * The manifest meta-data key that marks an app as an Xposed module (DeviceSignalsFactory).
 */
public class MetaDataKey {

    @Override
    public String toString() {
        return "xposedmodule";
    }
}
