/*
 * Value object describing one installed package: its components, permissions, signatures, version,
 * install times, flags, process, metadata and target SDK. Callers fill the public fields of the
 * nested Builder and pass it to the constructor, which copies each field through a static getter
 * of Builder. equals and hashCode cover all seventeen fields, so instances built from the same
 * data compare equal and hash alike. The lists and the Bundle are stored by reference, so later
 * changes made through the builder's objects also show through the built instance.
 */
package com.alvotia.core;

import android.content.pm.ActivityInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import java.util.List;

public class PackageDetails
{
    public final List<ActivityInfo> activities;
    public final List<ServiceInfo> services;
    /**
     * Receivers are held as ActivityInfo, the same type as activities.
     */
    public final List<ActivityInfo> receivers;
    public final boolean isSystemApp;
    public final boolean isDebuggable;
    /**
     * Held as a long, so hashCode folds it to an int.
     */
    public final long versionCode;
    public final String packageName;
    public final String versionName;
    public final long firstInstallTime;
    public final long lastUpdateTime;
    public final List<String> permissions;
    public final String sharedUserId;
    public final List<Signature> signatures;
    /**
     * Raw int bit set, compared and hashed as a whole.
     */
    public final int flags;
    public final String processName;
    public final Bundle metaData;
    /**
     * Boxed so that null can mean not set, which equals treats as distinct from 0.
     */
    public final Integer targetSdk;

    /**
     * Copies each builder field by reference with no checks; a null builder throws
     * NullPointerException at the first getter.
     */
    public PackageDetails(final PackageDetails.Builder builder)
    {
        this.packageName = Builder.getPackageName( builder );
        this.versionName = Builder.getVersionName( builder );
        this.firstInstallTime = Builder.getFirstInstallTime( builder );
        this.lastUpdateTime = Builder.getLastUpdateTime( builder );
        this.versionCode = Builder.getVersionCode( builder );
        this.isSystemApp = Builder.isSystemApp( builder );
        this.isDebuggable = Builder.isDebuggable( builder );
        this.flags = Builder.getFlags( builder );
        this.services = Builder.getServices( builder );
        this.receivers = Builder.getReceivers( builder );
        this.signatures = Builder.getSignatures( builder );
        this.permissions = Builder.getPermissions( builder );
        this.metaData = Builder.getMetaData( builder );
        this.processName = Builder.getProcessName( builder );
        this.activities = Builder.getActivities( builder );
        this.sharedUserId = Builder.getSharedUserId( builder );
        this.targetSdk = Builder.getTargetSdk( builder );
    }

    /**
     * Requires the exact class, so a subclass instance never equals a PackageDetails. Primitive
     * fields are compared first, then each reference field with null-safe equality, where two
     * nulls match and null against non-null does not.
     */
    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || PackageDetails.class != o.getClass())
        {
            return false;
        }

        final PackageDetails details = (PackageDetails) o;

        if (this.firstInstallTime != details.firstInstallTime)
        {
            return false;
        }
        if (this.lastUpdateTime != details.lastUpdateTime)
        {
            return false;
        }
        if (this.versionCode != details.versionCode)
        {
            return false;
        }
        if (this.isSystemApp != details.isSystemApp)
        {
            return false;
        }
        if (this.isDebuggable != details.isDebuggable)
        {
            return false;
        }
        if (this.flags != details.flags)
        {
            return false;
        }
        if (this.packageName != null ? !this.packageName.equals( details.packageName )
                : details.packageName != null)
        {
            return false;
        }
        if (this.versionName != null ? !this.versionName.equals( details.versionName )
                : details.versionName != null)
        {
            return false;
        }
        if (this.activities != null ? !this.activities.equals( details.activities )
                : details.activities != null)
        {
            return false;
        }
        if (this.services != null ? !this.services.equals( details.services )
                : details.services != null)
        {
            return false;
        }
        if (this.receivers != null ? !this.receivers.equals( details.receivers )
                : details.receivers != null)
        {
            return false;
        }
        if (this.signatures != null ? !this.signatures.equals( details.signatures )
                : details.signatures != null)
        {
            return false;
        }
        if (this.permissions != null ? !this.permissions.equals( details.permissions )
                : details.permissions != null)
        {
            return false;
        }
        // Bundle does not override equals, so metaData matches only when both sides hold the same
        // Bundle object or both are null.
        if (this.metaData != null ? !this.metaData.equals( details.metaData )
                : details.metaData != null)
        {
            return false;
        }
        if (this.processName != null ? !this.processName.equals( details.processName )
                : details.processName != null)
        {
            return false;
        }
        if (this.sharedUserId != null ? !this.sharedUserId.equals( details.sharedUserId )
                : details.sharedUserId != null)
        {
            return false;
        }
        // The last field's comparison is returned directly instead of through another if.
        return this.targetSdk != null ? this.targetSdk.equals( details.targetSdk )
                : details.targetSdk == null;
    }

    /**
     * Folds the same seventeen fields as equals with multiplier 31, so equal objects give equal
     * hashes; a null field adds 0 and int overflow simply wraps.
     */
    @Override
    public int hashCode()
    {
        int result = this.packageName != null ? this.packageName.hashCode() : 0;
        result = 31 * result + (this.versionName != null ? this.versionName.hashCode() : 0);
        // A long is folded by XOR of its high and low halves, e.g. 0x0000000100000002 gives 1 ^ 2
        // = 3.
        result = 31 * result + (int) (this.firstInstallTime ^ (this.firstInstallTime >>> 32));
        result = 31 * result + (int) (this.lastUpdateTime ^ (this.lastUpdateTime >>> 32));
        result = 31 * result + (int) (this.versionCode ^ (this.versionCode >>> 32));
        // Booleans add 1 for true and 0 for false.
        result = 31 * result + (this.isSystemApp ? 1 : 0);
        result = 31 * result + (this.isDebuggable ? 1 : 0);
        result = 31 * result + this.flags;
        result = 31 * result + (this.activities != null ? this.activities.hashCode() : 0);
        result = 31 * result + (this.services != null ? this.services.hashCode() : 0);
        result = 31 * result + (this.receivers != null ? this.receivers.hashCode() : 0);
        result = 31 * result + (this.signatures != null ? this.signatures.hashCode() : 0);
        result = 31 * result + (this.permissions != null ? this.permissions.hashCode() : 0);
        result = 31 * result + (this.metaData != null ? this.metaData.hashCode() : 0);
        result = 31 * result + (this.processName != null ? this.processName.hashCode() : 0);
        result = 31 * result + (this.sharedUserId != null ? this.sharedUserId.hashCode() : 0);
        result = 31 * result + (this.targetSdk != null ? this.targetSdk.hashCode() : 0);
        return result;
    }

    /**
     * Gives Object's class-name-and-hash form; no field values are printed.
     */
    @Override
    public String toString()
    {
        return super.toString();
    }

    /**
     * Mutable carrier with public fields and no build method; pass it to the PackageDetails
     * constructor. Fields never set keep Java defaults: null, false or 0.
     */
    public static class Builder
    {

        public List<ActivityInfo> activities;

        public List<ServiceInfo> services;

        public List<ActivityInfo> receivers;

        public boolean isSystemApp;

        public boolean isDebuggable;

        public long versionCode;

        public String packageName;

        public String versionName;

        public long firstInstallTime;

        public long lastUpdateTime;

        public List<String> permissions;

        public String sharedUserId;

        public List<Signature> signatures;

        public String processName;

        public int flags;

        public Bundle metaData;

        /**
         * Left null when not known; the built object keeps that null.
         */
        public Integer targetSdk;

        /**
         * The static getters are read by the PackageDetails constructor, one per field.
         */
        public static Integer getTargetSdk(final PackageDetails.Builder builder)
        {
            return builder.targetSdk;
        }

        public static long getLastUpdateTime(final PackageDetails.Builder builder)
        {
            return builder.lastUpdateTime;
        }

        public static String getSharedUserId(final PackageDetails.Builder builder)
        {
            return builder.sharedUserId;
        }

        /**
         * Returns a raw List, so assigning it to List<Signature> in the constructor is an
         * unchecked conversion; the same applies to the other list getters.
         */
        public static List getSignatures(final PackageDetails.Builder builder)
        {
            return builder.signatures;
        }

        public static long getVersionCode(final PackageDetails.Builder builder)
        {
            return builder.versionCode;
        }

        public static List getServices(final PackageDetails.Builder builder)
        {
            return builder.services;
        }

        public static List getReceivers(final PackageDetails.Builder builder)
        {
            return builder.receivers;
        }

        public static List getActivities(final PackageDetails.Builder builder)
        {
            return builder.activities;
        }

        public static long getFirstInstallTime(final PackageDetails.Builder builder)
        {
            return builder.firstInstallTime;
        }

        public static int getFlags(final PackageDetails.Builder builder)
        {
            return builder.flags;
        }

        public static boolean isDebuggable(final PackageDetails.Builder builder)
        {
            return builder.isDebuggable;
        }

        public static String getVersionName(final PackageDetails.Builder builder)
        {
            return builder.versionName;
        }

        public static String getPackageName(final PackageDetails.Builder builder)
        {
            return builder.packageName;
        }

        public static boolean isSystemApp(final PackageDetails.Builder builder)
        {
            return builder.isSystemApp;
        }

        public static String getProcessName(final PackageDetails.Builder builder)
        {
            return builder.processName;
        }

        public static List getPermissions(final PackageDetails.Builder builder)
        {
            return builder.permissions;
        }

        public static Bundle getMetaData(final PackageDetails.Builder builder)
        {
            return builder.metaData;
        }
    }
}
