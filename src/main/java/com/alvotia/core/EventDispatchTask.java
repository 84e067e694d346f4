package com.alvotia.core;

import java.io.Serializable;
import java.util.Map;

public class EventDispatchTask implements Runnable {

    public final EventManager event;
    public final EventPayload4 request;

    public EventDispatchTask(EventManager event, EventPayload4 request) {
        this.event = event;
        this.request = request;
    }

    @Override
    public void run() {
        final String name = request.name;
        StorageConfig config = event.config;
        if (config == null) {
            config = new StorageConfig();
        }
        if (config.allowBackground) {
            FilterConfig2 page = config.pages != null ? config.pages.get(name) : null;
            if (page != null && !page.enabled) {
                return;
            }
        }
        boolean enableGDPRCollection = config.pages != null && config.pages.get(name) != null && config.pages.get(name).collectLocation;
        boolean allowBackground = config.pages != null && config.pages.get(name) != null && config.pages.get(name).allowBackground;
        boolean collectDebug = config.pages != null && config.pages.get(name) != null && config.pages.get(name).collectDebug;
        if (event.connectivity.isRequired() || allowBackground) {
            Long timestamp = (Long) request.extras.get(EventKeys.TIMESTAMP);
            if (timestamp == null) {
                timestamp = event.clock.now();
            }
            Map<String, Serializable> extras = request.extras;
            // Index of the first batch containing this name, or Integer.MAX_VALUE if none does
            int classification = Integer.MAX_VALUE;
            for (int i = 0; i < event.batches.size(); i++) {
                if (event.batches.get(i).contains(name)) {
                    classification = i;
                    break;
                }
            }
            final SyncEvent syncEvent = event.requestFactory.buildRecord(timestamp, extras, name, classification);
            if(collectDebug) {
                EventManager.sendRequest(event, event.secondarySender, syncEvent, enableGDPRCollection, allowBackground, new ResultListener4() {
                    @Override
                    public void onStart() {
                        if (request.flagged) {
                            if (request.source != null) {
                                CoreUtils.logInfo(request.source);
                            }
                        }
                    }

                    @Override
                    public void onResult(SdkException exception) {
                        if (request.flagged) {
                            if (request.detail != null) {
                                CoreUtils.logWarning(request.detail);
                            }
                        }
                    }
                });
            } else {
                EventManager.sendRequest(event, event.primarySender, syncEvent, enableGDPRCollection, allowBackground, null);
            }
        }
    }
}
