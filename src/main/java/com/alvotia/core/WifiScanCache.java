/*
 * Compares a fresh Wi-Fi scan with a cached list of WifiNetwork values. matches treats two nulls
 * as equal and a single null as different. Otherwise it converts the scan, then checks that sizes
 * agree and that every cached network appears in it, ignoring order.
 */
package com.alvotia.core;

import android.net.wifi.ScanResult;

import java.util.ArrayList;
import java.util.List;

public class WifiScanCache
{

  //--------------------------------- Attributes ---------------------------------------------------------------------

  public List<WifiNetwork> cachedResults;

  //--------------------------------- Constructors -------------------------------------------------------------------

  public WifiScanCache()
  {
  }

  //--------------------------------- WifiScanCache Methods ----------------------------------------------------------

  public boolean matches(List<ScanResult> sample)
  {
    if (cachedResults == null && sample != null) return false;
    if (sample == null && cachedResults != null) return false;
    if (cachedResults == null) return true;

    final List<WifiNetwork> convertedSample = convertResults(sample);
    // Containment is checked in one direction through WifiNetwork.equals. With duplicates, cached
    // [A, A] and sample [A, B] still match, since both sizes are 2 and each cached entry is found.
    if (cachedResults.size() != convertedSample.size()) return false;
    for (WifiNetwork network : cachedResults) {
      if (!convertedSample.contains(network)) {
        return false;
      }
    }
    return true;
  }

  public final List<WifiNetwork> convertResults(List<ScanResult> results)
  {
    // A null list would throw NullPointerException in the loop; matches calls this only after
    // ruling out a null sample.
    final List<WifiNetwork> convertedList = new ArrayList<>();
    for (ScanResult result : results) {
      WifiNetwork.Builder wifiNetwork = new WifiNetwork.Builder();
      wifiNetwork.ssid = AttributeMap.getSsid(result);
      wifiNetwork.bssid = result.BSSID;
      wifiNetwork.capabilities = result.capabilities;
      wifiNetwork.level = result.level;
      wifiNetwork.frequency = result.frequency;
      // Timestamp, venue name and channel width are left null when ApiLevels reports them
      // unavailable, so those ScanResult fields are never read on API levels that lack them.
      wifiNetwork.timestamp = ApiLevels.isTimestampAvailable() ? result.timestamp : null;
      wifiNetwork.venueName = ApiLevels.isWifiInfoAvailable() ? result.venueName : null;
      wifiNetwork.channelWidth = ApiLevels.isWifiInfoAvailable() ? result.channelWidth : null;
      convertedList.add(new WifiNetwork(wifiNetwork));
    }
    return convertedList;
  }

  //------------------------------------------------------------------------------------------------------------------
}
