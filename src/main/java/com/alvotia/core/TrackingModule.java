package com.alvotia.core;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The cell-signal module of the location controller: answers a {@link WifiCollectionRequest} with the registered
 * cell towers ({@link TimedEventBatch}), which the snapshots and the indoor/outdoor estimate use.
 */
public class TrackingModule extends ErrorReportingBase {

    public static final String TAG = CoreUtils.buildTag(TrackingModule.class);

    public final Clock clock;
    public final WifiState locationProvider;
    public final LocationSource locationManager;
    public final SdkListenerMarker initManager;
    public final LocationPolicy deviceStateMonitor;
    public final EventLogger crashReporter;
    public final TelephonyManager telephonyManager;

    public final ComponentSubscriber<WifiCollectionRequest> requestSubscriber;

    public TrackingModule(Builder builder) {
        super(builder.dispatcher);
        CoreUtils.setApplicationContext(builder.context);
        this.clock = builder.clock;
        this.locationProvider = builder.locationProvider;
        this.locationManager = builder.locationManager;
        this.initManager = builder.initManager;
        this.deviceStateMonitor = builder.deviceStateMonitor;
        this.crashReporter = builder.crashReporter;
        this.telephonyManager = (TelephonyManager) builder.context.getSystemService(Context.TELEPHONY_SERVICE);

        this.requestSubscriber = new ComponentSubscriber<>(new BaseHandler<WifiCollectionRequest>(this) {
            @Override
            public void onEvent(WifiCollectionRequest event) {
                collect(event.owner);
            }
        });
    }

    @Override
    public void onCreate() {
        dispatcher.register(WifiCollectionRequest.class, requestSubscriber);
        start();
    }

    @Override
    public void pause() {
        super.pause();
        dispatcher.subscribe(WifiCollectionRequest.class, requestSubscriber);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onReset() {
    }

    public final void collect(ComponentSubscriber<TimedEventBatch> subscriber) {
        if (subscriber == null) {
            return;
        }
        List<ComponentSubscriber<TimedEventBatch>> recipients = Collections.singletonList(subscriber);
        if (telephonyManager == null || !deviceStateMonitor.isLocationEnabled()) {
            if (!isStopped() || !isStarted()) {
                dispatcher.dispatchBatch(Status.ofSize(14), recipients);
            }
            return;
        }
        List<CellSignalSnapshot> cells = new ArrayList<>();
        try {
            List<CellInfo> infos = telephonyManager.getAllCellInfo();
            if (infos != null) {
                for (CellInfo info : infos) {
                    if (!info.isRegistered()) {
                        continue;
                    }
                    if (info instanceof CellInfoLte) {
                        cells.add(new CellSignalSnapshot((CellInfoLte) info));
                    } else if (info instanceof CellInfoGsm) {
                        cells.add(new CellSignalSnapshot((CellInfoGsm) info));
                    } else if (info instanceof CellInfoWcdma) {
                        cells.add(new CellSignalSnapshot((CellInfoWcdma) info));
                    }
                }
            }
        } catch (Throwable t) {
            crashReporter.log(TAG, t, LocationCategories.location);
        }
        if (!isStopped() || !isStarted()) {
            if (cells.isEmpty()) {
                dispatcher.dispatchBatch(Status.ofLevel(14), recipients);
            } else {
                dispatcher.dispatchAll(new TimedEventBatch(cells, clock.now()), recipients);
            }
        }
    }

    public static class Builder {
        public final Context context;
        public final EventDispatcher dispatcher;
        public Clock clock;
        public WifiState locationProvider;
        public LocationSource locationManager;
        public SdkListenerMarker initManager;
        public LocationPolicy deviceStateMonitor;
        public EventLogger crashReporter;

        public Builder(Context context, EventDispatcher dispatcher) {
            this.context = context;
            this.dispatcher = dispatcher;
        }
    }
}
