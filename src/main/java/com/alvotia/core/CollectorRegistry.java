/*
 * Assembles a registry of event collectors from a builder that supplies an application context, a
 * key-value store and a channel configuration. The constructor first registers the context through
 * CoreUtils and keeps the store. It then appends the fixed collector pair built from the
 * configuration, and finally creates a PayloadIndex from scan settings read out of the same store.
 * The store therefore has to be assigned before the later steps run.
 */
package com.alvotia.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CollectorRegistry {
   /**
    * Mutable list filled by addCollectors; handlers sit in the order they were appended.
    */
   public List<ResultCallback3> collectors;
   public final KeyValueStore storage;
   public final PayloadIndex registryClient;
   public Placeholder6 lastState;

   public CollectorRegistry(CollectorRegistry.Builder builder) {
      CoreUtils.setApplicationContext(CollectorRegistry.Builder.getContext(builder));
      this.collectors = new ArrayList<>();
      this.storage = CollectorRegistry.Builder.getStorage(builder);
      // Must follow the storage assignment, because addCollectors hands this.storage to the cache
      // handler.
      this.addCollectors(CollectorRegistry.Builder.getConfig(builder));
      this.registryClient = new PayloadIndex(ScanRecord.fromSettings(this.storage));
      this.lastState = new Placeholder6();
   }

   /**
    * Appends and never replaces, so each call adds one more EventCacheHandler and one more
    * ModeSelector and the list grows by two.
    */
   public final void addCollectors(ChannelState config) {
      EventCacheHandler.Builder cacheBuilder = new EventCacheHandler.Builder();
      cacheBuilder.store = config;
      cacheBuilder.storage = this.storage;
      cacheBuilder.key = 1;
      this.collectors.add(new EventCacheHandler(cacheBuilder));
      ModeSelector.Builder modeBuilder = new ModeSelector.Builder();
      modeBuilder.source = config;
      modeBuilder.mode = 0;
      this.collectors.add(new ModeSelector(modeBuilder));
   }

   public static class Builder {
      public KeyValueStore storage;
      public ChannelState config;
      public Context context;

      public static KeyValueStore getStorage(CollectorRegistry.Builder builder) {
         return builder.storage;
      }

      public static ChannelState getConfig(CollectorRegistry.Builder builder) {
         return builder.config;
      }

      public static Context getContext(CollectorRegistry.Builder builder) {
         return builder.context;
      }

      public CollectorRegistry.Builder setContext(Context context) {
         this.context = context;
         return this;
      }

      public CollectorRegistry.Builder setConfig(ChannelState config) {
         this.config = config;
         return this;
      }

      public CollectorRegistry.Builder setStorage(KeyValueStore storage) {
         this.storage = storage;
         return this;
      }

      /**
       * No null checks happen here; a missing context, store or config reaches the constructor
       * unchanged.
       */
      public CollectorRegistry build() {
         return new CollectorRegistry(this);
      }
   }
}
