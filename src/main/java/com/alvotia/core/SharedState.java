/*
 * Process-wide holder of two nullable timestamps, firstSeen and lastSeen, both starting as null.
 */
package com.alvotia.core;

import java.util.concurrent.atomic.AtomicReference;

public class SharedState {
   public static final AtomicReference<SharedState> INSTANCE = new AtomicReference<>();
   public AtomicReference<Long> firstSeen;
   public AtomicReference<Long> lastSeen;

   public SharedState() {
      this.firstSeen = new AtomicReference<>(null);
      this.lastSeen = new AtomicReference<>(null);
   }

   /**
    * Creates the instance lazily. compareAndSet lets only one racing creator win, and the re-read
    * hands that winner to every caller.
    */
   public static SharedState getInstance() {
      SharedState instance = INSTANCE.get();
      if (instance == null) {
         INSTANCE.compareAndSet(null, new SharedState());
         return INSTANCE.get();
      }

      return instance;
   }
}
