/*
 * Tracks the privacy and consent state reported by a ConsentManager2. It persists the last seen
 * state as JSON in a preferences store and dispatches a FlagRecord through the EventDispatcher
 * only when that state changes. onStart subscribes two listeners, one for FlagEvent and one for
 * KeyWrapper4, and each event they receive triggers saveIfChanged. onStop queues one more check
 * through the dispatcher's schedule call. The preferences file is chosen through RegionStore on
 * every access, and a Clock supplies the timestamp stored with each change.
 */
package com.alvotia.core;

import org.json.JSONObject;

public class PrivacyEventRecorder implements StatusListener {

    public final ConsentManager2 privacyStore;
    public final Clock clock;
    public final EventDispatcher keyStore;

    public EventRegistration<FlagEvent> privacyListener;
    public EventRegistration<KeyWrapper4> dataListener;

    static {
        CoreUtils.buildTag(PrivacyEventRecorder.class);
    }

    public static final String TAG = "";

    public PrivacyEventRecorder(Builder builder) {
        this.privacyStore = Builder.getPrivacyStore(builder);
        this.clock = Builder.getClock(builder);
        this.keyStore = Builder.getKeyStore(builder);

        // The handler only casts the event. Any delivered event makes saveIfChanged re-read the
        // whole state from privacyStore.
        this.privacyListener = new EventRegistration<>(LogCategories.defaultCategory, TAG, new EventHandler() {
            @Override
            public void handle(Event event) {
                FlagEvent privacyEvent = (FlagEvent) event;
                saveIfChanged(PrivacyEventRecorder.this);
            }
        });

        this.dataListener = new EventRegistration<>(LogCategories.defaultCategory, TAG, new EventHandler() {
            @Override
            public void handle(Event event) {
                KeyWrapper4 dataEvent = (KeyWrapper4) event;
                saveIfChanged(PrivacyEventRecorder.this);
            }
        });
    }

    /**
     * Chooses between two preference file names using RegionStore.isGlobal(). It is called again
     * for each read or write, so the choice can change between calls.
     */
    public final PrefsManager.PrefsEditor getEventManager() {
        try {
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs((RegionStore.getInstance().isGlobal() ? "com.alvotia.core.core.PrivacyEventManager" : "com.inlocomedia.android.common.core.PrivacyEventManager"));
        } catch (IllegalArgumentException e) {
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs((!RegionStore.getInstance().isGlobal() ? "com.inlocomedia.android.common.core.PrivacyEventManager" : "com.alvotia.core.core.PrivacyEventManager"));
        }
    }

    @Override
    public void onStop() {
        // Queues the final comparison on the dispatcher instead of running it inside onStop.
        keyStore.schedule(TAG,
                LogCategories.defaultCategory,
                new Runnable() {
                    @Override
                    public void run() {
                        saveIfChanged(PrivacyEventRecorder.this);
                    }
                });
    }

    @Override
    public void onStart() {
        // The listeners are created in the constructor, but they only receive events after this
        // call.
        keyStore.subscribe(FlagEvent.class, privacyListener);
        keyStore.subscribe(KeyWrapper4.class, dataListener);
    }

    public static void saveIfChanged(PrivacyEventRecorder recorder) {
        // Builds the current state from privacyStore on every call; nothing is cached on the
        // recorder.
        FlagRecord.Builder builder = new FlagRecord.Builder();
        builder.source = recorder.privacyStore.getPolicy();
        builder.name = recorder.privacyStore.getId();
        builder.flagB = recorder.privacyStore.isPersisted();
        builder.flagC = recorder.privacyStore.hasConsent();
        builder.flagA = recorder.privacyStore.isAllowed();

        FlagRecord currentEvent = new FlagRecord(builder);
        FlagRecord lastEvent = null;

        try {
            String lastEventString = recorder.getEventManager().getString("last_privacy_event");
            JSONObject lastEventJson = new JSONObject(lastEventString);
            ConfigModel model = new ConfigModel();
            model.fromJson(lastEventJson);
            lastEvent = model.toModel();
        } catch (Throwable ignored) {
            // Any failure here, such as a missing entry or malformed JSON, deletes the stored
            // entry and leaves lastEvent null, so the current state counts as a change.
            recorder.getEventManager().remove2("last_privacy_event").commit();
        }

        // Comparison uses FlagRecord.equals. A null lastEvent never matches, so the first call
        // after a read failure always records and dispatches.
        if (!currentEvent.equals(lastEvent)) {
            try {
                JSONObject lastEventJson = new ConfigModel(currentEvent).toJson();
                recorder.getEventManager().putString("last_privacy_event", lastEventJson.toString()).commit();
            } catch (JsonParseException e) {
                // If serialization fails, the stored entry is removed, so the next call again
                // finds no previous state and dispatches once more.
                recorder.getEventManager().remove2("last_privacy_event").commit();
            }

            // The timestamp is written and the record dispatched even when the JSON write failed.
            // The dispatch comes only after both commits.
            long timestamp = recorder.clock.now();
            recorder.getEventManager().putLong("last_event_timestamp", timestamp).commit();
            recorder.keyStore.dispatch(currentEvent);
        }
    }

    public static class Builder {

        public EventDispatcher keyStore;
        public ConsentManager2 privacyStore;
        public Clock clock;

        public static EventDispatcher getKeyStore(Builder builder) {
            return builder.keyStore;
        }

        public static Clock getClock(Builder builder) {
            return builder.clock;
        }

        public static ConsentManager2 getPrivacyStore(Builder builder) {
            return builder.privacyStore;
        }

        public Builder setKeyStore(EventDispatcher keyStore) {
            this.keyStore = keyStore;
            return this;
        }

        public Builder setPrivacyStore(ConsentManager2 privacyManager) {
            this.privacyStore = privacyManager;
            return this;
        }

        public Builder setClock(Clock clock) {
            this.clock = clock;
            return this;
        }

        /**
         * Checks nothing; any setter left uncalled leaves that collaborator null in the recorder.
         */
        public PrivacyEventRecorder build() {
            return new PrivacyEventRecorder(this);
        }
    }
}
