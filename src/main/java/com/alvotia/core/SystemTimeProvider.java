/*
 * Clock that corrects the device wall clock using a server time. setOffsetMillis records a triple
 * of elapsed realtime, wall-clock time and server time, and saveState swaps it into an atomic
 * cache and persists it to preferences. The first now() call without a prior sync reloads that
 * triple from preferences. now() projects the server time forward by elapsed realtime. It uses the
 * projection only while the device clock has not jumped since the sync and when it differs from
 * device time by more than three minutes.
 */
package com.alvotia.core;

import android.content.Context;
import android.os.SystemClock;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class SystemTimeProvider implements Clock {
   /**
    * 180,000 ms, used both as the tolerance for clock changes and as the minimum gap before the
    * server estimate wins.
    */
   public static final long MAX_DRIFT_MILLIS = TimeUnit.MINUTES.toMillis(3L);
   public final PreferencesProvider store;
   public final AtomicReference<LongTriple> cachedTime;
   public final AtomicBoolean synced;

   public SystemTimeProvider(Context context, PreferencesProvider store) {
      super();
      CoreUtils.setApplicationContext(context);
      this.store = store;
      this.cachedTime = new AtomicReference<>(LongTriple.empty());
      this.synced = new AtomicBoolean(false);
   }

   @Override
   public long elapsedMillis() {
      return SystemClock.elapsedRealtime();
   }

   @Override
   public void setOffsetMillis(long serverTime) {
      this.saveState(new LongTriple(SystemClock.elapsedRealtime(), System.currentTimeMillis(), serverTime));
      this.synced.compareAndSet(false, true);
   }

   @Override
   public long now() {
      long now = System.currentTimeMillis();
      // Persisted state is loaded only once; after that the in-memory cache is authoritative.
      if (!this.synced.get()) {
         LongTriple stored;
         try {
            long elapsed = this.store.getPreferences().getLong("system_elapsed_time", 0L);
            long systemMillis = this.store.getPreferences().getLong("system_time_millis", 0L);
            long serverTime = this.store.getPreferences().getLong("server_time_field", 0L);
            stored = new LongTriple(elapsed, systemMillis, serverTime);
         } catch (IllegalArgumentException e) {
            this.store.getPreferences().clearAll();
            stored = LongTriple.empty();
         }

         this.saveState(stored);
         this.synced.compareAndSet(false, true);
      }

      LongTriple cached = this.cachedTime.get();
      long cachedElapsed = cached.startMillis;
      long serverTime = cached.durationMillis;
      long systemMillis = cached.endMillis;
      long estimate;
      // Any zero component means there is no usable sync, so the estimate stays 0.
      if (cachedElapsed != 0L && serverTime != 0L && systemMillis != 0L) {
         long elapsedSince = SystemClock.elapsedRealtime() - cachedElapsed;
         // Trust the server time only while the device clock has not been changed meanwhile.
         if (Math.abs(elapsedSince - (now - systemMillis)) <= MAX_DRIFT_MILLIS) {
            // Example: synced at elapsed 1,000,000. At elapsed 1,060,000 the wall clock has also
            // moved about 60,000 ms, so the estimate is the server time plus 60,000.
            estimate = serverTime + elapsedSince;
         } else {
            // A jump beyond the tolerance discards the sync, so later calls use the device clock
            // until the next setOffsetMillis.
            this.saveState(LongTriple.empty());
            estimate = 0L;
         }
      } else {
         estimate = 0L;
      }

      // Small disagreements keep the device time. For example, a 100,000 ms gap returns now, while
      // a 200,000 ms gap returns the estimate.
      return estimate > 0L && Math.abs(estimate - now) > MAX_DRIFT_MILLIS ? estimate : now;
   }

   @Override
   public void reset() {
      this.saveState(LongTriple.empty());
   }

   @Override
   public String describe() {
      return TimeZone.getDefault().getID();
   }

   @Override
   public Long offsetMillis() {
      try {
         if (ApiLevels.hasNetworkTimeClock()) {
            // Returns null when the platform network clock is unavailable or throws.
            return SystemClock.currentNetworkTimeClock().millis();
         }
      } catch (Throwable e) {
      }

      return null;
   }

   @Override
   public boolean isBetween(long since, long maxAge) {
      // True when since lies in the future or is older than maxAge, measured against the corrected
      // now().
      long elapsed = now() - since;
      return elapsed < 0L || elapsed > maxAge;
   }

   @Override
   public long adjust(long time) {
      // Adds the default zone's offset at that instant, for example 3,600,000 ms for a zone one
      // hour ahead of UTC.
      return time + TimeZone.getDefault().getOffset(time);
   }

   public final void saveState(LongTriple state) {
      LongTriple previous = this.cachedTime.get();
      // If another thread changed the cache between the read and the swap, this state is dropped:
      // it is neither cached nor persisted.
      if (this.cachedTime.compareAndSet(previous, state)) {
         this.store.getPreferences().putLong("system_elapsed_time", state.startMillis).putLong("system_time_millis", state.endMillis).putLong("server_time_field", state.durationMillis).commit();
      }
   }
}
