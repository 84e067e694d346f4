/*
 * Marker interface that adds nothing beyond SdkMarker.
 */
package com.alvotia.core;

public interface ConfigProvider extends SdkMarker {}
