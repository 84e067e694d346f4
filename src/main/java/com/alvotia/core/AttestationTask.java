/*
 * When onFinished is called, schedules a check on the EventDispatcher that may send an attestation
 * request. The check runs only if its settings flag allows. It reads "last_attestation_timestamp"
 * from the attestation store and compares it with the clock using intervalMillis. If no timestamp
 * is stored, or the stored one is old enough, it asks the KeyAttestor for the encoded certificate
 * chain. It wraps either the chain or the thrown WrapperException in a ListOrError, converts that
 * into an EventPayload4 and sends it. The send callback is an AttestationTimestampTask bound to
 * this instance. All collaborators come from the Builder.
 */
package com.alvotia.core;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Periodically sends app attestation data.
 */
public class AttestationTask implements Callback2 {

    public static final String EMPTY = "";
    /**
     * Default for intervalMillis when settings hold no value: 7 × 86,400,000 = 604,800,000 ms.
     */
    public static final long WEEK_MILLIS = TimeUnit.DAYS.toMillis(7);

    public final EventDispatcher scheduler;
    public final KeyValueStore settings;
    /**
     * Supplies the PrefsManager editor in which the last attestation time is looked up under
     * "last_attestation_timestamp".
     */
    public final AppAttestationLoader attestationStore;
    public final RequestSender sender;
    public final Converter2 requestFactory;
    public final KeyAttestor signalSource;
    public final Clock clock;
    /**
     * Read once in the constructor, so later changes to the setting do not affect an existing
     * instance.
     */
    public final long intervalMillis;

    /**
     * Builder values are copied without null checks. settings must be set, because the interval is
     * read from it right here; a null settings throws NullPointerException.
     */
    public AttestationTask(AttestationTask.Builder builder) {
        scheduler = AttestationTask.Builder.getScheduler(builder);
        settings = AttestationTask.Builder.getSettings(builder);
        attestationStore = AttestationTask.Builder.getStorage(builder);
        clock = AttestationTask.Builder.getClock(builder);
        signalSource = AttestationTask.Builder.getSignalSource(builder);
        requestFactory = AttestationTask.Builder.getRequestFactory(builder);
        sender = AttestationTask.Builder.getSender(builder);
        intervalMillis = settings.getLong(StringConstants10.stringConstant217, WEEK_MILLIS);
    }

    @Override
    public void onFinished() {
        // The work runs on the scheduler, not the caller's thread. Each onFinished call schedules
        // its own independent check, and nothing here merges repeated calls.
        scheduler.schedule(EMPTY, LocationCategories.sdk, new Runnable() {
            @Override
            public void run() {
                // The whole check is on by default and is skipped only when this setting is
                // explicitly false.
                if (settings.getBoolean(StringConstants10.stringConstant216, true)) {
                    final PrefsManager.PrefsEditor attestationDb = attestationStore.loadAppAttestationDb();
                    // A missing key is turned into null, meaning no attestation has been recorded,
                    // so the check below sends without consulting the interval.
                    final Long lastAttestationDate = attestationDb.containsKey("last_attestation_timestamp")
                            ? Long.valueOf(attestationDb.getLong("last_attestation_timestamp")) : null;
                    final long currentDate = clock.now();
                    // Sends when nothing is stored, or when AttributeMap.isOlderThan accepts the
                    // stored time, the current time and intervalMillis.
                    if (lastAttestationDate == null ||
                            AttributeMap.isOlderThan(lastAttestationDate, currentDate, intervalMillis)) {
                        // Stays null only if getCertificateChainEncoded returns null without
                        // throwing, and in that case nothing is sent.
                        ListOrError certificates = null;
                        try {
                            final List<String> chain = signalSource.getCertificateChainEncoded();
                            if (chain != null)
                                certificates = new ListOrError(chain);
                        } catch (WrapperException e) {
                            // A failure still produces a request: the exception travels in the
                            // ListOrError in place of a chain.
                            certificates = new ListOrError(e);
                        }
                        if (certificates != null) {
                            final EventPayload4 request = requestFactory.convert(certificates);
                            // Nothing in this method writes the timestamp back. Whatever happens
                            // after the send is left to AttestationTimestampTask, which receives
                            // this task.
                            sender.send(request, new AttestationTimestampTask(AttestationTask.this));
                        }
                    }
                }
            }
        });
    }

    /**
     * Mutable holder for the seven collaborators. Setters return the builder for chaining, and
     * build() hands it to the constructor without validating anything.
     */
    public static class Builder {

        public EventDispatcher scheduler;
        public KeyValueStore settings;
        public AppAttestationLoader storage;
        public Clock clock;
        public KeyAttestor signalSource;
        public Converter2 requestFactory;
        public RequestSender sender;

        public AttestationTask.Builder setScheduler(EventDispatcher scheduler) {
            this.scheduler = scheduler;
            return this;
        }

        public AttestationTask.Builder setSettings(KeyValueStore settings) {
            this.settings = settings;
            return this;
        }

        public AttestationTask.Builder setStorage(AppAttestationLoader storage) {
            this.storage = storage;
            return this;
        }

        public AttestationTask.Builder setClock(Clock clock) {
            this.clock = clock;
            return this;
        }

        public AttestationTask.Builder setSignalSource(KeyAttestor signalSource) {
            this.signalSource = signalSource;
            return this;
        }

        public AttestationTask.Builder setRequestFactory(Converter2 requestFactory) {
            this.requestFactory = requestFactory;
            return this;
        }

        public AttestationTask.Builder setSender(RequestSender sender) {
            this.sender = sender;
            return this;
        }

        public AttestationTask build() {
            return new AttestationTask(this);
        }

        /**
         * Static accessors the AttestationTask constructor uses to read each builder field.
         */
        public static AppAttestationLoader getStorage(final Builder builder2) {
            return builder2.storage;
        }

        public static RequestSender getSender(final Builder builder2) {
            return builder2.sender;
        }

        public static KeyValueStore getSettings(final Builder builder2) {
            return builder2.settings;
        }

        public static EventDispatcher getScheduler(final Builder builder2) {
            return builder2.scheduler;
        }

        public static Converter2 getRequestFactory(final Builder builder2) {
            return builder2.requestFactory;
        }

        public static Clock getClock(final Builder builder2) {
            return builder2.clock;
        }

        public static KeyAttestor getSignalSource(final Builder builder2) {
            return builder2.signalSource;
        }
    }
}
