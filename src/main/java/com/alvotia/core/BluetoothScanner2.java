/*
 * Runs Bluetooth LE scans on request and hands the outcome to subscribers. A KeyWrapper3 event
 * carries a ComponentSubscriber<RecordBatch>. readyScanCallback either queues that subscriber in
 * pendingScanCallbacks and starts a scan with a DelayedTrigger timeout, or answers it at once with
 * a status batch when a precondition fails. pause obtains the adapter, scan settings and scanner,
 * then subscribes the handler; onCreate cancels the timeout, stops a running scan and registers
 * the handler. The scanning flag on LeScanner keeps this handler from starting a second scan while
 * one runs.
 */
package com.alvotia.core;

import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BluetoothScanner2 extends ErrorReportingBase {

    public static final int DEFAULT_MODE = 0;
    public static final long SCAN_PERIOD_MS;

    static {
        CoreUtils.buildTag(BluetoothScanner2.class);
        // Ten seconds, that is 10000 ms: the scan timeout used when the setting stringConstant126
        // is absent.
        SCAN_PERIOD_MS = TimeUnit.SECONDS.toMillis(10L);
    }

    public final KeyValueStore settings;
    public final Clock scanHelper;
    public final LocationPolicy deviceState;
    public DelayedTrigger timeoutTask;
    public ComponentSubscriber<KeyWrapper3> readyScanCallback;
    public List<ComponentSubscriber<RecordBatch>> pendingScanCallbacks;
    public Marker2 scanErrorHandler;
    public LeScanner leScanner;

    /**
     * Reads the builder's settings, helper and state once here; a null state makes the scan
     * handler throw on its first check.
     */
    public BluetoothScanner2(final Builder option) {
        super(Builder.getConfig(option));
        CoreUtils.setApplicationContext(Builder.getContext(option));
        scanHelper = Builder.getHelper(option);
        settings = Builder.getSettings(option);
        deviceState = Builder.getState(option);

        pendingScanCallbacks = new ArrayList<>();
        readyScanCallback = new ComponentSubscriber<>(new BaseHandler<KeyWrapper3>(this) {
            @Override
            public void onEvent(final KeyWrapper3 evt) {
                KeyWrapper3 payload = (KeyWrapper3) evt;
                BluetoothScanner2 owner = BluetoothScanner2.this;

                ComponentSubscriber<RecordBatch> callback = payload.key;
                // All five must hold: fresh state, location enabled, the stringConstant127 setting
                // (false when unset), API support, and a scanner object; otherwise the else branch
                // answers the callback directly.
                if (owner.deviceState.isFresh() && owner.deviceState.isLocationEnabled()
                        && owner.settings.getBoolean(StringConstants10.stringConstant127, false)
                        && ApiLevels.isSupported()
                        && owner.leScanner != null) {
                    // Queued before any start attempt, so a callback arriving while a scan already
                    // runs only joins the queue and nothing else happens here.
                    owner.pendingScanCallbacks.add(callback);
                    final LeScanner leScanner = owner.leScanner;
                    if (!leScanner.scanning) {
                        if (leScanner.scanner == null) {
                            // The adapter is only assigned in pause, so until pause has run with a
                            // fresh state this takes the failure path.
                            if (leScanner.adapter == null) {
                                // report the failure through the error handler
                                final Status status = Status.ofCount(10);
                                // The cast holds because the constructor passes scanErrorHandler,
                                // a ScanErrorHandlerImpl, as the listener; posting ScanFailureTask
                                // here matches what scanError does.
                                final ScanErrorHandlerImpl errorHandler = (ScanErrorHandlerImpl) leScanner.listener;
                                errorHandler.scanner.postIfActive(new ScanFailureTask(errorHandler, status));
                                return;
                            }
                            // Fetches the scanner from the adapter when none is held yet.
                            leScanner.scanner = leScanner.adapter.getBluetoothLeScanner();
                        }

                        if (leScanner.isBluetoothReady()) {
                            leScanner.scanResults.clear();
                            // Results are cleared and the flag set before startScan, so each scan
                            // starts from an empty result set and later requests see a scan in
                            // progress.
                            leScanner.scanning = true;
                            // An empty filter list means no filtering: scanHost receives every
                            // advertisement found.
                            leScanner.scanner.startScan(new ArrayList<>(), leScanner.settings, leScanner.scanHost);

                            final BleScanTask timeoutScanTask = new BleScanTask(owner);
                            // Each started scan gets a new DelayedTrigger holding BleScanTask,
                            // replacing the previous timeoutTask reference that onCreate cancels.
                            owner.timeoutTask = new DelayedTrigger(owner.dispatcher.getChannel(""), timeoutScanTask);
                            // The deadline comes from setting stringConstant126, defaulting to
                            // SCAN_PERIOD_MS, so 10000 ms when unset.
                            owner.timeoutTask.extendDeadline(owner.settings.getLong(StringConstants10.stringConstant126, SCAN_PERIOD_MS));
                        } else {
                            // report the failure through the error handler
                            final Status status = Status.ofCount(10);
                            final ScanErrorHandlerImpl errorHandler = (ScanErrorHandlerImpl) leScanner.listener;
                            errorHandler.scanner.postIfActive(new ScanFailureTask(errorHandler, status));
                        }
                    }
                } else {
                    // Precondition failure: the status is built with ofSize(10), unlike the
                    // ofCount(10) used when the adapter or Bluetooth is not ready, and goes only
                    // to this one callback, never into the queue.
                    final Status rec = Status.ofSize(10);
                    final List<ComponentSubscriber<RecordBatch>> list = Collections.singletonList(callback);
                    // When both isStopped and isStarted report true, the callback gets no answer
                    // at all.
                    if (owner.isStopped() && owner.isStarted()) {
                        return;
                    }
                    owner.dispatcher.dispatchBatch(rec, list);
                }
            }
        });

        scanErrorHandler = new ScanErrorHandlerImpl(this);

        // Without API support leScanner stays null, which the scan handler treats as a failed
        // precondition.
        if (isBleSupported()) {
            leScanner = new LeScanner(new ScanStarter(this), scanErrorHandler);
        }
    }

    @Override
    public void onCreate() {
        // Cancels any timeout left from an earlier scan before the scan itself is stopped.
        if (this.timeoutTask != null) {
            this.timeoutTask.cancel();
        }
        if (isBleSupported()) {
            final LeScanner leScanner = this.leScanner;
            if (leScanner != null && leScanner.scanning) {
                // stopScan is only called when Bluetooth is ready, but the scanning flag is
                // cleared either way so a later request can start a new scan.
                if (leScanner.isBluetoothReady()) {
                    leScanner.scanner.stopScan(leScanner.scanHost);
                }
                leScanner.scanning = false;
            }
        }
        dispatcher.register(KeyWrapper3.class, readyScanCallback);
        start();
    }

    @Override
    public void onRelease() {
        // nothing to do here
    }

    @Override
    public void onReset() {
        // nothing to do here
    }

    /**
     * @return true if BLE scanning is supported
     */
    public final boolean isBleSupported() {
        return ApiLevels.isSupported();
    }

    /**
     * Initialize the BLE scanner.
     */
    @Override
    public void pause() {
        super.pause();
        // The adapter and scanner are fetched only when state is fresh and the API supports
        // scanning; the handler is subscribed below in every case.
        if (deviceState.isFresh() && isBleSupported()) {
            final LeScanner leScanner = this.leScanner;
            if (leScanner != null) {
                // "bluetooth" is the value of Context.BLUETOOTH_SERVICE; a null manager leaves any
                // earlier adapter in place.
                final BluetoothManager bluetoothManager = (BluetoothManager) CoreUtils.appContext.getSystemService("bluetooth");
                if (bluetoothManager != null) {
                    leScanner.adapter = bluetoothManager.getAdapter();
                }
                if (leScanner.adapter != null) {
                    // Scan mode 0 is ScanSettings.SCAN_MODE_LOW_POWER; these are the settings the
                    // handler later passes to startScan.
                    leScanner.settings = new ScanSettings.Builder().setScanMode(0).build();
                    leScanner.scanner = leScanner.adapter.getBluetoothLeScanner();
                }
            }
        }
        dispatcher.subscribe(KeyWrapper3.class, readyScanCallback);
    }

    /**
     * Holds the dependencies of the scanner.
     */
    public static class Builder {

        public final Context context;
        public final EventDispatcher configStore;
        /**
         * settingsProvider, helper and stateProvider are assigned directly after construction and
         * must be set before the scanner constructor reads them.
         */
        public KeyValueStore settingsProvider;
        public Clock helper;
        public LocationPolicy stateProvider;

        public Builder(final Context applicationContext, final EventDispatcher config) {
            this.context = applicationContext;
            this.configStore = config;
        }

        public static Clock getHelper(final Builder builder) {
            return builder.helper;
        }

        public static EventDispatcher getConfig(final Builder builder) {
            return builder.configStore;
        }

        public static LocationPolicy getState(final Builder builder) {
            return builder.stateProvider;
        }

        public static KeyValueStore getSettings(final Builder builder) {
            return builder.settingsProvider;
        }

        public static Context getContext(final Builder builder) {
            return builder.context;
        }
    }
}
