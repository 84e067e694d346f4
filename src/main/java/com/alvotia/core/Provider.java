package com.alvotia.core;

/**
 * The DRM identifiers of the device: the Widevine device unique id ({@link #first}) and, when collected, the DRM
 * version ({@link #second}).
 */
public class Provider {

    public final String first;
    public final String second;

    public Provider(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
