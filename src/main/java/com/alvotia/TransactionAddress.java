/*
 * Ties an android.location.Address to a type string, and the static factories pick one of the
 * three type constants from StringConstantsD. Callers either wrap an Address they already hold,
 * through billingAddress, shippingAddress or homeAddress, or fill a Builder and call build. build
 * creates a new Address in the builder's locale and copies each field onto it. equals and hashCode
 * read the Address field by field, so two wrappers around distinct but matching Address objects
 * compare equal and hash alike.
 */
package com.alvotia;

import android.location.Address;

import com.alvotia.core.StringConstantsD;

import java.util.Locale;

/**
 * getAddress returns the held Address object itself, so changing that object later changes what
 * equals and hashCode report; avoid that while an instance is a key in a hash-based collection.
 */
public class TransactionAddress {
  private final String type;
  private final Address address;

  /**
   * The public constructor accepts any type string, so these three values are only what the
   * factory methods choose; type is compared with String.equals, so an equal string from elsewhere
   * matches by content.
   */
  private static final String BILLING_TYPE = StringConstantsD.valueA;
  private static final String SHIPPING_TYPE = StringConstantsD.valueB;
  private static final String HOME_TYPE = StringConstantsD.valueC;

  /**
   * The locale given here is fixed for the builder and becomes the locale of the Address that
   * build creates; equals and hashCode both include it.
   */
  public static Builder newBillingAddressBuilder(Locale locale) {
    return new Builder(BILLING_TYPE, locale);
  }

  public static Builder newShippingAddressBuilder(Locale locale) {
    return new Builder(SHIPPING_TYPE, locale);
  }

  public static Builder newHomeAddressBuilder(Locale locale) {
    return new Builder(HOME_TYPE, locale);
  }

  /**
   * Stores the given Address reference with no copy, so later changes the caller makes show
   * through getAddress and affect equality.
   */
  public static TransactionAddress shippingAddress(Address address) {
    return new TransactionAddress(SHIPPING_TYPE, address);
  }

  public static TransactionAddress billingAddress(Address address) {
    return new TransactionAddress(BILLING_TYPE, address);
  }

  public static TransactionAddress homeAddress(Address address) {
    return new TransactionAddress(HOME_TYPE, address);
  }

  /**
   * Both arguments may be null; equals checks type and address for null before use, and hashCode
   * does the same for both.
   */
  public TransactionAddress(String type, Address address) {
    this.type = type;
    this.address = address;
  }

  /**
   * Each builder string is passed to its Address setter even when it was never set, so unset
   * fields end up null on the new Address.
   */
  private TransactionAddress(Builder builder) {
    type = builder.type;
    address = new Address(builder.locale);
    address.setCountryName(builder.countryName);
    address.setCountryCode(builder.countryCode);
    address.setAdminArea(builder.adminArea);
    address.setSubAdminArea(builder.subAdminArea);
    address.setLocality(builder.locality);
    address.setSubLocality(builder.subLocality);
    address.setThoroughfare(builder.thoroughfare);
    address.setSubThoroughfare(builder.subThoroughfare);
    address.setPostalCode(builder.postalCode);
    // Coordinates are written only as a pair: a builder with latitude 48.1 but no longitude leaves
    // both unset, so hasLatitude and hasLongitude stay false and equals and hashCode skip them.
    if (builder.latitude != null && builder.longitude != null) {
      address.setLatitude(builder.latitude);
      address.setLongitude(builder.longitude);
    }
    // Only a non-null line is stored, at index 0; without it getAddressLine(0) returns null, which
    // equals and hashCode treat as an unset line.
    if (builder.addressLine != null) {
      address.setAddressLine(0, builder.addressLine);
    }
  }

  public String getType() {
    return type;
  }

  public Address getAddress() {
    return address;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    TransactionAddress that = (TransactionAddress) o;

    if (type != null ? !type.equals(that.type) : that.type != null) return false;
    Address a = this.address, b = that.address;
    // The same reference, including both null, needs no field checks and falls through to true.
    if (a != b) {
      if (a == null || b == null) return false;
      // The two Address objects must be of exactly the same class, so a subclass instance never
      // matches a plain Address even when every field is equal.
      if (a.getClass() != b.getClass()) return false;
      if (a.getLocale() != null ? !a.getLocale().equals(b.getLocale()) : b.getLocale() != null) return false;
      if (a.getCountryName() != null ? !a.getCountryName().equals(b.getCountryName()) : b.getCountryName() != null) return false;
      if (a.getCountryCode() != null ? !a.getCountryCode().equals(b.getCountryCode()) : b.getCountryCode() != null) return false;
      if (a.getAdminArea() != null ? !a.getAdminArea().equals(b.getAdminArea()) : b.getAdminArea() != null) return false;
      if (a.getSubAdminArea() != null ? !a.getSubAdminArea().equals(b.getSubAdminArea()) : b.getSubAdminArea() != null) return false;
      if (a.getLocality() != null ? !a.getLocality().equals(b.getLocality()) : b.getLocality() != null) return false;
      if (a.getSubLocality() != null ? !a.getSubLocality().equals(b.getSubLocality()) : b.getSubLocality() != null) return false;
      if (a.getThoroughfare() != null ? !a.getThoroughfare().equals(b.getThoroughfare()) : b.getThoroughfare() != null) return false;
      if (a.getSubThoroughfare() != null ? !a.getSubThoroughfare().equals(b.getSubThoroughfare()) : b.getSubThoroughfare() != null) return false;
      if (a.getPostalCode() != null ? !a.getPostalCode().equals(b.getPostalCode()) : b.getPostalCode() != null) return false;
      // A coordinate counts only when both sides have it, and then the values must match exactly;
      // if only one side has a latitude the objects differ, and if neither does the check passes.
      if (a.hasLatitude() && b.hasLatitude() ? a.getLatitude() != b.getLatitude() : a.hasLatitude() || b.hasLatitude()) return false;
      if (a.hasLongitude() && b.hasLongitude() ? a.getLongitude() != b.getLongitude() : a.hasLongitude() || b.hasLongitude()) return false;
      // The first address line is the last field checked, so its result is returned directly;
      // lines after index 0 are never compared.
      if (a.getAddressLine(0) != null) return a.getAddressLine(0).equals(b.getAddressLine(0));
      return b.getAddressLine(0) == null;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Result is 31 times the type hash plus a separate hash of the address fields; for example a
    // type hashing to 2 with an address hashing to 5 gives 31*2+5 = 67, and a null type with a
    // null address gives 0.
    int result = type != null ? type.hashCode() : 0;
    result = 31 * result;
    Address a = address;
    if (a != null) {
      // The address part is accumulated on its own and added to the type part.
      int addressHash = a.getLocale().hashCode();
      addressHash = 31 * addressHash + (a.getCountryName() != null ? a.getCountryName().hashCode() : 0);
      addressHash = 31 * addressHash + (a.getCountryCode() != null ? a.getCountryCode().hashCode() : 0);
      addressHash = 31 * addressHash + (a.getAdminArea() != null ? a.getAdminArea().hashCode() : 0);
      addressHash = 31 * addressHash + (a.getSubAdminArea() != null ? a.getSubAdminArea().hashCode() : 0);
      addressHash = 31 * addressHash + (a.getLocality() != null ? a.getLocality().hashCode() : 0);
      addressHash = 31 * addressHash + (a.getSubLocality() != null ? a.getSubLocality().hashCode() : 0);
      addressHash = 31 * addressHash + (a.getThoroughfare() != null ? a.getThoroughfare().hashCode() : 0);
      addressHash = 31 * addressHash + (a.getSubThoroughfare() != null ? a.getSubThoroughfare().hashCode() : 0);
      addressHash = 31 * addressHash + (a.getPostalCode() != null ? a.getPostalCode().hashCode() : 0);
      // A coordinate adds its Double hash only when present, in line with equals, which ignores a
      // coordinate missing on both sides.
      addressHash = 31 * addressHash + (a.hasLatitude() ? Double.valueOf(a.getLatitude()).hashCode() : 0);
      addressHash = 31 * addressHash + (a.hasLongitude() ? Double.valueOf(a.getLongitude()).hashCode() : 0);
      addressHash = 31 * addressHash + (a.getAddressLine(0) != null ? a.getAddressLine(0).hashCode() : 0);
      result += addressHash;
    }
    return result;
  }

  @Override
  public String toString() {
    // The address part comes from the Address class's own toString.
    return "TransactionAddress{" +
        "type='" + type + '\'' +
        ", address=" + address +
        '}';
  }

  /**
   * Every field not set stays null; each setter overwrites an earlier value and returns this for
   * chaining, and build may be called more than once, each call creating a separate Address.
   */
  public static class Builder {
    private final String type;
    private final Locale locale;
    private String countryName;
    private String countryCode;
    private String adminArea;
    private String subAdminArea;
    private String locality;
    private String subLocality;
    private String thoroughfare;
    private String subThoroughfare;
    private String postalCode;
    /**
     * Boxed so that null can mean not set; the private constructor needs both latitude and
     * longitude non-null before it writes either.
     */
    private Double latitude;
    private Double longitude;
    private String addressLine;

    public Builder(String type, Locale locale) {
      this.locale = locale;
      this.type = type;
    }

    public Builder countryName(String countryName) {
      this.countryName = countryName;
      return this;
    }

    public Builder countryCode(String countryCode) {
      this.countryCode = countryCode;
      return this;
    }

    public Builder adminArea(String adminArea) {
      this.adminArea = adminArea;
      return this;
    }

    public Builder subAdminArea(String subAdminArea) {
      this.subAdminArea = subAdminArea;
      return this;
    }

    public Builder locality(String locality) {
      this.locality = locality;
      return this;
    }

    public Builder subLocality(String subLocality) {
      this.subLocality = subLocality;
      return this;
    }

    public Builder thoroughfare(String thoroughfare) {
      this.thoroughfare = thoroughfare;
      return this;
    }

    public Builder subThoroughfare(String subThoroughfare) {
      this.subThoroughfare = subThoroughfare;
      return this;
    }

    public Builder postalCode(String postalCode) {
      this.postalCode = postalCode;
      return this;
    }

    public Builder latitude(Double latitude) {
      this.latitude = latitude;
      return this;
    }

    public Builder longitude(Double longitude) {
      this.longitude = longitude;
      return this;
    }

    /**
     * Holds a single line, which build puts at index 0 of the Address.
     */
    public Builder addressLine(String addressLine) {
      this.addressLine = addressLine;
      return this;
    }

    public TransactionAddress build() {
      return new TransactionAddress(this);
    }
  }
}
