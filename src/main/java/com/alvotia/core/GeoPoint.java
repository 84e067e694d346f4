/*
 * Mutable holder of a latitude, a longitude and an associated AddressInfo, with no behavior.
 */
package com.alvotia.core;

public final class GeoPoint {
   public double latitude;
   public double longitude;
   public AddressInfo source;
}
