/*
 * Immutable event that carries a provider subscriber, a Handle config and three boolean switches,
 * all copied from a Builder through its static getters. Equality and hashing cover all five
 * fields, so two instances built from equal inputs compare equal and hash alike.
 */
package com.alvotia.core;

public class Options implements Event {
   public final ComponentSubscriber<ConfigWrapper> provider;
   public final Handle config;
   public final boolean debug;
   public final boolean verbose;
   public final boolean secure;

   public Options(Options.Builder builder) {
      this.provider = Options.Builder.getProvider(builder);
      this.config = Options.Builder.getConfig(builder);
      this.debug = Options.Builder.getDebug(builder);
      this.verbose = Options.Builder.getVerbose(builder);
      this.secure = Options.Builder.getSecure(builder);
   }

   @Override
   public String toString() {
      // Returns Object's default identity-based text, not the field values.
      return super.toString();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      // Requires an exact class match, so a subclass instance never equals an Options.
      if (other == null || Options.class != other.getClass()) {
         return false;
      }

      Options options = (Options)other;
      if (this.debug != options.debug) {
         return false;
      }

      if (this.verbose != options.verbose) {
         return false;
      }

      if (this.secure != options.secure) {
         return false;
      }

      // The provider may be null, and two null providers count as equal.
      ComponentSubscriber<ConfigWrapper> provider = this.provider;
      if (provider != null) {
         if (!provider.equals(options.provider)) {
            return false;
         }
      } else if (options.provider != null) {
         return false;
      }

      // Config is compared with equals directly, with no null branch like the provider's.
      return this.config.equals(options.config);
   }

   @Override
   public int hashCode() {
      ComponentSubscriber<ConfigWrapper> provider = this.provider;
      int providerHash;
      if (provider != null) {
         providerHash = provider.hashCode();
      } else {
         providerHash = 0;
      }

      // Uses the 31-multiplier chain. For example, a null provider, config hash h and only debug
      // true give (h*31+1)*961.
      return (((providerHash * 31 + this.config.hashCode()) * 31 + (this.debug ? 1 : 0)) * 31 + (this.verbose ? 1 : 0)) * 31 + (this.secure ? 1 : 0);
   }

   /**
    * Fields are public and there is no build method, so callers set them and pass the builder to
    * the Options constructor.
    */
   public static class Builder {
      public ComponentSubscriber<ConfigWrapper> provider;
      public Handle config;
      public boolean debug;
      public boolean verbose;
      public boolean secure;

      public static ComponentSubscriber getProvider(Options.Builder builder) {
         return builder.provider;
      }

      public static Handle getConfig(Options.Builder builder) {
         return builder.config;
      }

      public static boolean getDebug(Options.Builder builder) {
         return builder.debug;
      }

      public static boolean getVerbose(Options.Builder builder) {
         return builder.verbose;
      }

      public static boolean getSecure(Options.Builder builder) {
         return builder.secure;
      }
   }
}
