package com.alvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import com.alvotia.core.ConfigData;
import com.alvotia.core.ConfigItem;
import com.alvotia.core.LocalizationSyncManager;
import com.alvotia.core.NetworkSnapshot;
import com.alvotia.core.ObjectWrapper;
import com.alvotia.core.WifiScanner;
import com.alvotia.core.WifiScanner2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowScanResult;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScansTest {

    /** An iBeacon advertisement: flags, then Apple's manufacturer data with the beacon's UUID, major 7, minor 9. */
    static final byte[] BEACON = {2, 1, 6, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15,
            0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88, (byte) 0x99, 0x00, (byte) 0xAA, (byte) 0xBB,
            (byte) 0xCC, (byte) 0xDD, (byte) 0xEE, (byte) 0xFF, 0x00, 0x07, 0x00, 0x09, (byte) 0xC5};

    @Test
    public void aRefreshCollectsTheWifiAndBluetoothScanResultsIntoTheLocalizationItSends() throws Exception {
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        Shadows.shadowOf(adapter).setEnabled(true); // the device's Bluetooth is on
        Background.start(Locations.fix(-8.05, -34.9));
        final List<ObjectWrapper> localizations = Background.announced(ObjectWrapper.class);
        final ShadowBluetoothLeScanner ble = Shadows.shadowOf(adapter.getBluetoothLeScanner());
        final LocalizationSyncManager sync = Background.module(LocalizationSyncManager.class);
        // the localizations of the SDK's start are done
        Background.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !localizations.isEmpty() && !sync.collecting && ble.getScanCallbacks().isEmpty();
            }
        }, 1000);
        localizations.clear();
        // the session ends once idle, and what it scanned is no longer fresh
        Background.idleUntilStopped();

        // a refresh scans for networks and beacons; the device sees an access point and a beacon
        final WifiScanner2 wifiScanner = Background.module(WifiScanner2.class);
        Alvotia.refreshLocation();
        Background.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return wifiScanner.scanning && !ble.getScanCallbacks().isEmpty();
            }
        }, 0);
        android.net.wifi.ScanResult accessPoint = ShadowScanResult.newInstance("cafe", "AA:BB:CC:DD:EE:FF",
                "[WPA2-PSK-CCMP]", -55, 2437);
        accessPoint.timestamp = TimeUnit.MILLISECONDS.toMicros(SystemClock.elapsedRealtime()); // seen now
        Shadows.shadowOf((WifiManager) Background.app.getSystemService(Context.WIFI_SERVICE)).setScanResults(
                Collections.singletonList(accessPoint));
        Background.app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        ScanResult beaconSeen = new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"),
                ScanRecord.parseFromBytes(BEACON), -70, 0L);
        for (ScanCallback callback : ble.getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, beaconSeen);
        }

        // at the end of the scan period both results go into the localization sent for the refresh
        final ConfigItem[] sent = new ConfigItem[1];
        Background.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (ObjectWrapper localization : localizations) {
                    ConfigItem item = localization.value;
                    if ("localized_event".equals(item.source) && item.payload.networkInfo != null
                            && item.payload.sensorInfo != null) {
                        sent[0] = item;
                        return true;
                    }
                }
                return false;
            }
        }, 1000);
        ConfigData wifi = sent[0].payload.networkInfo.configs.iterator().next();
        assertEquals("aa:bb:cc:dd:ee:ff", wifi.bssid);
        assertEquals(-55, wifi.signalLevel);
        NetworkSnapshot beacon = sent[0].payload.sensorInfo.items.iterator().next();
        assertEquals("00:11:22:33:44:55", beacon.tag);
        assertEquals("11223344-5566-7788-9900-AABBCCDDEEFF", beacon.value);
        assertEquals(Integer.valueOf(7), beacon.count);
        assertEquals(Integer.valueOf(9), beacon.limit);

        // a scanner made before the app could read the Wi-Fi state has no connection to tell of once it can
        Shadows.shadowOf(Background.app).denyPermissions(Manifest.permission.ACCESS_WIFI_STATE);
        WifiScanner early = new WifiScanner(Background.app);
        Shadows.shadowOf(Background.app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE);
        assertNull(early.getWifiInfo());
    }
}
