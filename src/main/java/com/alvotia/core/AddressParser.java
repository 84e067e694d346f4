package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

/**
 * Turns a {@link UserAddress} into the map kept in the user properties, and back.
 */
public class AddressParser {

    public static final String LOCALE = "locale";
    public static final String COUNTRY_NAME = "country_name";
    public static final String COUNTRY_CODE = "country_code";
    public static final String ADMIN_AREA = "admin_area";
    public static final String SUB_ADMIN_AREA = "sub_admin_area";
    public static final String LOCALITY = "locality";
    public static final String SUB_LOCALITY = "sub_locality";
    public static final String THOROUGHFARE = "thoroughfare";
    public static final String SUB_THOROUGHFARE = "sub_thoroughfare";
    public static final String POSTAL_CODE = "postal_code";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String ADDRESS_LINE = "address_line";
    public static final String COORDINATES_FROM_GEOCODER = "coordinates_from_geocoder";

    public final UserAddress address;
    public final HashMap<String, Serializable> values;

    public AddressParser(UserAddress address) {
        this.address = address;
        this.values = null;
    }

    public AddressParser(HashMap<String, Serializable> values) {
        this.address = null;
        this.values = values;
    }

    public Serializable serialize() {
        if (address == null) {
            return null;
        }
        HashMap<String, Serializable> map = new HashMap<String, Serializable>();
        if (address.locale != null) {
            map.put(LOCALE, CoreUtils.localeToString(address.locale));
        }
        putIfNotNull(map, COUNTRY_NAME, address.countryName);
        putIfNotNull(map, COUNTRY_CODE, address.countryCode);
        putIfNotNull(map, ADMIN_AREA, address.adminArea);
        putIfNotNull(map, SUB_ADMIN_AREA, address.subAdminArea);
        putIfNotNull(map, LOCALITY, address.locality);
        putIfNotNull(map, SUB_LOCALITY, address.subLocality);
        putIfNotNull(map, THOROUGHFARE, address.thoroughfare);
        putIfNotNull(map, SUB_THOROUGHFARE, address.subThoroughfare);
        putIfNotNull(map, POSTAL_CODE, address.postalCode);
        putIfNotNull(map, LATITUDE, address.latitude);
        putIfNotNull(map, LONGITUDE, address.longitude);
        putIfNotNull(map, ADDRESS_LINE, address.addressLine);
        map.put(COORDINATES_FROM_GEOCODER, address.areCoordinatesFromGeocoder);
        return map;
    }

    public UserAddress parse() {
        if (values == null) {
            return null;
        }
        Object localeName = values.get(LOCALE);
        Locale locale = localeName instanceof String ? CoreUtils.toLocale((String) localeName) : Locale.getDefault();
        UserAddress.Builder builder = new UserAddress.Builder(locale);
        builder.countryName = getString(COUNTRY_NAME);
        builder.countryCode = getString(COUNTRY_CODE);
        builder.adminArea = getString(ADMIN_AREA);
        builder.subAdminArea = getString(SUB_ADMIN_AREA);
        builder.locality = getString(LOCALITY);
        builder.subLocality = getString(SUB_LOCALITY);
        builder.thoroughfare = getString(THOROUGHFARE);
        builder.subThoroughfare = getString(SUB_THOROUGHFARE);
        builder.postalCode = getString(POSTAL_CODE);
        builder.latitude = getDouble(LATITUDE);
        builder.longitude = getDouble(LONGITUDE);
        builder.addressLine = getString(ADDRESS_LINE);
        Object fromGeocoder = values.get(COORDINATES_FROM_GEOCODER);
        builder.areCoordinatesFromGeocoder = fromGeocoder instanceof Boolean && (Boolean) fromGeocoder;
        return new UserAddress(builder);
    }

    private String getString(String key) {
        Object value = values.get(key);
        return value != null ? value.toString() : null;
    }

    private Double getDouble(String key) {
        Object value = values.get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            return Double.valueOf((String) value);
        }
        return null;
    }

    private static void putIfNotNull(HashMap<String, Serializable> map, String key, Serializable value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
