/*
 * Turns Wi-Fi scan results into EventBatch records and delivers them to subscribers that ask
 * through KeyHolder2 events on the dispatcher. A request is served from lastScan when that batch
 * is at most 2 seconds old; otherwise the subscriber joins pendingCallbacks and, if Wi-Fi is
 * connected, the scanning flag is set and a DelayedTrigger is armed. A BroadcastReceiver
 * registered in onRelease calls scanNow when results arrive or Wi-Fi turns off, and scanNow
 * answers the pending subscribers with a batch or a status, then clears them. WifiScanCache
 * suppresses results equal to the last ones handled.
 */
package com.alvotia.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Collects Wi-Fi scan results and dispatches them to waiting subscribers.
 */
public class WifiScanner2 extends ErrorReportingBase {
    static {
        CoreUtils.buildTag(WifiScanner2.class);
    }

    /**
     * Maximum age, 60 minutes = 3,600,000 ms, of the newest result timestamp that pause will store
     * as lastScan.
     */
    public static final long SCAN_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(60);
    public static final long DEBOUNCE_MILLIS = TimeUnit.SECONDS.toMillis(2);
    /**
     * Default value of 15,000 ms passed to settings.getLong for the DelayedTrigger deadline.
     */
    public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(15);

    public final KeyValueStore settings;
    public final Clock clock;
    public final WifiState wifiState;

    /**
     * Trigger armed when a request sets scanning; scanNow and onCreate cancel it.
     */
    public DelayedTrigger scanTask;
    public ScanResultsReceiver receiver = new ScanResultsReceiver();
    public ComponentSubscriber<KeyHolder2> listener;
    /**
     * True while receiver is registered with the application context; it guards
     * unregisterReceiver, which throws IllegalArgumentException for a receiver that is not
     * registered.
     */
    public boolean receiverRegistered;
    /**
     * Subscribers waiting for the next result; as a HashSet, equal subscribers that ask twice in
     * one window are answered once.
     */
    public Set<ComponentSubscriber<EventBatch>> pendingCallbacks = new HashSet<>();

    /**
     * Remembers the last results handled; matches reports when new results equal them, so pause
     * and scanNow can skip repeat work.
     */
    public WifiScanCache throttle;
    /**
     * True from the moment a request arms scanTask until scanNow or notifyFailure resets it;
     * requests that arrive in between only queue.
     */
    public boolean scanning = false;

    /**
     * Most recent batch built by pause or scanNow; it is reused for requests within 2 seconds of
     * its timestamp and replayed by onRelease.
     */
    public EventBatch lastScan;

    /**
     * Holder passed to the constructor; context and dispatcher are fixed at creation, and the
     * other three are set afterwards through public fields.
     */
    public static class Dependencies {
        public KeyValueStore settings;
        public final Context context;
        public final EventDispatcher config;
        public Clock clock;
        public WifiState wifiState;

        public Dependencies(Context context, EventDispatcher config) {
            this.context = context;
            this.config = config;
        }

        public static KeyValueStore getSettings(Dependencies dependencies) {
            return dependencies.settings;
        }

        public static Context getContext(Dependencies dependencies) {
            return dependencies.context;
        }

        public static EventDispatcher getConfig(Dependencies dependencies) {
            return dependencies.config;
        }

        public static Clock getClock(Dependencies dependencies) {
            return dependencies.clock;
        }

        public static WifiState getWifiState(Dependencies dependencies) {
            return dependencies.wifiState;
        }
    }

    /**
     * settings, clock and wifiState must be set on dependencies before this runs, because the
     * listener and scan code use them without null checks.
     */
    public WifiScanner2(Dependencies dependencies) {
        super(Dependencies.getConfig(dependencies));
        CoreUtils.setApplicationContext(Dependencies.getContext(dependencies));

        settings = Dependencies.getSettings(dependencies);
        clock = Dependencies.getClock(dependencies);
        wifiState = Dependencies.getWifiState(dependencies);

        listener = new ComponentSubscriber<>(new BaseHandler<KeyHolder2>(this) {
            @Override
            public void onEvent(KeyHolder2 event) {
                KeyHolder2 holder = (KeyHolder2) event;
                ComponentSubscriber<EventBatch> subscriber = holder.value;

                long now = clock.now();
                // A batch stamped at most 2,000 ms before now goes to this subscriber alone:
                // timestamp 10,000 with now 11,500 is served, while now 12,001 is not.
                if (lastScan != null && (now - lastScan.timestamp) <= TimeUnit.SECONDS.toMillis(2)) {
                    dispatchEventTo(lastScan, Collections.singletonList(subscriber));
                    return;
                }
                // A window is already open, so the subscriber waits for scanNow.
                if (scanning) {
                    pendingCallbacks.add(subscriber);
                    return;
                }

                // The subscriber is queued before the connectivity check so that notifyFailure
                // below also reaches it.
                pendingCallbacks.add(subscriber);
                if (wifiState.isConnected()) {
                    scanning = true;
                    // The trigger runs FlushTask3 on the dispatcher's "" channel, with a deadline
                    // read from settings and TIMEOUT_MILLIS as the default.
                    scanTask = new DelayedTrigger(
                            dispatcher.getChannel(""),
                            new FlushTask3(WifiScanner2.this)
                    );
                    scanTask.extendDeadline(settings.getLong(StringConstants10.stringConstant125, TIMEOUT_MILLIS));
                } else {
                    // Not connected: every queued subscriber, including this one, gets the failure
                    // status at once.
                    notifyFailure(Status.ofSize(7));
                }
            }
        });

        this.throttle = new WifiScanCache();
    }

    /**
     * Resets state before start: it drops waiting subscribers, cancels any trigger, detaches the
     * receiver and registers the listener. Clearing lastScan means no request after this is served
     * from an older batch.
     */
    @Override
    public void onCreate() {
        pendingCallbacks.clear();
        if (scanTask != null) {
            scanTask.cancel();
        }

        if (receiverRegistered && receiverRegistered) {
            CoreUtils.appContext.unregisterReceiver(receiver);
            receiverRegistered = false;
        }

        dispatcher.register(KeyHolder2.class, listener);

        scanning = false;
        lastScan = null;

        start();
    }

    /**
     * Registers receiver only while wifiState reports scanning, using the handler of the
     * dispatcher's "" channel so onReceive runs there. On the ApiLevels.isAtLeastT branch it is
     * registered as not exported.
     */
    @Override
    public void onRelease() {
        if (wifiState.isScanning()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

            if (ApiLevels.isAtLeastT()) {
                CoreUtils.appContext.registerReceiver(receiver, filter, null, dispatcher.getChannel("").handler, Context.RECEIVER_NOT_EXPORTED);
            } else {
                CoreUtils.appContext.registerReceiver(receiver, filter, null, dispatcher.getChannel("").handler);
            }

            receiverRegistered = true;
        }

        // Replays the cached batch through dispatchEvent.
        if (lastScan != null) {
            dispatchEvent(lastScan);
        }
    }

    /**
     * Only detaches the receiver; pendingCallbacks, scanTask and lastScan are left unchanged.
     */
    @Override
    public void onReset() {
        if (receiverRegistered && receiverRegistered) {
            CoreUtils.appContext.unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }

    /**
     * Returns null for null input, otherwise one ConfigData per ScanResult in the same order. A
     * result is marked connected when its raw BSSID equals the tag of the current connection info,
     * before the BSSID is lower-cased for storage.
     */
    public List<ConfigData> toWifiScans(List<ScanResult> results) {
        if (results != null) {
            VersionInfo connectionInfo = wifiState.getWifiInfo();
            List<ConfigData> wifiScans = new ArrayList<>();

            String bssidConnection = connectionInfo != null ? connectionInfo.tag : null;
            for (ScanResult res : results) {
                boolean isConnected = bssidConnection != null && bssidConnection.equals(res.BSSID);

                ConfigData.ConfigBuilder builder = new ConfigData.ConfigBuilder();
                builder.ssid = AttributeMap.getSsid(res);
                String bssid = res.BSSID;
                // Lower-cased with Locale.US so the output does not depend on the device locale.
                builder.bssid = bssid != null ? bssid.toLowerCase(Locale.US) : null;
                builder.signalLevel = res.level;
                builder.frequency = res.frequency;
                builder.connected = isConnected;

                boolean capabilitiesMatch = false;
                String capabilities = res.capabilities;
                Pattern pattern = ConfigData.CAPABILITIES_PATTERN;
                if (capabilities != null) {
                    // Uses find, not matches, so any substring of the capabilities text that fits
                    // the pattern sets the flag.
                    capabilitiesMatch = pattern.matcher(capabilities).find();
                }
                builder.capabilitiesMatch = capabilitiesMatch;

                String channelWidth;
                if (ApiLevels.isAtLeastM()) {
                    // Width codes 0 to 4 map to labels; any other code, or a false
                    // ApiLevels.isAtLeastM, gives "unknown".
                    int width = res.channelWidth;
                    if (width == 0) {
                        channelWidth = "20MHz";
                    } else if (width == 1) {
                        channelWidth = "40MHz";
                    } else if (width == 2) {
                        channelWidth = "80MHz";
                    } else if (width == 3) {
                        channelWidth = "160MHz";
                    } else if (width == 4) {
                        channelWidth = "80+80MHz";
                    } else {
                        channelWidth = "unknown";
                    }
                } else {
                    channelWidth = "unknown";
                }
                builder.channelWidth = channelWidth;

                builder.rttResponder = ApiLevels.isAtLeastM() ? Boolean.valueOf(res.is80211mcResponder()) : null;
                if (ApiLevels.isAtLeastJellyBeanMr1()) {
                    // Scan time is in microseconds since boot; shift it to wall-clock milliseconds
                    long scanTimestamp = res.timestamp;
                    // Example: a wall clock of 1,000,000 ms and 400,000 ms since boot give an
                    // offset of 600,000; a scan stamped 350,000,000 µs becomes 350,000 + 600,000 =
                    // 950,000 ms.
                    long bootOffset = System.currentTimeMillis() - SystemClock.elapsedRealtime();
                    builder.timestampMillis = TimeUnit.MICROSECONDS.toMillis(scanTimestamp) + bootOffset;
                }
                if (ApiLevels.isAtLeastM()) {
                    // String.valueOf turns a null venue name into the text "null", not a null
                    // field.
                    builder.venueName = String.valueOf(res.venueName);
                }

                wifiScans.add(new ConfigData(builder));
            }

            return wifiScans;
        }

        return null;
    }

    /**
     * Returns the largest non-null timestampMillis, or null for a null or empty list or when no
     * entry has one; for example, 5, none, 9 yields 9.
     */
    public final Long latestTimestamp(List<ConfigData> scans) {
        Long timestamp = null;

        if (scans != null && scans.size() > 0) {
            for (ConfigData scan : scans) {
                if (scan.timestampMillis != null)
                    timestamp = Math.max(scan.timestampMillis, timestamp != null ? timestamp : 0L);
            }
        }

        return timestamp;
    }

    /**
     * Work is posted through postIfActive rather than done inside onReceive. A Wi-Fi state intent
     * leads to scanNow only when the state is disabled, so waiting subscribers are answered with
     * whatever results exist; an intent without that extra is treated as scan results being ready.
     */
    public class ScanResultsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, final Intent intent) {

            postIfActive(new Runnable() {
                @Override
                public void run() {
                    if (intent.hasExtra(WifiManager.EXTRA_WIFI_STATE)) {
                        if (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0) == WifiManager.WIFI_STATE_DISABLED) {
                            scanNow(WifiScanner2.this);
                        }
                    } else {
                        scanNow(WifiScanner2.this);
                    }
                }
            });
        }
    }

    /**
     * Subscribes the listener and, while wifiState reports scanning, refreshes lastScan from the
     * current results without dispatching anything; results equal to the cached ones end the
     * method early.
     */
    @Override
    public void pause() {
        super.pause();

        dispatcher.subscribe(KeyHolder2.class, listener);

        if (wifiState.isScanning()) {
            VersionInfo connectionInfo = wifiState.getWifiInfo();
            Boolean isWifiPresent = wifiState.getWifiPresent();
            List<ScanResult> results = wifiState.getScanResults();

            if (throttle.matches(results)) return;

            if (wifiState.isSupported()) {
                throttle.cachedResults = results != null ? throttle.convertResults(results) : null;

                List<ConfigData> wifiScans = toWifiScans(results);
                Long latestTimestamp = latestTimestamp(wifiScans);

                if (wifiScans != null && connectionInfo != null) {
                    // A batch is kept only when the newest result is under 60 minutes old: latest
                    // 0 with now 3,599,999 passes, while now 3,600,000 does not.
                    if (latestTimestamp != null && SCAN_INTERVAL_MILLIS > (clock.now() - latestTimestamp)) {
                        EventBatch.Builder builder = new EventBatch.Builder();
                        builder.items = wifiScans;
                        builder.metadata = connectionInfo;
                        builder.timestamp = latestTimestamp;
                        builder.flag = isWifiPresent;
                        lastScan = builder.build();
                    }
                }
            } else if (settings.getBoolean(StringConstants10.stringConstant128, false)) {
                if (connectionInfo != null) {
                    EventBatch.Builder builder = new EventBatch.Builder();
                    builder.items = toScanRecords(connectionInfo);
                    builder.metadata = connectionInfo;
                    builder.timestamp = clock.now();
                    builder.flag = isWifiPresent;
                    lastScan = builder.build();
                }
            }
        }
    }

    /**
     * Ends the window and sends the status to a copy of pendingCallbacks, so the clear that
     * follows cannot empty the set the dispatcher received. Dispatch is skipped only when
     * isStopped and isStarted both return true; the queue is cleared either way.
     */
    public final void notifyFailure(Status status) {
        scanning = false;

        Set<ComponentSubscriber<EventBatch>> recipients = new HashSet<>(pendingCallbacks);
        if (!isStopped() || !isStarted()) {
            dispatcher.dispatchBatch(status, recipients);
        }

        pendingCallbacks.clear();
    }

    /**
     * Closes the window first, with the flag off and the trigger cancelled, then answers all
     * pending subscribers in one of three ways and clears the queue.
     */
    public static void scanNow(WifiScanner2 scanner) {
        scanner.scanning = false;

        if (scanner.scanTask != null) {
            scanner.scanTask.cancel();
        }

        List<ScanResult> scanResults = scanner.wifiState.getScanResults();

        // Results identical to the cached ones are not dispatched again
        if (scanner.throttle.matches(scanResults)) {
            // Unchanged results: subscribers receive the status from Status.ofLevel(7) instead of
            // a batch, and lastScan is left as it was.
            Status status = Status.ofLevel(7);
            Set<ComponentSubscriber<EventBatch>> recipients = new HashSet<>(scanner.pendingCallbacks);

            if (!scanner.isStopped() || !scanner.isStarted()) {
                scanner.dispatcher.dispatchBatch(status, recipients);
            }

            scanner.pendingCallbacks.clear();
        } else {
            VersionInfo connectionInfo = scanner.wifiState.getWifiInfo();
            Boolean isWifiPresent = scanner.wifiState.getWifiPresent();

            boolean hasWifi = scanner.wifiState.isSupported();
            List<ConfigData> wifiScans = scanner.toWifiScans(scanResults);
            boolean validWifiScans = hasWifi && wifiScans != null;
            // Used when Wi-Fi scanning is unsupported; it needs the settings flag and connection
            // info, and the batch then comes from toScanRecords.
            boolean validVersion = !hasWifi && scanner.settings.getBoolean(StringConstants10.stringConstant128, false) && connectionInfo != null;

            if (validWifiScans || validVersion) {
                scanner.throttle.cachedResults = scanResults != null ? scanner.throttle.convertResults(scanResults) : null;

                Long latestTimestamp = scanner.latestTimestamp(wifiScans);

                EventBatch.Builder builder = new EventBatch.Builder();
                builder.items = validWifiScans ? wifiScans : scanner.toScanRecords(connectionInfo);
                builder.metadata = connectionInfo;
                // Uses the newest scan time when any result has one, otherwise clock.now().
                builder.timestamp = latestTimestamp != null ? latestTimestamp : scanner.clock.now();
                builder.flag = isWifiPresent;
                scanner.lastScan = builder.build();

                // The batch goes to a copy of the queue; unlike the status paths, it is sent
                // without the isStopped/isStarted check.
                scanner.dispatchEventTo(scanner.lastScan, new HashSet<>(scanner.pendingCallbacks));

                scanner.pendingCallbacks.clear();
            } else {
                // No usable data: subscribers get the same failure status the listener sends when
                // Wi-Fi is not connected.
                Status status = Status.ofSize(7);
                Set<ComponentSubscriber<EventBatch>> recipients = new HashSet<>(scanner.pendingCallbacks);

                if (!scanner.isStopped() || !scanner.isStarted()) {
                    scanner.dispatcher.dispatchBatch(status, recipients);
                }

                scanner.pendingCallbacks.clear();
            }
        }
    }

    /**
     * Builds a single record from the connection info fields, marked as connected. connectionInfo
     * must be non-null, and both callers check this before calling.
     */
    public Collection<ConfigData> toScanRecords(VersionInfo connectionInfo) {
        List<ConfigData> records = new ArrayList<>();

        ConfigData.ConfigBuilder builder = new ConfigData.ConfigBuilder();
        builder.bssid = connectionInfo.tag;
        builder.ssid = connectionInfo.label;
        builder.signalLevel = connectionInfo.major;
        builder.frequency = connectionInfo.minor;
        builder.connected = true;
        records.add(new ConfigData(builder));

        return records;
    }
}
