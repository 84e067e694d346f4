package com.alvotia.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class LocationCollector extends ErrorReportingBase {

    static {
        CoreUtils.buildTag(LocationCollector.class);
    }

    public static final IntRange ZERO_RANGE = new IntRange(-110, -90);
    public static final IntRange DEFAULT_RANGE = new IntRange(-70, -50);

    public final Clock clock;
    public BinaryFlag eventFilter;
    public Pair thresholds;

    public Coordinates sample;
    public TimedEventBatch lastEvent;
    public PayloadHolder config;
    public ComponentSubscriber<TimedEventBatch> eventListener;
    public ComponentSubscriber<EventBatch> sampleListener;
    public ComponentSubscriber<AdTimedKey> locationListener;

    public LocationCollector(final Options options) {
        super(Options.getSink(options));

        CoreUtils.setApplicationContext(Options.getContext(options));

        this.clock = Options.getClock(options);
        this.eventFilter = new BinaryFlag(Options.getConfig(options).getInt(StringConstants10.stringConstant148, 75));
        this.thresholds = new Pair(
                Options.getConfig(options).getObject(StringConstants10.stringConstant142, DEFAULT_RANGE),
                Options.getConfig(options).getObject(StringConstants10.stringConstant141, ZERO_RANGE));
        this.config = new PayloadHolder(Options.getConfig(options));

        eventListener = new ComponentSubscriber<TimedEventBatch>(new BaseHandler<TimedEventBatch>(this) {
            @Override
            public void onEvent(final TimedEventBatch event) {
                final TimedEventBatch message = event;

                lastEvent = message;
            }
        });

        sampleListener = new ComponentSubscriber<EventBatch>(new BaseHandler<EventBatch>(this) {
            @Override
            public void onEvent(final EventBatch event) {
                final EventBatch message = event;

                if (null != message) {
                    final Collection<ConfigData> items = message.items;

                    final Coordinates summary = new Coordinates();

                    summary.x = items.size();

                    if (!items.isEmpty()) {
                        for (final ConfigData item : items) {
                            final int signalDbm = item.signalLevel;

                            summary.latitude += signalDbm;

                            // readings of -69 and above are counted apart from those inside ORIGIN
                            if (signalDbm >= -69) {
                                ++summary.y;
                            } else if (Coordinates.ORIGIN.contains(signalDbm)) {
                                ++summary.accuracy;
                            }
                        }

                        summary.latitude /= summary.x;
                    }

                    sample = summary;
                }
            }
        });

        locationListener = new ComponentSubscriber<AdTimedKey>(new BaseMessageHandler(this) {
            @Override
            public void handleRequest(Status request) {
                evaluateLastEvent();
            }

            @Override
            public void handleEvent(final AdTimedKey event) {
                if (null != event) {
                    int result = 0;

                    if (null != event.ad && event.ad.second >= eventFilter.value && BinaryFlag.validValues.contains(event.ad.first)) {
                        result = 2;
                    }

                    if (result != 0) {
                        final IntLongKey key = new IntLongKey(result, clock.now());

                        if (LocationCollector.this.isStopped() && LocationCollector.this.isStarted()) {
                            return;
                        }

                        LocationCollector.this.dispatcher.dispatch(key);
                        return;
                    }
                }

                evaluateLastEvent();
            }
        });
    }

    @Override
    public void onCreate() {
        dispatcher.register(TimedEventBatch.class, eventListener);
        dispatcher.register(EventBatch.class, sampleListener);
        sample = null;
        lastEvent = null;

        start();
    }

    public final void evaluateSample() {
        int result = 0;

        // a sample whose average is still 0.0 is not rated
        if (null != sample && sample.latitude != 0.0) {
            final KeyValueStore store = config.payload;

            if (sample.x >= store.getInt(StringConstants10.minPoints, 15) && sample.latitude <= store.getDouble(StringConstants10.maxAvgOutside, -85.0)) {
                result = 2;
            } else if (sample.y >= store.getDouble(StringConstants10.maxNumOutside, 1.0) || (sample.accuracy >= store.getDouble(StringConstants10.maxNumWifiLocation, 3.0) && sample.latitude >= store.getDouble(StringConstants10.minAvgWifiLocation, -80.0))) {
                result = 1;
            } else if (sample.x <= store.getDouble(StringConstants10.maxAvgOutside, 8.0) && sample.accuracy <= store.getDouble(StringConstants10.maxNumWifiLocation, 3.0) && sample.latitude >= store.getDouble(StringConstants10.minAvgOutside, -85.0)) {
                result = 1;
            } else {
                final double avgOutside = store.getDouble(StringConstants10.minAvgOutside, -85.0);

                if ((sample.x >= store.getDouble(StringConstants10.maxAvgOutside, 8.0) && sample.latitude <= avgOutside) || (sample.accuracy <= store.getDouble(StringConstants10.maxNumWifiLocation, 3.0) && sample.latitude >= avgOutside)) {
                    result = 2;
                }
            }
        }

        final IntLongKey key = new IntLongKey(result, clock.now());

        if (isStopped() && isStarted()) {
            return;
        }

        dispatcher.dispatch(key);
    }

    public final void evaluateLastEvent() {
        int result = 0;

        if (null != lastEvent) {
            Collection<CellSignalSnapshot> events = lastEvent.events;

            if (null != events && !events.isEmpty()) {
                final ArrayList<CellSignalSnapshot> orderedEvents = new ArrayList<>(events);

                Collections.sort(orderedEvents, new TimestampComparator2(thresholds));

                final CellSignalSnapshot event = orderedEvents.get(0);

                if (thresholds.first.contains(event.signalDbm)) {
                    result = 2;
                } else if (thresholds.second.contains(event.signalDbm)) {
                    result = 1;
                }
            }

        }

        if (result != 0) {
            final IntLongKey key = new IntLongKey(result, clock.now());

            if (isStopped() && isStarted()) {
                return;
            }

            dispatcher.dispatch(key);
        } else {
            evaluateSample();
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public void pause() {
        super.pause();
        dispatcher.subscribe(TimedEventBatch.class, eventListener);
        dispatcher.subscribe(EventBatch.class, sampleListener);
    }

    @Override
    public void onRelease() {
        ValueWrapper holder = new ValueWrapper(locationListener);

        if (isStopped() && isStarted()) {
            return;
        }

        dispatcher.dispatch(holder);
    }

    public static class Options {
        public final Context context;
        public final EventDispatcher sink;
        public Clock clock;
        public KeyValueStore config;

        public Options(final Context context, final EventDispatcher sink) {
            this.context = context;
            this.sink = sink;
        }

        public static EventDispatcher getSink(final Options options) {
            return options.sink;
        }

        public static KeyValueStore getConfig(final Options options) {
            return options.config;
        }

        public static Clock getClock(final Options options) {
            return options.clock;
        }

        public static Context getContext(final Options options) {
            return options.context;
        }
    }
}
