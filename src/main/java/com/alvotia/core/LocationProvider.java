/*
 * Maps an Android Location, or no location, to a TimestampedRecord, and reads a Long timestamp
 * from a Location.
 */
package com.alvotia.core;

import android.location.Location;

public interface LocationProvider {
  TimestampedRecord resolve(Location aLocation, boolean aFlag);

  TimestampedRecord resolveDefault(boolean aFlag);

  Long timestamp(Location aLocation);
}
