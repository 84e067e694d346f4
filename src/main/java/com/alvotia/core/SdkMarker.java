package com.alvotia.core;

/**
 * Marker for the SDK's component containers.
 */
public interface SdkMarker {
}
