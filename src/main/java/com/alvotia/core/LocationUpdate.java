/*
 * Runnable posted for each incoming location that settles the outstanding request. It cancels the
 * timeout first. It then fails the pending callbacks with an error status if the location repeats
 * the last one or the policy says it is not nearby. Otherwise it stores a copy of the location,
 * builds a new lastFix and dispatches it. Every path ends with requesting false and
 * pendingCallbacks cleared.
 */
package com.alvotia.core;

import android.location.Location;

import java.util.HashSet;
import java.util.Set;

/**
 * Handle location updates received from device.
 */
public class LocationUpdate implements Runnable {

    public final LocationTracker owner;
    public final Location location;

    public LocationUpdate(LocationTracker tracker, Location location) {
        this.owner = tracker;
        this.location = location;
    }

    @Override
    public void run() {
        if (owner.timeoutTask != null)
            owner.timeoutTask.cancel();

        // A repeated location fails the waiters with Status.ofLevel(8); a location that is not
        // nearby, or a null one, fails them with Status.ofCount(8).
        if (owner.lastLocationHolder.matchesLocation(location)) {
            Set<ComponentSubscriber<FeatureFlags3>> notifications = new HashSet<>(owner.pendingCallbacks);
            if (!owner.isStopped() || !owner.isStarted())
                owner.dispatcher.dispatchBatch(
                        Status.ofLevel(8),
                        notifications
                );
            owner.pendingCallbacks.clear();
            owner.requesting = false;
            return;
        }
        if (!owner.locationFilter.isNearby(location)) {
            Set<ComponentSubscriber<FeatureFlags3>> notifications = new HashSet<>(owner.pendingCallbacks);
            if (!owner.isStopped() || !owner.isStarted())
                owner.dispatcher.dispatchBatch(
                        Status.ofCount(8),
                        notifications
                );
            owner.pendingCallbacks.clear();
            owner.requesting = false;
            return;
        }
        // Read before being reset, so the fix records in builder.enabled whether it answered an
        // active request rather than arriving passively.
        boolean requesting = owner.requesting;
        owner.requesting = false;
        if (location != null) {
            // A copy is stored, so later changes to the caller's Location object cannot alter the
            // repeat check.
            owner.lastLocationHolder.lastLocation = new Location(location);
            final boolean strictBehavior = owner.locationFilter.isValidLocation(location);
            FeatureFlags3.Builder builder = new FeatureFlags3.Builder();
            builder.settings = Profile.fromLocation(location);
            builder.enabled = requesting;
            builder.strict = strictBehavior;
            builder.verbose = owner.locationFilter.isForeground();
            owner.lastFix = new FeatureFlags3(builder);
            Set<ComponentSubscriber<FeatureFlags3>> notifications = new HashSet<>(owner.pendingCallbacks);
            // Uses the same guard as notifyError: dispatch is skipped only when the owner is both
            // stopped and started.
            if (!owner.isStopped() || !owner.isStarted())
                owner.dispatcher.dispatchAll(owner.lastFix, notifications);
        } else {
            Set<ComponentSubscriber<FeatureFlags3>> notifications = new HashSet<>(owner.pendingCallbacks);
            if (!owner.isStopped() || !owner.isStarted())
                owner.dispatcher.dispatchBatch(Status.ofCount(8), notifications);
        }
        owner.pendingCallbacks.clear();
    }
}
