/*
 * Resolves a latitude and longitude into an AddressInfo with the Android Geocoder, backed by a
 * one-entry cache that all instances share. reverseGeocode first reuses the last result if the
 * request lies within 10 meters of the point it was resolved for. Otherwise it queries the
 * geocoder and fills gaps in the first returned address from later ones. It then stamps the
 * requested coordinates onto the chosen address and stores it in the cache. The constructor hands
 * the builder's context to CoreUtils, whose appContext the lookup later reads, and resets the
 * shared cache.
 */
package com.alvotia.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AddressResolver implements Marker12 {
    public static final String TAG = CoreUtils.buildTag(AddressResolver.class);
    public final com.alvotia.core.RequestInterceptor storage;
    public final TokenSource network;
    /**
     * Static, so every AddressResolver shares one cached point and result; the same object is also
     * the lock for every cache read and write.
     */
    public static GeoPoint cache;
    public final ThrowingAction settings;
    public final ErrorCallback2 client;

    public AddressResolver(Builder builder) {
        CoreUtils.setApplicationContext(builder.context);
        // Each construction replaces the shared cache object, so an address cached through an
        // earlier resolver is discarded.
        cache = new GeoPoint();
        this.storage = builder.storage;
        this.network = builder.network;
        this.settings = builder.settings;
        this.client = new ErrorReportingCallback(builder.locationSource, LocationCategories.main, TAG);
    }

    /**
     * Returns null when no cached entry is close enough and the geocoder is absent, fails or
     * yields nothing; a failed lookup is not cached, so the next call queries again.
     */
    public AddressInfo reverseGeocode(double lat, double lon) {
        AddressInfo addressInfo = null;
        Address addr = null;

        synchronized (cache) {
            if (cache.source != null) {
                // distanceBetween writes the distance in meters into element 0 and bearings into
                // the later elements, so the array needs at least one slot.
                float[] distance = new float[3];
                Location.distanceBetween(lat, lon, cache.latitude, cache.longitude, distance);

                // Points under 10 meters apart share a result: a request 6 m from the last
                // resolved point returns that same AddressInfo object without calling the
                // geocoder.
                if (distance[0] < 10f) {
                    addressInfo = cache.source;
                }
            }
        }

        if (addressInfo == null) {
            // If this context is null no lookup happens, addr stays null and the method returns
            // null.
            Context context = CoreUtils.appContext;

            if (context != null) {
                List<Address> results;
                try {
                    // isPresent is false when the device has no geocoder backend; results then
                    // stay null.
                    if (Geocoder.isPresent()) {
                        // Locale.ENGLISH fixes the language of returned names regardless of device
                        // settings; with maxResults 1 the merging branch below only runs if more
                        // than one address comes back.
                        results = new Geocoder(context.getApplicationContext(), Locale.ENGLISH)
                                .getFromLocation(lat, lon, 1);
                    } else {
                        results = null;
                    }
                } catch (NullPointerException | IOException e) {
                    results = null;
                }

                if (results != null) {
                    // Fill missing fields of the first result from later ones, stopping at a complete address with coordinates
                    candidates:
                    for (Address candidate : results) {
                        // The first candidate becomes the base and is mutated in place; later
                        // candidates only supply fields that are still null, so set fields are
                        // never replaced.
                        if (addr == null) {
                            addr = candidate;
                        } else {
                            if (addr.getCountryName() == null) {
                                addr.setCountryName(candidate.getCountryName());
                            }
                            if (addr.getCountryCode() == null) {
                                addr.setCountryCode(candidate.getCountryCode());
                            }
                            if (addr.getAdminArea() == null) {
                                addr.setAdminArea(candidate.getAdminArea());
                            }
                            if (addr.getSubAdminArea() == null) {
                                addr.setSubAdminArea(candidate.getSubAdminArea());
                            }
                            if (addr.getLocality() == null) {
                                addr.setLocality(candidate.getLocality());
                            }
                            if (addr.getSubLocality() == null) {
                                addr.setSubLocality(candidate.getSubLocality());
                            }
                            if (addr.getPostalCode() == null) {
                                addr.setPostalCode(candidate.getPostalCode());
                            }
                            if (addr.getThoroughfare() == null) {
                                addr.setThoroughfare(candidate.getThoroughfare());
                            }
                            if (addr.getSubThoroughfare() == null) {
                                addr.setSubThoroughfare(candidate.getSubThoroughfare());
                            }
                            if (addr.getAddressLine(0) == null) {
                                addr.setAddressLine(0, candidate.getAddressLine(0));
                            }
                            // Latitude and longitude are copied as a pair, and only from a
                            // candidate that has coordinates.
                            if (!LocationUtils.hasCoordinates(addr) && LocationUtils.hasCoordinates(candidate)) {
                                addr.setLatitude(candidate.getLatitude());
                                addr.setLongitude(candidate.getLongitude());
                            }
                        }

                        // Completeness test: coordinates plus ten non-empty text fields. Example:
                        // results A then B, where A lacks a postal code; A fails, the loop moves
                        // on, B fills the postal code, and if nothing else is empty the loop
                        // breaks.
                        if (addr != null && LocationUtils.hasCoordinates(addr)) {
                            String[] fields = {addr.getCountryName(), addr.getCountryCode(), addr.getAdminArea(),
                                    addr.getSubAdminArea(), addr.getPostalCode(), addr.getThoroughfare(),
                                    addr.getSubThoroughfare(), addr.getLocality(), addr.getSubLocality(),
                                    addr.getAddressLine(0)};
                            for (int i = 0; i < 10; i++) {
                                if (ApiLevels.isNullOrEmpty(fields[i])) {
                                    // Continues the outer candidate loop, not the field loop; if
                                    // no candidate ever completes the address, the partly filled
                                    // base is still used.
                                    continue candidates;
                                }
                            }
                            break;
                        }
                    }
                }
            }

            if (addr != null) {
                // The requested point overwrites any geocoder coordinates, so the returned address
                // and the cache key both equal the caller's input.
                addr.setLatitude(lat);
                addr.setLongitude(lon);
            }

            if (addr != null) {
                addressInfo = new AddressInfo(addr);

                // Result and coordinates are written together under the lock, so a reader never
                // pairs a new result with old coordinates.
                synchronized (cache) {
                    cache.source = addressInfo;
                    cache.latitude = lat;
                    cache.longitude = lon;
                }
            }
        }

        return addressInfo;
    }

    /**
     * Fields are public and build performs no checks, so any setter left uncalled passes null to
     * the constructor.
     */
    public static class Builder {
        public Context context;
        public EventLogger locationSource;
        public TokenSource network;
        public com.alvotia.core.RequestInterceptor storage;
        public ThrowingAction settings;

        public Builder() { }

        public Builder setContext(Context val) {
            context = val;
            return this;
        }

        public Builder setLocationSource(EventLogger val) {
            locationSource = val;
            return this;
        }

        public Builder setNetwork(TokenSource val) {
            network = val;
            return this;
        }

        public Builder setStorage(com.alvotia.core.RequestInterceptor val) {
            storage = val;
            return this;
        }

        public Builder setSettings(ThrowingAction val) {
            settings = val;
            return this;
        }

        public AddressResolver build() {
            return new AddressResolver(this);
        }
    }
}
