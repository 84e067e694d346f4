/*
 * Collects five collaborators into final fields through a fluent Builder. Callers chain the
 * setters, then build() passes each of the six builder fields, logger included, to
 * ApiLevels.checkNotNull before calling the constructor, which reads every value through the
 * Builder's static accessors.
 */
package com.alvotia.core;

public class ClientConfig {

    public final EventDispatcher keyStore;
    public final TokenSource crypto;
    public final LocationProvider clock;
    public final EventLogger2 network;
    public final LocationSource transport;

    /**
     * Public, so it can also be called with a builder that never went through build(). In that
     * case none of the checks run, and any field that was never set stays null.
     */
    public ClientConfig(Builder builder) {
        this.keyStore = Builder.getKeyStore(builder);
        this.crypto = Builder.getCrypto(builder);
        this.clock = Builder.getClock(builder);
        this.network = Builder.getNetwork(builder);
        this.transport = Builder.getTransport(builder);
        Builder.getLogger(builder);
    }

    public static class Builder {

        public EventDispatcher keyStore;
        public TokenSource crypto;
        public LocationProvider clock;
        public EventLogger2 network;
        public LocationSource transport;
        public LocationParcelHasher logger;

        /**
         * These static accessors take the builder as an argument. The ClientConfig constructor
         * reads every value through them rather than through the public fields.
         */
        public static EventDispatcher getKeyStore(Builder builder) {
            return builder.keyStore;
        }

        public static TokenSource getCrypto(Builder builder) {
            return builder.crypto;
        }

        public static LocationProvider getClock(Builder builder) {
            return builder.clock;
        }

        public static EventLogger2 getNetwork(Builder builder) {
            return builder.network;
        }

        public static LocationSource getTransport(Builder builder) {
            return builder.transport;
        }

        public static LocationParcelHasher getLogger(Builder builder) {
            return builder.logger;
        }

        /**
         * Each setter overwrites the earlier value and returns the same builder, so calls chain
         * and the last call for a field wins.
         */
        public Builder setKeyStore(EventDispatcher keyStore) {
            this.keyStore = keyStore;
            return this;
        }

        public Builder setCrypto(TokenSource crypto) {
            this.crypto = crypto;
            return this;
        }

        public Builder setClock(LocationProvider clock) {
            this.clock = clock;
            return this;
        }

        public Builder setNetwork(EventLogger2 network) {
            this.network = network;
            return this;
        }

        public Builder setTransport(LocationSource transport) {
            this.transport = transport;
            return this;
        }

        public Builder setLogger(LocationParcelHasher logger) {
            this.logger = logger;
            return this;
        }

        public ClientConfig build() {
            // Runs the checks in field order and only afterwards hands this builder to the
            // constructor.
            ApiLevels.checkNotNull(keyStore);
            ApiLevels.checkNotNull(crypto);
            ApiLevels.checkNotNull(clock);
            ApiLevels.checkNotNull(network);
            ApiLevels.checkNotNull(transport);
            ApiLevels.checkNotNull(logger);

            return new ClientConfig(this);
        }
    }
}
