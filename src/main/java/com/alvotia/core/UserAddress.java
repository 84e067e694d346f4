package com.alvotia.core;

import android.location.Address;

import java.util.Locale;

public class UserAddress {

    public final Locale locale;
    public final String countryName;
    public final String countryCode;
    public final String adminArea;
    public final String subAdminArea;
    public final String locality;
    public final String subLocality;
    public final String thoroughfare;
    public final String subThoroughfare;
    public final String postalCode;
    public final String addressLine;
    public final boolean areCoordinatesFromGeocoder;
    public Double latitude, longitude;

    public UserAddress(Builder builder) {
        this.locale = Builder.getLocale(builder);
        this.countryName = Builder.getCountryName(builder);
        this.countryCode = Builder.getCountryCode(builder);
        this.adminArea = Builder.getAdminArea(builder);
        this.subAdminArea = Builder.getSubAdminArea(builder);
        this.locality = Builder.getLocality(builder);
        this.subLocality = Builder.getSubLocality(builder);
        this.thoroughfare = Builder.getThoroughfare(builder);
        this.subThoroughfare = Builder.getSubThoroughfare(builder);
        this.postalCode = Builder.getPostalCode(builder);
        // coordinates are only taken when both are present
        if (Builder.getLatitude(builder) != null && Builder.getLongitude(builder) != null) {
            this.latitude = Builder.getLatitude(builder);
            this.longitude = Builder.getLongitude(builder);
        }
        this.addressLine = Builder.getAddressLine(builder);
        this.areCoordinatesFromGeocoder = Builder.getAreCoordinatesFromGeocoder(builder);
    }

    public Locale getLocale() {
        return locale;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getAdminArea() {
        return adminArea;
    }

    public String getSubAdminArea() {
        return subAdminArea;
    }

    public String getLocality() {
        return locality;
    }

    public String getSubLocality() {
        return subLocality;
    }

    public String getThoroughfare() {
        return thoroughfare;
    }

    public String getSubThoroughfare() {
        return subThoroughfare;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getAddressLine(){
        return addressLine;
    }

    public boolean areCoordinatesFromGeocoder() {
        return areCoordinatesFromGeocoder;
    }

    /**
     * The user address of an Android {@link Address} (the same fields {@code Alvotia.setAddress} takes), or null.
     */
    public static UserAddress fromAddress(Address address) {
        if (address == null) {
            return null;
        }
        Builder builder = new Builder(address.getLocale() != null ? address.getLocale() : Locale.getDefault());
        builder.countryName = address.getCountryName();
        builder.countryCode = address.getCountryCode();
        builder.adminArea = address.getAdminArea();
        builder.subAdminArea = address.getSubAdminArea();
        builder.locality = address.getLocality();
        builder.subLocality = address.getSubLocality();
        builder.thoroughfare = address.getThoroughfare();
        builder.subThoroughfare = address.getSubThoroughfare();
        builder.postalCode = address.getPostalCode();
        if (address.hasLatitude() && address.hasLongitude()) {
            builder.latitude = address.getLatitude();
            builder.longitude = address.getLongitude();
        }
        builder.addressLine = address.getAddressLine(0);
        builder.areCoordinatesFromGeocoder = false;
        return new UserAddress(builder);
    }

    public static class Builder {
        public final Locale locale;
        public String countryName;
        public String countryCode;
        public String adminArea;
        public String subAdminArea;
        public String locality;
        public String subLocality;
        public String thoroughfare;
        public String subThoroughfare;
        public String postalCode;
        public Double latitude, longitude;
        public String addressLine;
        public boolean areCoordinatesFromGeocoder;

        public Builder(Locale locale) {
            this.locale = locale;
        }

        public static String getCountryName(Builder builder) {
            return builder.countryName;
        }

        public static String getCountryCode(Builder builder) {
            return builder.countryCode;
        }

        public static String getAdminArea(Builder builder) {
            return builder.adminArea;
        }

        public static String getSubAdminArea(Builder builder) {
            return builder.subAdminArea;
        }

        public static String getLocality(Builder builder) {
            return builder.locality;
        }

        public static Locale getLocale(Builder builder) {
            return builder.locale;
        }

        public static String getSubLocality(Builder builder) {
            return builder.subLocality;
        }

        public static String getThoroughfare(Builder builder) {
            return builder.thoroughfare;
        }

        public static String getSubThoroughfare(Builder builder) {
            return builder.subThoroughfare;
        }

        public static String getPostalCode(Builder builder) {
            return builder.postalCode;
        }

        public static Double getLatitude(Builder builder) {
            return builder.latitude;
        }

        public static Double getLongitude(Builder builder) {
            return builder.longitude;
        }

        public static String getAddressLine(Builder builder) {
            return builder.addressLine;
        }

        public static boolean getAreCoordinatesFromGeocoder(Builder builder) {
            return builder.areCoordinatesFromGeocoder;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UserAddress.class != o.getClass()) return false;

        UserAddress that = (UserAddress) o;

        if (areCoordinatesFromGeocoder != that.areCoordinatesFromGeocoder) return false;
        if (!locale.equals(that.locale)) return false;
        if (countryName != null ? !countryName.equals(that.countryName) : that.countryName != null)
            return false;
        if (countryCode != null ? !countryCode.equals(that.countryCode) : that.countryCode != null)
            return false;
        if (adminArea != null ? !adminArea.equals(that.adminArea) : that.adminArea != null)
            return false;
        if (subAdminArea != null ? !subAdminArea.equals(that.subAdminArea) : that.subAdminArea != null)
            return false;
        if (locality != null ? !locality.equals(that.locality) : that.locality != null)
            return false;
        if (subLocality != null ? !subLocality.equals(that.subLocality) : that.subLocality != null)
            return false;
        if (thoroughfare != null ? !thoroughfare.equals(that.thoroughfare) : that.thoroughfare != null)
            return false;
        if (subThoroughfare != null ? !subThoroughfare.equals(that.subThoroughfare) : that.subThoroughfare != null)
            return false;
        if (postalCode != null ? !postalCode.equals(that.postalCode) : that.postalCode != null)
            return false;
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null)
            return false;
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null)
            return false;
        return addressLine != null ? addressLine.equals(that.addressLine) : that.addressLine == null;

    }

    @Override
    public int hashCode() {
        int result = locale.hashCode();
        result = 31 * result + (countryName != null ? countryName.hashCode() : 0);
        result = 31 * result + (countryCode != null ? countryCode.hashCode() : 0);
        result = 31 * result + (adminArea != null ? adminArea.hashCode() : 0);
        result = 31 * result + (subAdminArea != null ? subAdminArea.hashCode() : 0);
        result = 31 * result + (locality != null ? locality.hashCode() : 0);
        result = 31 * result + (subLocality != null ? subLocality.hashCode() : 0);
        result = 31 * result + (thoroughfare != null ? thoroughfare.hashCode() : 0);
        result = 31 * result + (subThoroughfare != null ? subThoroughfare.hashCode() : 0);
        result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (addressLine != null ? addressLine.hashCode() : 0);
        result = 31 * result + (areCoordinatesFromGeocoder ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UserAddress{" +
                "locale=" + locale +
                ", countryName='" + countryName + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", adminArea='" + adminArea + '\'' +
                ", subAdminArea='" + subAdminArea + '\'' +
                ", locality='" + locality + '\'' +
                ", subLocality='" + subLocality + '\'' +
                ", thoroughfare='" + thoroughfare + '\'' +
                ", subThoroughfare='" + subThoroughfare + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", addressLine='" + addressLine + '\'' +
                ", areCoordinatesFromGeocoder=" + areCoordinatesFromGeocoder +
                '}';
    }
}
