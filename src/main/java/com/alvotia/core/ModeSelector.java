/*
 * Fills one slot of a PayloadIndex with a Payload whose timing and item sets depend on the
 * ChannelState count. onResult first copies an IntKey context's number into the ChannelState mode.
 * It then reads getCount(), picks one of three builder setups, and stores the Payload under the
 * target index taken from the Builder.
 */
package com.alvotia.core;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ModeSelector implements ResultCallback3 {
    public final ChannelState source;
    public final int target;

    /**
     * primarySet is the four pairs drawn from 0 and 1. extendedSet adds (3, 0). alternateSet
     * replaces (0, 0) and (1, 0) with (3, 0) and (3, 1). The same static HashSet objects are
     * handed to every builder.
     */
    public static final Set<IntPair3> primarySet = new HashSet<>(
            Arrays.asList(
                    new IntPair3(0, 0),
                    new IntPair3(1, 0),
                    new IntPair3(0, 1),
                    new IntPair3(1, 1)
            )
    );

    public static final Set<IntPair3> extendedSet = new HashSet<>(
            Arrays.asList(
                    new IntPair3(0, 0),
                    new IntPair3(1, 0),
                    new IntPair3(0, 1),
                    new IntPair3(1, 1),
                    new IntPair3(3, 0)
            )
    );

    public static final Set<IntPair3> alternateSet = new HashSet<>(
            Arrays.asList(
                    new IntPair3(3, 0),
                    new IntPair3(3, 1),
                    new IntPair3(0, 1),
                    new IntPair3(1, 1)
            )
    );

    /**
     * The names do not follow the values. tinyTtlMs is 20 minutes, longer than shortTtlMs at 10
     * minutes. mediumTtlMs is 30 minutes, and longTtlMs is 3 hours, which is 10800000 ms.
     */
    public static final long tinyTtlMs = TimeUnit.MINUTES.toMillis(20);
    public static final long shortTtlMs = TimeUnit.MINUTES.toMillis(10);
    public static final long mediumTtlMs = TimeUnit.MINUTES.toMillis(30);
    public static final long longTtlMs = TimeUnit.HOURS.toMillis(3);

    public ModeSelector(ModeSelector.Builder builder) {
        this.source = ModeSelector.Builder.getSource(builder);
        this.target = ModeSelector.Builder.getMode(builder);
    }

    @Override
    public void onResult(Event context, PayloadIndex result) {
        // Only an IntKey context changes the mode. Any other context goes straight to the switch
        // on the current count.
        if (context instanceof IntKey) {
            int mode = ((IntKey) context).number;
            this.source.setMode(mode);
        }

        Payload update;
        // Every branch uses timestamp shortTtlMs. Count -1 gives duration longTtlMs with the
        // primary and extended sets. Count 1 gives tinyTtlMs with alternateSet in both slots. Any
        // other count, including 0, gives mediumTtlMs with the primary and extended sets. For
        // example, count 5 yields timestamp 600000 ms and duration 1800000 ms.
        switch (this.source.getCount()) {
            case -1: {
                Payload.Builder builder = new Payload.Builder(result.owner);
                builder.timestamp = shortTtlMs;
                builder.duration = longTtlMs;
                builder.primaryItems = primarySet;
                builder.secondaryItems = extendedSet;
                update = new Payload(builder);
                break;
            }

            case 1: {
                Payload.Builder builder = new Payload.Builder(result.owner);
                builder.timestamp = shortTtlMs;
                builder.duration = tinyTtlMs;
                builder.primaryItems = alternateSet;
                builder.secondaryItems = alternateSet;
                update = new Payload(builder);
                break;
            }

            default: {
                Payload.Builder builder = new Payload.Builder(result.owner);
                builder.timestamp = shortTtlMs;
                builder.duration = mediumTtlMs;
                builder.primaryItems = primarySet;
                builder.secondaryItems = extendedSet;
                update = new Payload(builder);
                break;
            }
        }

        result.entries.put(this.target, update);
    }

    /**
     * The ModeSelector constructor reads the Builder fields once. Builder.mode becomes target, the
     * index that the payload is stored under; it is not the mode sent to ChannelState.
     */
    public static class Builder {
        public ChannelState source;
        public int mode;

        public static ChannelState getSource(ModeSelector.Builder builder){
            return builder.source;
        }

        public static int getMode(ModeSelector.Builder builder){
            return builder.mode;
        }
    }
}
