package com.alvotia.core;

import android.net.wifi.ScanResult;

import java.util.List;

/**
 * Abstraction over a provider that can furnish information about an {@code android.net.wifi.WifiManager}, particularly
 * a wireless network scan result.
 */
public interface WifiState {

    /**
     * Gets a list of wireless networks running nearby, discovered during a scan.
     *
     * @return the list of nearby wireless networks.
     */
    List<ScanResult> getScanResults();

    /**
     * Gets the current connected wireless network information.
     *
     * @return the current wireless network information.
     */
    VersionInfo getWifiInfo();

    /**
     * Whether the location service is enabled on the running device.
     *
     * @return {@code true} if the location service is enabled on the running device; {@code false} otherwise.
     */
    boolean isLocationEnabled();

    /**
     * Whether or not the running device is connected to a wireless network.
     *
     * @return {@code true} if the device is connected to a wireless network; {@code false} otherwise.
     */
    boolean isConnected();

    /**
     * Whether the <i>WiFi</i> state information is supported by the running device.
     *
     * @return {@code true} if the <i>WiFi</i> state information is supported by the device; {@code false} otherwise.
     */
    boolean isSupported();

    /**
     * Whether a wireless network scan is being performed by the running device.
     *
     * @return {@code true} if the device is scanning; {@code false} otherwise.
     */
    boolean isScanning();

    /**
     * Gets whether the framework is presently able to perform a scan.
     *
     * @return {@code true} if a scan can be initiated by the framework; {@code false} otherwise.
     */
    boolean isScanAvailable();

    Boolean getWifiPresent();

    boolean isRoaming();

    boolean isWifiEnabled();
}
