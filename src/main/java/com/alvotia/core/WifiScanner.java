/*
 * Wraps the system WifiManager to supply scan results and connection details and to request scans.
 * Each of these is gated by the tracker's network permission, the session permission and the
 * location service. The manager is fetched only in the constructor, and only if network use is
 * allowed at that moment. When it is null, every method returns null or false, except
 * isWifiEnabled and isSupported, which never consult it.
 */
package com.alvotia.core;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

public class WifiScanner implements WifiState {
    public WifiManager wifiManager;

    static {
        CoreUtils.buildTag(WifiScanner.class);
    }

    public WifiScanner(Context context) {
        CoreUtils.setApplicationContext(context);
        // isWifiEnabled reads only the tracker, so it can run before wifiManager is set.
        if (this.isWifiEnabled()) {
            this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
    }

    @Override
    public List<ScanResult> getScanResults() {
        return (this.wifiManager == null || !canScan() || !ServiceLocator.getLocationService().isLocationAvailable()) ? null : this.wifiManager.getScanResults();
    }

    @Override
    public boolean isScanning() {
        return this.wifiManager != null;
    }

    public final boolean canScan() {
        // Scanning needs the session permission plus either the Wi-Fi radio on or scan-always
        // mode.
        return ServiceLocator.getSessionService().hasPermission() && (isLocationEnabled() || isRoaming());
    }

    @Override
    public VersionInfo getWifiInfo() {
        VersionInfo.Builder builder;
        String substring;
        if (this.wifiManager == null || !EventBus2.getTracker().isNetworkAllowed() || !ServiceLocator.getLocationService().isLocationAvailable()) {
            return null;
        }
        WifiInfo connectionInfo = this.wifiManager.getConnectionInfo();
        if (connectionInfo == null) {
            return null;
        }
        String bssid = connectionInfo.getBSSID();
        String ssid = connectionInfo.getSSID();
        // Returns null when neither a BSSID nor a real SSID is known; "<unknown ssid>" is the
        // platform's placeholder for an unavailable SSID.
        if ((bssid == null || "".equals(bssid)) && (ApiLevels.isNullOrEmpty(ssid) || "<unknown ssid>".equals(ssid))) {
            return null;
        }
        VersionInfo.Builder builder2 = new VersionInfo.Builder();
        builder2.tag = connectionInfo.getBSSID();
        String currentSsid = connectionInfo.getSSID();
        // strip the surrounding quotes that newer platforms add to the SSID
        if (currentSsid != null && ApiLevels.supportsQuotedSsid() && currentSsid.startsWith("\"") && currentSsid.endsWith("\"")) {
            // Example: the quoted SSID "\"Home\"" becomes Home; an unquoted SSID is kept as it is.
            substring = currentSsid.substring(1, currentSsid.length() - 1);
            builder = builder2;
        } else {
            builder = builder2;
            substring = currentSsid;
        }
        builder.label = substring;
        builder.major = connectionInfo.getRssi();
        // -1 stands for an unavailable frequency when ApiLevels.supportsWifiDetails is false.
        builder.minor = ApiLevels.supportsWifiDetails() ? connectionInfo.getFrequency() : -1;
        builder.patch = connectionInfo.getLinkSpeed();
        return new VersionInfo(builder2);
    }

    @Override
    public boolean isWifiEnabled() {
        return EventBus2.getTracker().isNetworkAllowed();
    }

    @Override
    public boolean isScanAvailable() {
        return isLocationEnabled() || isRoaming();
    }

    @Override
    public boolean isLocationEnabled() {
        // True when the manager exists, network use is allowed and the Wi-Fi radio is on.
        return this.wifiManager != null && EventBus2.getTracker().isNetworkAllowed() && this.wifiManager.isWifiEnabled();
    }

    @Override
    public boolean isConnected() {
        boolean started = false;
        try {
            // The result reports whether startScan was called, not the boolean that startScan
            // returns.
            if (this.wifiManager != null && canScan() && EventBus2.getTracker().isLocationEnabled() && ServiceLocator.getLocationService().isLocationAvailable() && this.wifiManager != null && canScan() && EventBus2.getTracker().isLocationEnabled() && ServiceLocator.getLocationService().isLocationAvailable()) {
                this.wifiManager.startScan();
                started = true;
            }
        } catch (NullPointerException e) {
            // the scan is reported as not started
        }
        return started;
    }

    @Override
    public boolean isSupported() {
        return ServiceLocator.getLocationService().isLocationAvailable();
    }

    @Override
    public Boolean getWifiPresent() {
        if (this.wifiManager != null && EventBus2.getTracker().isNetworkAllowed() && ApiLevels.supportsWifiDetails()) {
            // Null means unknown, which covers a missing manager, network permission or API level,
            // as opposed to false for no 5 GHz support.
            return Boolean.valueOf(this.wifiManager.is5GHzBandSupported());
        }
        return null;
    }

    @Override
    public boolean isRoaming() {
        // True only when the platform offers scan-always mode and it is switched on, which lets
        // scans run while the Wi-Fi radio is off.
        return this.wifiManager != null && EventBus2.getTracker().isNetworkAllowed() && ApiLevels.isScanAlwaysAvailableSupported() && this.wifiManager.isScanAlwaysAvailable();
    }
}
