// Stand-in for Google Play Services' FusedLocationProviderClient (com.google.android.gms.location), for the build and tests only; not shipped.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Hands on to the context's LocationManager. The SDK calls getCurrentLocation by reflection. */
public class FusedLocationProviderClient {

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused"};

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /**
     * Completes with the most recent last known location of the GPS, network and fused providers (the first
     * of them on a tie), or with null when there is none; fails with the SecurityException when no provider
     * could be read for lack of permission. The priority and the token are not needed for a last known fix.
     */
    public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return Tasks.forResult(null);
        }
        Location best = null;
        SecurityException denied = null;
        for (String provider : PROVIDERS) {
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                denied = e;
                continue;
            } catch (IllegalArgumentException e) {
                continue;
            }
            if (location != null && (best == null || isNewer(location, best))) {
                best = location;
            }
        }
        if (best == null && denied != null) {
            return Tasks.forException(denied);
        }
        return Tasks.forResult(best);
    }

    private static boolean isNewer(Location a, Location b) {
        if (a.getElapsedRealtimeNanos() != b.getElapsedRealtimeNanos()) {
            return a.getElapsedRealtimeNanos() > b.getElapsedRealtimeNanos();
        }
        return a.getTime() > b.getTime();
    }
}
