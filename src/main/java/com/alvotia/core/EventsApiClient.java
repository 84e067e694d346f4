/*
 * Sends queued tracked events through an uploader, keeping a realtime queue and a batch queue,
 * each with its own in-flight flag. A Builder gathers every collaborator and checks each one
 * before the constructor copies them, sets the shared application context and starts a named
 * worker thread. sendEvents drains a queue, taking either every entry or just the head, serializes
 * the combined events, adds request-mode and app-state headers and passes the request to
 * CoreUtils.createRequest. The ResponseCallback it creates holds the queue, the metadata and the
 * mode, so it can finish the work.
 */
package com.alvotia.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class EventsApiClient {

    public static final int defaultValue = 0;

    public Queue<TrackedItems> realtimeQueue;
    public Queue<TrackedItems> batchQueue;
    public LooperHandler eventWorker;
    public final StorageConfig settings;
    /**
     * True while a batch send is outstanding; sendEvents clears it directly only when it finds an
     * empty non-realtime queue.
     */
    public boolean batchInFlight;
    public boolean realtimeInFlight;
    public final Marker13 requestFactory;
    public final TypedMarker<byte[]> transport;
    public final NamedItem clientInfo;
    public final KeyValueStore prefs;
    public final CrashReporter2 stateProvider;

    static {
            CoreUtils.buildTag(EventsApiClient.class);
    }

    public EventsApiClient(Builder builder) {
        CoreUtils.setApplicationContext(Builder.getContext(builder));
        settings = Builder.getSettings(builder);
        requestFactory = Builder.getRequestFactory(builder);
        transport = Builder.getTransport(builder);
        clientInfo = Builder.getClientInfo(builder);
        prefs = Builder.getPrefs(builder);
        stateProvider = Builder.getStateProvider(builder);
        // Each client's worker thread is named after its client, e.g. a client named "main" gives
        // "EventsApiClient$main".
        String threadName = "EventsApiClient$" + clientInfo.getName();
        // The worker thread is started in the constructor, so every client owns a running thread
        // as soon as it exists.
        eventWorker = new LooperHandler(threadName, Builder.getExceptionHandler(builder));
        eventWorker.start();
        batchQueue = new LinkedList<TrackedItems>();
        realtimeQueue = new LinkedList<TrackedItems>();
    }

    /**
     * Returns settings.collectLocation and falls back to true only when settings is null, which
     * build never allows.
     */
    public final boolean isEnabled() {
        return settings != null ? settings.collectLocation : true;
    }

    /**
     * Static setter for the flag; it returns the stored value so callers can use the assignment
     * inline.
     */
    public static boolean setRealtimeInFlight(EventsApiClient c, boolean inFlight) {
        c.realtimeInFlight = inFlight;
        return inFlight;
    }

    public static boolean setBatchInFlight(EventsApiClient c, boolean inFlight) {
        c.batchInFlight = inFlight;
        return inFlight;
    }

    /**
     * batchMode picks the flag: exactly "realtime" clears realtimeInFlight, and any other string
     * clears batchInFlight. lowPriority sends every queued entry in one request, while otherwise
     * only the head entry is sent.
     */
    public static void sendEvents(EventsApiClient c, Queue events, String batchMode, boolean lowPriority) {
        if (events.isEmpty()) {
            // The comparison is case-sensitive, and a null batchMode throws here.
            if (batchMode.equals("realtime")) {
                c.realtimeInFlight = false;
            } else {
                c.batchInFlight = false;
            }
            return;
        }

        List<SyncEvent> theEvents;
        // Example: entries holding 2 and 3 events give one request of 5 events when lowPriority is
        // set, but only the first 2 otherwise. Null entries are skipped.
        if (lowPriority) {
            theEvents = new ArrayList<SyncEvent>();
            for (Object e : events) {
                TrackedItems item = (TrackedItems) e;
                if (item != null) {
                    theEvents.addAll(item.items);
                }
            }
        } else {
            TrackedItems item = (TrackedItems) events.peek();
            // peek leaves the head in the queue, and it is removed only after both lists are
            // built.
            theEvents = item != null ? item.items : new ArrayList<>();
        }

        List<ResultListener2> metadata;
        // Adds one metadata per non-null entry, in queue order, so it lines up with the events
        // merged above.
        if (lowPriority) {
            metadata = new ArrayList<ResultListener2>();
            for (Object e : events) {
                TrackedItems item = (TrackedItems) e;
                if (item != null) {
                    metadata.add(item.metadata);
                }
            }
        } else {
            TrackedItems item = (TrackedItems) events.peek();
            metadata = item != null ? Collections.singletonList(item.metadata) : new ArrayList<>();
        }

        // Sent entries leave the queue before the request starts, so they are no longer queued
        // while it runs. The callback gets the queue itself.
        if (lowPriority) {
            events.clear();
        } else {
            if (!events.isEmpty()) {
                events.poll();
            }
        }

        ResponseCallback requestCallback = new ResponseCallback(c, metadata, batchMode, events, lowPriority);
        try {
            if (!theEvents.isEmpty()) {
                String requestMode = batchMode;
                // Without a stored preference the payload flag defaults to true.
                boolean payloadFlag = c.prefs.getBoolean(ConfigKeys.payloadFlagKey, true);
                // If requestFactory is not a PayloadSerializer, the ClassCastException is caught
                // below and reported through onError.
                ByteChunk payload = ((PayloadSerializer) c.requestFactory).buildPayload(theEvents, payloadFlag);

                String appState = c.stateProvider.getName();
                // A null state from the provider is sent as BACKGROUND.
                if (appState == null) {
                    appState = "BACKGROUND";
                }

                HttpRequest origin = c.clientInfo.origin;
                HashMap<String, String> headers = new HashMap<>();
                headers.put("ICG-Request-Mode", requestMode);
                headers.put("ICG-App-State", appState);
                Uploader uploader = (Uploader) c.transport;
                ApiRequest request = new ApiRequest(uploader, uploader.store, origin, payload, headers);
                request.settings = uploader.listener;
                CoreUtils.createRequest(request, requestCallback);
            } else {
                // Reached when every entry was null or held no items; no request is made and the
                // callback is told through onError.
                requestCallback.onError(new SdkException("No events to send"));
            }
        } catch (Throwable t) {
            // Any throwable raised while building or starting the request is wrapped and passed to
            // the same callback.
            requestCallback.onError(new SdkException(t));
        }
    }

    /**
     * Mutable holder for the client's eight collaborators. The static getters feed the
     * constructor, and build passes each field to ApiLevels.checkNotNull first.
     */
    public static class Builder {
        public Context context;
        public StorageConfig settings;
        public Marker13 requestFactory;
        public TypedMarker<byte[]> transport;
        public Thread.UncaughtExceptionHandler exceptionHandler;
        public NamedItem clientInfo;
        public KeyValueStore prefs;
        public CrashReporter2 stateProvider;

        public static Thread.UncaughtExceptionHandler getExceptionHandler(Builder builder) {
            return builder.exceptionHandler;
        }

        public static Marker13 getRequestFactory(Builder builder) {
            return builder.requestFactory;
        }

        public static CrashReporter2 getStateProvider(Builder builder) {
            return builder.stateProvider;
        }

        public static StorageConfig getSettings(Builder builder) {
            return builder.settings;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static KeyValueStore getPrefs(Builder builder) {
            return builder.prefs;
        }

        public static TypedMarker getTransport(Builder builder) {
            return builder.transport;
        }

        public static NamedItem getClientInfo(Builder builder) {
            return builder.clientInfo;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setSettings(StorageConfig settings) {
            this.settings = settings;
            return this;
        }

        public Builder setRequestFactory(Marker13 requestFactory) {
            this.requestFactory = requestFactory;
            return this;
        }

        public Builder setTransport(TypedMarker<byte[]> transport) {
            this.transport = transport;
            return this;
        }

        public Builder setExceptionHandler(Thread.UncaughtExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        public Builder setClientInfo(NamedItem clientInfo) {
            this.clientInfo = clientInfo;
            return this;
        }

        public Builder setPrefs(KeyValueStore prefs) {
            this.prefs = prefs;
            return this;
        }

        public Builder setStateProvider(CrashReporter2 stateProvider) {
            this.stateProvider = stateProvider;
            return this;
        }

        public EventsApiClient build() {
            ApiLevels.checkNotNull(context);
            ApiLevels.checkNotNull(settings);
            ApiLevels.checkNotNull(requestFactory);
            ApiLevels.checkNotNull(transport);
            ApiLevels.checkNotNull(exceptionHandler);
            ApiLevels.checkNotNull(clientInfo);
            ApiLevels.checkNotNull(prefs);
            ApiLevels.checkNotNull(stateProvider);
            return new EventsApiClient(this);
        }
    }
}
