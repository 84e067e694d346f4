/*
 * Runnable that carries a Location so delivery can run later or on another thread; run passes it
 * to RequestCallback.deliver together with the listener's owner field.
 */
package com.alvotia.core;

import android.location.Location;

public class LocationNotifier implements Runnable {
  public final LocationSuccessListener owner;
  public final Location location;

  public LocationNotifier(LocationSuccessListener owner, Location location) {
    this.owner = owner;
    this.location = location;
  }

  @Override
  public void run() {
    RequestCallback.deliver(this.owner.owner, this.location);
  }
}
