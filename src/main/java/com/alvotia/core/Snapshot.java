package com.alvotia.core;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON form of a {@link UserAddress} (the user address of the saved device state), with the keys of
 * {@link AddressParser}.
 */
public class Snapshot implements SerializableMarker {

    public String locale;
    public String countryName;
    public String countryCode;
    public String adminArea;
    public String subAdminArea;
    public String locality;
    public String subLocality;
    public String thoroughfare;
    public String subThoroughfare;
    public String postalCode;
    public Double latitude;
    public Double longitude;
    public String addressLine;
    public boolean areCoordinatesFromGeocoder;

    public Snapshot() {
    }

    public Snapshot(UserAddress address) {
        this.locale = address.getLocale() != null ? CoreUtils.localeToString(address.getLocale()) : null;
        this.countryName = address.getCountryName();
        this.countryCode = address.getCountryCode();
        this.adminArea = address.getAdminArea();
        this.subAdminArea = address.getSubAdminArea();
        this.locality = address.getLocality();
        this.subLocality = address.getSubLocality();
        this.thoroughfare = address.getThoroughfare();
        this.subThoroughfare = address.getSubThoroughfare();
        this.postalCode = address.getPostalCode();
        this.latitude = address.getLatitude();
        this.longitude = address.getLongitude();
        this.addressLine = address.getAddressLine();
        this.areCoordinatesFromGeocoder = address.areCoordinatesFromGeocoder();
    }

    public UserAddress toRecord() {
        UserAddress.Builder builder = new UserAddress.Builder(locale != null ? CoreUtils.toLocale(locale) : Locale.getDefault());
        builder.countryName = countryName;
        builder.countryCode = countryCode;
        builder.adminArea = adminArea;
        builder.subAdminArea = subAdminArea;
        builder.locality = locality;
        builder.subLocality = subLocality;
        builder.thoroughfare = thoroughfare;
        builder.subThoroughfare = subThoroughfare;
        builder.postalCode = postalCode;
        builder.latitude = latitude;
        builder.longitude = longitude;
        builder.addressLine = addressLine;
        builder.areCoordinatesFromGeocoder = areCoordinatesFromGeocoder;
        return new UserAddress(builder);
    }

    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(AddressParser.LOCALE, locale);
            json.put(AddressParser.COUNTRY_NAME, countryName);
            json.put(AddressParser.COUNTRY_CODE, countryCode);
            json.put(AddressParser.ADMIN_AREA, adminArea);
            json.put(AddressParser.SUB_ADMIN_AREA, subAdminArea);
            json.put(AddressParser.LOCALITY, locality);
            json.put(AddressParser.SUB_LOCALITY, subLocality);
            json.put(AddressParser.THOROUGHFARE, thoroughfare);
            json.put(AddressParser.SUB_THOROUGHFARE, subThoroughfare);
            json.put(AddressParser.POSTAL_CODE, postalCode);
            json.put(AddressParser.LATITUDE, latitude);
            json.put(AddressParser.LONGITUDE, longitude);
            json.put(AddressParser.ADDRESS_LINE, addressLine);
            json.put(AddressParser.COORDINATES_FROM_GEOCODER, areCoordinatesFromGeocoder);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(AddressParser.LOCALE)) {
                locale = json.getString(AddressParser.LOCALE);
            }
            if (!json.isNull(AddressParser.COUNTRY_NAME)) {
                countryName = json.getString(AddressParser.COUNTRY_NAME);
            }
            if (!json.isNull(AddressParser.COUNTRY_CODE)) {
                countryCode = json.getString(AddressParser.COUNTRY_CODE);
            }
            if (!json.isNull(AddressParser.ADMIN_AREA)) {
                adminArea = json.getString(AddressParser.ADMIN_AREA);
            }
            if (!json.isNull(AddressParser.SUB_ADMIN_AREA)) {
                subAdminArea = json.getString(AddressParser.SUB_ADMIN_AREA);
            }
            if (!json.isNull(AddressParser.LOCALITY)) {
                locality = json.getString(AddressParser.LOCALITY);
            }
            if (!json.isNull(AddressParser.SUB_LOCALITY)) {
                subLocality = json.getString(AddressParser.SUB_LOCALITY);
            }
            if (!json.isNull(AddressParser.THOROUGHFARE)) {
                thoroughfare = json.getString(AddressParser.THOROUGHFARE);
            }
            if (!json.isNull(AddressParser.SUB_THOROUGHFARE)) {
                subThoroughfare = json.getString(AddressParser.SUB_THOROUGHFARE);
            }
            if (!json.isNull(AddressParser.POSTAL_CODE)) {
                postalCode = json.getString(AddressParser.POSTAL_CODE);
            }
            if (!json.isNull(AddressParser.LATITUDE)) {
                latitude = json.getDouble(AddressParser.LATITUDE);
            }
            if (!json.isNull(AddressParser.LONGITUDE)) {
                longitude = json.getDouble(AddressParser.LONGITUDE);
            }
            if (!json.isNull(AddressParser.ADDRESS_LINE)) {
                addressLine = json.getString(AddressParser.ADDRESS_LINE);
            }
            if (!json.isNull(AddressParser.COORDINATES_FROM_GEOCODER)) {
                areCoordinatesFromGeocoder = json.getBoolean(AddressParser.COORDINATES_FROM_GEOCODER);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    // The address an older SDK version kept in its device registry, read back by UserDataMigrationTask:
    // a JSON object with the keys above, or plain text (its address line).
    public void load(JSONObject json) throws JsonParseException {
        fromJson(json);
    }

    public void load(String addressText) {
        this.addressLine = addressText;
    }

    /** The address in the map form the user properties keep ({@link AddressParser}). */
    public java.io.Serializable get() {
        return new AddressParser(toRecord()).serialize();
    }
}
