/*
 * A value snapshot of session and device strings plus a permission list, built from a mutable
 * SessionInfoHolder and compared field by field. The constructor reads every value through the
 * holder's static getters, each of which returns one holder field unchanged. A getter's name does
 * not always match the field it returns. equals and hashCode both cover the same thirteen fields,
 * so equal snapshots produce equal hashes and can serve as hash keys.
 */
package com.alvotia.core;

import java.util.List;

public class SessionInfo2
{
    public final String appId;
    public final String appVersion;
    public final String deviceModel;
    public final String osVersion;
    public final String carrier;
    public final String locale;
    public final List<SensorInfo> permissions;
    public final String timezone;
    public final String packageName;
    public final String brand;
    public final String sdkVersion;
    public final String manufacturer;
    public final String installer;


    /**
     * osVersion comes from holder.osVersion through getTimezone, and timezone from holder.timezone
     * through getSdkVersion. packageName comes from holder.packageName through getOsVersion, brand
     * from holder.deviceModelAlias through getLocale, and manufacturer from holder.manufacturer
     * through getPackageName. The other fields match by name. A null holder throws
     * NullPointerException at the first getter.
     */
    public SessionInfo2(final SessionInfoHolder z)
    {
        this.appId = SessionInfoHolder.getAppId(z);
        this.appVersion = SessionInfoHolder.getAppVersion(z);
        this.deviceModel = SessionInfoHolder.getDeviceModel(z);
        this.osVersion = SessionInfoHolder.getTimezone(z);
        this.carrier = SessionInfoHolder.getCarrier(z);
        this.locale = SessionInfoHolder.getLocaleString(z);
        // getPermissions returns a raw List, so this assignment is unchecked. The holder's list
        // reference is stored directly, and later changes to that list show through this snapshot.
        this.permissions = SessionInfoHolder.getPermissions(z);
        this.timezone = SessionInfoHolder.getSdkVersion(z);
        this.packageName = SessionInfoHolder.getOsVersion(z);
        this.brand = SessionInfoHolder.getLocale(z);
        this.sdkVersion = SessionInfoHolder.getSdkVersionRaw(z);
        this.manufacturer = SessionInfoHolder.getPackageName(z);
        this.installer = SessionInfoHolder.getInstaller(z);
    }

    /**
     * Comparison stops at the first field that differs, and two null fields count as equal.
     * permissions uses List.equals, which compares elements in order.
     */
    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        final SessionInfo2 that = (SessionInfo2) o;

        if (appId != null ? !appId.equals(that.appId) : that.appId != null)
        {
            return false;
        }
        if (appVersion != null ? !appVersion.equals(that.appVersion) : that.appVersion != null)
        {
            return false;
        }
        if (deviceModel != null ? !deviceModel.equals(that.deviceModel) : that.deviceModel != null)
        {
            return false;
        }
        if (osVersion != null ? !osVersion.equals(that.osVersion) : that.osVersion != null)
        {
            return false;
        }
        if (carrier != null ? !carrier.equals(that.carrier) : that.carrier != null)
        {
            return false;
        }
        if (locale != null ? !locale.equals(that.locale) : that.locale != null)
        {
            return false;
        }
        if (timezone != null ? !timezone.equals(that.timezone) : that.timezone != null)
        {
            return false;
        }
        if (packageName != null ? !packageName.equals(that.packageName) : that.packageName != null)
        {
            return false;
        }
        if (brand != null ? !brand.equals(that.brand) : that.brand != null)
        {
            return false;
        }
        if (permissions != null ? !permissions.equals(that.permissions) : that.permissions != null)
        {
            return false;
        }
        if (sdkVersion != null ? !sdkVersion.equals(that.sdkVersion) : that.sdkVersion != null)
        {
            return false;
        }
        if (manufacturer != null ? !manufacturer.equals(that.manufacturer) : that.manufacturer != null)
        {
            return false;
        }
        return installer != null ? installer.equals(that.installer) : that.installer == null;
    }

    /**
     * Folds the fields with multiplier 31, and a null field adds 0. Because it covers exactly the
     * fields equals checks, objects that are equal always hash alike.
     */
    @Override
    public int hashCode()
    {
        int result = appId != null ? appId.hashCode() : 0;
        result = 31 * result + (appVersion != null ? appVersion.hashCode() : 0);
        result = 31 * result + (deviceModel != null ? deviceModel.hashCode() : 0);
        result = 31 * result + (osVersion != null ? osVersion.hashCode() : 0);
        result = 31 * result + (carrier != null ? carrier.hashCode() : 0);
        result = 31 * result + (locale != null ? locale.hashCode() : 0);
        result = 31 * result + (timezone != null ? timezone.hashCode() : 0);
        result = 31 * result + (packageName != null ? packageName.hashCode() : 0);
        result = 31 * result + (brand != null ? brand.hashCode() : 0);
        result = 31 * result + (permissions != null ? permissions.hashCode() : 0);
        result = 31 * result + (sdkVersion != null ? sdkVersion.hashCode() : 0);
        result = 31 * result + (manufacturer != null ? manufacturer.hashCode() : 0);
        result = 31 * result + (installer != null ? installer.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        // Gives Object's default form: the class name and the overridden hashCode in hex, not the
        // field values.
        return super.toString();
    }

    /**
     * A mutable carrier with public fields. SessionInfo2 reads it only through the static getters
     * below.
     */
    public static class SessionInfoHolder
    {
        public String appId;
        public String appVersion;
        public String carrier;
        public String locale;
        public String timezone;
        public List<SensorInfo> permissions;
        public String packageName;
        public String deviceModel;
        public String deviceModelAlias;
        public String sdkVersion;
        public String manufacturer;
        public String osVersion;
        public String installer;

        /**
         * Returns the packageName field, which SessionInfo2 stores as packageName.
         */
        public static String getOsVersion(final SessionInfoHolder param)
        {
            return param.packageName;
        }

        public static String getInstaller(final SessionInfoHolder param)
        {
            return param.installer;
        }

        public static String getSdkVersionRaw(final SessionInfoHolder param)
        {
            return param.sdkVersion;
        }

        public static String getTimezone(SessionInfoHolder param)
        {
            return param.osVersion;
        }

        public static String getPackageName(SessionInfoHolder param)
        {
            return param.manufacturer;
        }

        public static String getSdkVersion(final SessionInfoHolder param)
        {
            return param.timezone;
        }

        public static List getPermissions(final SessionInfoHolder param)
        {
            return param.permissions;
        }

        /**
         * Returns deviceModelAlias, which the SessionInfo2 constructor stores as brand.
         */
        public static String getLocale(SessionInfoHolder param)
        {
            return param.deviceModelAlias;
        }

        public static String getAppVersion(SessionInfoHolder param)
        {
            return param.appVersion;
        }

        public static String getAppId(SessionInfoHolder param)
        {
            return param.appId;
        }

        public static String getCarrier(final SessionInfoHolder param)
        {
            return param.carrier;
        }

        public static String getLocaleString(SessionInfoHolder param)
        {
            return param.locale;
        }

        public static String getDeviceModel(SessionInfoHolder param)
        {
            return param.deviceModel;
        }
    }
}
