/*
 * String keys for Play services availability, advertising ID client and geofencing client
 * availability, and Play services version.
 */
package com.alvotia.core;

public final class KeyStrings3 {
   public static final String keyOne = "play_services_available";
   public static final String keyTwo = "advertising_id_client_available";
   public static final String keyThree = "geofencing_client_available";
   public static final String keyFour = "play_services_version";
}
