/*
 * Derives an integer from a location's parcel form, and returns null when the API level lacks
 * support or when any step throws.
 */
package com.alvotia.core;

import android.location.Location;
import android.os.Parcel;

public class LocationParcelHasher {

    public Integer getParcelHash(final Location location) {
        Integer result = null;

        Parcel parcel = null;

        if (ApiLevels.supportsLocationParcelHash()) {
            try {
                // Works on a copy with the provider cleared, so the caller's location is unchanged
                // and the leading string in the parcel does not vary by provider.
                final Location clone = new Location(location);
                clone.setProvider(null);

                parcel = Parcel.obtain();
                clone.writeToParcel(parcel, 0);
                // Rewinds to the start, skips the first string, and takes the int that follows it
                // as the result.
                parcel.setDataPosition(0);
                parcel.readString();

                result = parcel.readInt();
            } catch (Exception e) {
                // result stays null
            } finally {
                // Recycled in finally, so the pooled parcel is returned even when writing or
                // reading fails.
                if (parcel != null) {
                    parcel.recycle();
                }
            }
        }

        return result;
    }
}
