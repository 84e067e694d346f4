/*
 * Decides whether the current time lies near any configured time slot and dispatches the answer as
 * an IntKey holding 1 or 0. pause rebuilds schedule from storage, falling back to blackoutWindows,
 * and binds it to the clock. onRelease acts only when policy.isRequired(). It turns each slot into
 * a millisecond range and tests clock.now() against them. schedule is assigned only in pause, so
 * pause must run before onRelease, which reads schedule.times directly. onCreate only calls start,
 * and onReset does nothing.
 */
package com.alvotia.core;

import android.content.Context;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class BlackoutWindowTask extends ErrorReportingBase
{
    static {
        CoreUtils.buildTag(BlackoutWindowTask.class);
    }

    /**
     * Default slot set handed to storage.getTypedSet together with FeatureFlags.blackoutWindowsKey
     * when pause rebuilds the schedule.
     */
    public static final Set<IntPair2> blackoutWindows = new HashSet<IntPair2>(Arrays.asList(
            new IntPair2(12, 00),
            new IntPair2(12, 30),
            new IntPair2(13, 00)
    ));

    /**
     * 15 minutes, or 900,000 ms, applied on both sides of each slot time; windowMillis (1,800,000
     * ms) widens only the start side.
     */
    public static final long leadMillis = TimeUnit.MINUTES.toMillis(15);

    public static final long windowMillis = TimeUnit.MINUTES.toMillis(30);

    public final Clock clock;

    public final ConsentManager2 policy;

    public final KeyValueStore storage;

    public TimeSlotCache schedule;

    /**
     * Hands the scheduler to the superclass and sets the shared application context before copying
     * clock, policy and storage; Builder fields left unset arrive here as null.
     */
    public BlackoutWindowTask(Builder builder)
    {
        super(Builder.getScheduler(builder));
        CoreUtils.setApplicationContext(Builder.getContext(builder));
        this.clock = Builder.getClock(builder);
        this.policy = Builder.getPolicy(builder);
        this.storage = Builder.getStorage(builder);
    }

    @Override
    public void onReset()
    {
    }

    @Override
    public void onCreate()
    {
        start();
    }

    @Override
    public void onRelease()
    {
        if (policy.isRequired()) {
            TimeSlotCache config = schedule;
            // Collecting into a HashSet first collapses slots that resolve to the same
            // millisecond, so each instant yields one range.
            HashSet<Long> times = new HashSet<>();
            for (Calendar calendar : config.times) {
                times.add(calendar.getTimeInMillis());
            }
            // Each time opens a window from (time - lead - window) to (time + lead).
            HashSet<TimeRange> windows = new HashSet<>();
            for (Long time : times) {
                // Example: a slot at 12:30 gives 12:30 minus 45 minutes to 12:30 plus 15 minutes,
                // that is 11:45 to 12:45, a 60-minute range.
                windows.add(new TimeRange(time - leadMillis - windowMillis, time + leadMillis));
            }
            long now = clock.now();
            int inWindow = 0;
            for (TimeRange range : windows) {
                // Both ends are inclusive, so now equal to range.end still counts; the loop stops
                // at the first match because one hit decides the result.
                if (now >= range.start && now <= range.end) {
                    inWindow = 1;
                    break;
                }
            }
            IntKey callback = new IntKey(inWindow);
            // Nothing is dispatched when the task reports being both stopped and started, even
            // though the result was already computed.
            if (isStopped() && isStarted()) {
                return;
            }
            dispatcher.dispatch(callback);
        }
    }

    @Override
    public void pause()
    {
        super.pause();
        ScanRecord.fromSettings(storage);
        TimeSlotCache.Builder builder = new TimeSlotCache.Builder();
        builder.times = storage.getTypedSet(FeatureFlags.blackoutWindowsKey,
                blackoutWindows);
        builder.config = this.clock;
        // Replaces any earlier schedule, so slot changes in storage take effect on the next pause.
        this.schedule = new TimeSlotCache(builder);
    }

    /**
     * Context and scheduler are required by the constructor, while clock, policy and storage are
     * public fields the caller sets before passing the builder on.
     */
    public static class Builder
    {
        public final Context context;

        public final EventDispatcher scheduler;

        public Clock clock;

        public ConsentManager2 policy;

        public KeyValueStore storage;

        public Builder(Context context, EventDispatcher scheduler)
        {
            this.context = context;
            this.scheduler = scheduler;
        }

        public static Context getContext(Builder builder)
        {
            return builder.context;
        }

        public static EventDispatcher getScheduler(Builder builder)
        {
            return builder.scheduler;
        }

        public static Clock getClock(Builder builder)
        {
            return builder.clock;
        }

        public static ConsentManager2 getPolicy(Builder builder)
        {
            return builder.policy;
        }

        public static KeyValueStore getStorage(Builder builder)
        {
            return builder.storage;
        }
    }

}
