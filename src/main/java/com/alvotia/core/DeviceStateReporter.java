package com.alvotia.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class DeviceStateReporter implements ResultListener {
    public static final String eventTag = "";
    public static final long timeoutMillis = TimeUnit.SECONDS.toMillis(10);
    public final EventDispatcher eventBus;
    public final Marker16 prefs;
    public final Clock idProvider;
    public final EventRegistration<CountingResult> stateCache = new EventRegistration<>(
        LogCategories.mainCategory,
        eventTag,
        new EventHandler() {
            @Override
            public void handle(Event event) {
                CountingResult cr = (CountingResult) event;
                Set<String> allEvents = cr.counts.keySet();
                Set<String> trackedEvents = cr.typeCounts.keySet();
                boolean allContainSuccess = allEvents.contains(StringConstants13.KEY_DEVICE_STATE);
                boolean trackedContainSuccess = trackedEvents.contains(StringConstants13.KEY_DEVICE_STATE);

                if (allContainSuccess || trackedContainSuccess) {
                    if (deviceId == null) {
                        deviceId = idProvider.now();
                        for (LongCallback request : pendingRequests) {
                            request.onValue(deviceId);
                        }
                        pendingRequests.clear();
                    }

                    BooleanWrapper prev = getResult();
                    if (prev.value == null || !prev.value) {
                        ((RequiredEventsProvider) prefs).getEventsDb()
                            .putBoolean("device_state_event_sent_successfully", allContainSuccess)
                            .commit();
                    }
                }
            }
        });
    public final List<LongCallback> pendingRequests = new ArrayList<>();
    public final KeyValueStore settings;
    public Long deviceId;

    public DeviceStateReporter(EventDispatcher eventBus, Marker16 prefs, Clock idProvider, KeyValueStore settings) {
        this.eventBus = eventBus;
        this.prefs = prefs;
        this.idProvider = idProvider;
        this.settings = settings;
    }

    @Override
    public void onComplete() {
        eventBus.unregister(eventTag);
        eventBus.subscribe(CountingResult.class, stateCache);
    }

    @Override
    public void onUpdate(LongCallback listener) {
        eventBus.schedule(
            eventTag,
            LogCategories.mainCategory,
            new StateRequest(this, listener));
    }

    @Override
    public BooleanWrapper getResult() {
        RequiredEventsProvider store = (RequiredEventsProvider) prefs;
        Boolean sent = null;
        try {
            if (store.getEventsDb().containsKey("device_state_event_sent_successfully")) {
                sent = store.getEventsDb().getBoolean("device_state_event_sent_successfully");
            }
        } catch (IllegalArgumentException e) {
            // the stored value could not be read, so it is dropped
            store.getEventsDb().remove2("device_state_event_sent_successfully").commit();
        }
        return new BooleanWrapper(sent);
    }
}
