/*
 * Holds the parts of a postal address as plain public fields. The no-argument constructor leaves
 * them all null, and the other constructor copies them from an Android Address. Each field has a
 * getter and setter, except locale, which has only a getter, so only the Address constructor or
 * direct field access sets it. equals and hashCode cover the same ten fields and treat null as a
 * value of its own, so two instances with identical fields, including matching nulls, are equal
 * and hash alike.
 */
package com.alvotia.core;

import android.location.Address;

import java.util.Locale;

public class AddressInfo implements SerializableMarker {
    public String adminArea;
    public String subAdminArea;
    public String countryName;
    public String countryCode;
    public String locality;
    public String subLocality;
    public String thoroughfare;
    public String subThoroughfare;
    public String postalCode;
    /**
     * The locale the source Address was built for; like the string fields, it takes part in equals
     * and hashCode.
     */
    public Locale locale;

    /**
     * Leaves every field null, including locale, for callers that fill the fields in afterwards.
     */
    public AddressInfo() {
    }

    /**
     * Stores whatever the Address getters return, null included, unchanged; address lines,
     * coordinates and the rest of the Address are not kept.
     */
    public AddressInfo(Address address) {
        this.locale = address.getLocale();
        this.setCountryName(address.getCountryName());
        this.setCountryCode(address.getCountryCode());
        this.setAdminArea(address.getAdminArea());
        this.setSubAdminArea(address.getSubAdminArea());
        this.setLocality(address.getLocality());
        this.setSubLocality(address.getSubLocality());
        this.setThoroughfare(address.getThoroughfare());
        this.setSubThoroughfare(address.getSubThoroughfare());
        this.setPostalCode(address.getPostalCode());
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setAdminArea(String adminArea) {
        this.adminArea = adminArea;
    }

    public void setSubAdminArea(String subAdminArea) {
        this.subAdminArea = subAdminArea;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setSubLocality(String subLocality) {
        this.subLocality = subLocality;
    }

    public String getAdminArea() {
        return this.adminArea;
    }

    public String getSubAdminArea() {
        return this.subAdminArea;
    }

    public String getThoroughfare() {
        return this.thoroughfare;
    }

    public void setThoroughfare(String thoroughfare) {
        this.thoroughfare = thoroughfare;
    }

    public String getSubThoroughfare() {
        return this.subThoroughfare;
    }

    public void setSubThoroughfare(String subThoroughfare) {
        this.subThoroughfare = subThoroughfare;
    }

    public String getCountryName() {
        return this.countryName;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getLocality() {
        return this.locality;
    }

    public String getSubLocality() {
        return this.subLocality;
    }

    public String getPostalCode() {
        return this.postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public Locale getLocale() {
        return this.locale;
    }

    /**
     * Delegates to Object's toString, so the result is the class name plus the field-based
     * hashCode in hex, not the address contents.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Two instances are equal only when all ten fields match; a non-null field is compared with
     * equals, and a null field must be null on both sides.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddressInfo)) {
            return false;
        }

        AddressInfo that = (AddressInfo)o;

        if (!(this.locale == null ? that.locale == null : this.locale.equals(that.locale))) {
            return false;
        }
        if (!(this.countryName == null ? that.countryName == null : this.countryName.equals(that.countryName))) {
            return false;
        }
        if (!(this.countryCode == null ? that.countryCode == null : this.countryCode.equals(that.countryCode))) {
            return false;
        }
        if (!(this.adminArea == null ? that.adminArea == null : this.adminArea.equals(that.adminArea))) {
            return false;
        }
        if (!(this.subAdminArea == null ? that.subAdminArea == null : this.subAdminArea.equals(that.subAdminArea))) {
            return false;
        }
        if (!(this.locality == null ? that.locality == null : this.locality.equals(that.locality))) {
            return false;
        }

        if (!(this.subLocality == null ? that.subLocality == null : this.subLocality.equals(that.subLocality))) {
            return false;
        }
        if (!(this.thoroughfare == null ? that.thoroughfare == null : this.thoroughfare.equals(that.thoroughfare))) {
            return false;
        }
        if (!(this.subThoroughfare == null ? that.subThoroughfare == null : this.subThoroughfare.equals(that.subThoroughfare))) {
            return false;
        }
        return this.postalCode == null ? that.postalCode == null : this.postalCode.equals(that.postalCode);

    }

    /**
     * Combines the same fields as equals, so equal instances always get the same hash; a null
     * field adds 0. Example: with only adminArea set, its hash is multiplied by 31 nine more
     * times, wrapping on int overflow, and an instance with every field null hashes to 0.
     */
    @Override
    public int hashCode() {
        int result = (adminArea != null ? adminArea.hashCode() : 0);
        result = 31 * result + (subAdminArea != null ? subAdminArea.hashCode() : 0);
        result = 31 * result + (countryName != null ? countryName.hashCode() : 0);
        result = 31 * result + (countryCode != null ? countryCode.hashCode() : 0);
        result = 31 * result + (locality != null ? locality.hashCode() : 0);
        result = 31 * result + (subLocality != null ? subLocality.hashCode() : 0);
        result = 31 * result + (thoroughfare != null ? thoroughfare.hashCode() : 0);
        result = 31 * result + (subThoroughfare != null ? subThoroughfare.hashCode() : 0);
        result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
        result = 31 * result + (locale != null ? locale.hashCode() : 0);
        return result;
    }
}
