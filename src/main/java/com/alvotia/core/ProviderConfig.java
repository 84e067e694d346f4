/*
 * Bundles a RequestSender, a Clock and a TokenSource into a holder with final fields, filled
 * through a fluent builder. The constructor reads the builder once through static getters, so
 * later builder changes do not affect a config already built. Any dependency that was never set
 * stays null.
 */
package com.alvotia.core;

public class ProviderConfig {
    public final Clock dependencyB;
    public final TokenSource dependencyC;
    public final RequestSender dependencyA;
    public ProviderConfig(ProviderConfigBuilder builder) {
        this.dependencyA = ProviderConfigBuilder.getDependencyA(builder);
        this.dependencyB = ProviderConfigBuilder.getDependencyB(builder);
        this.dependencyC = ProviderConfigBuilder.getDependencyC(builder);
    }
    /**
     * The setters return the builder for chaining; build can be called repeatedly, and each call
     * creates a new config from the current fields.
     */
    public static class ProviderConfigBuilder {
        public RequestSender dependencyA;
        public Clock dependencyB;
        public TokenSource dependencyC;
        public static RequestSender getDependencyA(ProviderConfigBuilder builder) {
            return builder.dependencyA;
        }
        public static Clock getDependencyB(ProviderConfigBuilder builder) {
            return builder.dependencyB;
        }
        public static TokenSource getDependencyC(ProviderConfigBuilder builder) {
            return builder.dependencyC;
        }
        public ProviderConfigBuilder setDependencyA(RequestSender dependencyA) {
            this.dependencyA = dependencyA;
            return this;
        }

        public ProviderConfigBuilder setDependencyB(Clock dependencyB) {
            this.dependencyB = dependencyB;
            return this;
        }

        public ProviderConfigBuilder setDependencyC(TokenSource dependencyC) {
            this.dependencyC = dependencyC;
            return this;
        }

        public ProviderConfig build() {
            return new ProviderConfig(this);
        }
    }
}
